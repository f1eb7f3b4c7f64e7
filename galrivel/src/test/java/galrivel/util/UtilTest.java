/*
 * Checks isRangoFcValid at its edges: exactly 7 days and zero days pass, while 8 days, a reversed
 * range, the impossible date 31-02 under strict parsing, and yyyy-MM-dd text all fail.
 */
package galrivel.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilTest {

	@Test
	public void rangoDeFechasDeLaBusquedaGlobal() {
		assertTrue(Util.isRangoFcValid(7, "07-12-2026", "14-12-2026"));
		assertTrue(Util.isRangoFcValid(7, "28-02-2026", "28-02-2026"));
		assertFalse(Util.isRangoFcValid(7, "07-12-2026", "15-12-2026"));
		assertFalse(Util.isRangoFcValid(7, "14-12-2026", "07-12-2026"));
		assertFalse(Util.isRangoFcValid(7, "31-02-2026", "03-03-2026"));
		assertFalse(Util.isRangoFcValid(7, "2026-12-07", "14-12-2026"));
	}
}
