package galrivel.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialogo modal con un calendario para elegir una fecha.
 */
public class SWTCalendarDialog {

	private Composite parent;
	private String calendar;

	public SWTCalendarDialog(Composite parent) {
		this.parent = parent;
	}

	/**
	 * Abre el dialogo y vuelve cuando se cierra.
	 */
	public void open() {
		final Shell shell = new Shell(parent.getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
		shell.setText("Calendario");
		shell.setSize(260, 250);
		Util.centraVentana(shell);
		final DateTime dt = new DateTime(shell, SWT.CALENDAR);
		dt.setBounds(10, 10, 230, 160);
		Button aceptar = new Button(shell, SWT.NONE);
		aceptar.setText("Aceptar");
		aceptar.setBounds(90, 180, 80, 25);
		aceptar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				calendar = String.format("%02d-%02d-%04d", dt.getDay(), dt.getMonth() + 1, dt.getYear());
				shell.close();
			}
		});
		shell.open();
		while (!shell.isDisposed()) {
			if (!shell.getDisplay().readAndDispatch()) {
				shell.getDisplay().sleep();
			}
		}
	}

	/**
	 * La fecha elegida como dd-MM-yyyy, o null si el dialogo se cerro sin Aceptar.
	 */
	public String getCalendar() {
		return calendar;
	}
}
