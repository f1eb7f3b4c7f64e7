/*
 * Creates a smooth SWT progress bar as wide as the parent minus a 10-pixel margin on each side,
 * and exposes it so callers can update it.
 */
package galrivel.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ProgressBar;

/**
 * Barra de progreso a lo ancho del composite.
 */
public class BarraEstado {

	private ProgressBar pb;

	public BarraEstado(Composite parent, int maximo) {
		pb = new ProgressBar(parent, SWT.SMOOTH);
		pb.setMaximum(maximo);
		pb.setBounds(10, 10, parent.getSize().x - 20, 20);
	}

	public ProgressBar getPb() {
		return pb;
	}
}
