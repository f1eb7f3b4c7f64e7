package galrivel.util;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Properties;
import java.util.TreeSet;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

/**
 * Utilidades de las pantallas.
 */
public class Util {

	private static final DateTimeFormatter DD_MM_YYYY = DateTimeFormatter.ofPattern("dd-MM-uuuu").withResolverStyle(ResolverStyle.STRICT);

	/** Quita todas las filas de la grilla. */
	public static void cleanGrilla(Table grilla) {
		grilla.removeAll();
	}

	/** Centra la ventana en el monitor principal. */
	public static void centraVentana(Shell shell) {
		Rectangle bounds = shell.getDisplay().getPrimaryMonitor().getBounds();
		Rectangle rect = shell.getBounds();
		shell.setLocation(bounds.x + (bounds.width - rect.width) / 2, bounds.y + (bounds.height - rect.height) / 2);
	}

	/**
	 * El dia dado como texto; formato 3, el unico que se usa, es dd-MM-yyyy.
	 */
	public static String getDate(int formato, Calendar fecha) {
		return new SimpleDateFormat("dd-MM-yyyy").format(fecha.getTime());
	}

	/**
	 * Los valores de un archivo properties del classpath, en el orden de sus llaves.
	 */
	public static String[] getListado(String archivo) {
		Properties p = new Properties();
		try (InputStream in = Util.class.getClassLoader().getResourceAsStream(archivo)) {
			p.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		TreeSet<String> llaves = new TreeSet<String>(p.stringPropertyNames());
		String[] valores = new String[llaves.size()];
		int i = 0;
		for (String llave : llaves) {
			valores[i++] = p.getProperty(llave);
		}
		return valores;
	}

	/**
	 * Verdadero cuando ambas fechas son dd-MM-yyyy, desde no es posterior a hasta y distan a lo
	 * mas dias.
	 */
	public static boolean isRangoFcValid(int dias, String desde, String hasta) {
		try {
			LocalDate d = LocalDate.parse(desde, DD_MM_YYYY);
			LocalDate h = LocalDate.parse(hasta, DD_MM_YYYY);
			return !d.isAfter(h) && ChronoUnit.DAYS.between(d, h) <= dias;
		} catch (DateTimeParseException e) {
			return false;
		}
	}
}
