/*
 * Serves two callers through main, told apart by whether the calling thread already has a Display.
 * Started alone, it builds the display and a main window holding BLTramitados, runs the event loop
 * until that window is disposed and then frees the display. Called from a running program after
 * setModo("bl"), it only opens a document window on the current display and returns, leaving
 * events to the existing loop.
 */
package galrivel.gui.principal;

import java.io.StringReader;

import javax.xml.transform.stream.StreamSource;

import galrivel.schema.util.GalrivelSchemaUtil;
import galrivel.util.Campo;
import galrivel.util.Util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import bl.schema.Documento;

/**
 * Inicio del programa: Principal &lt;servidor&gt; [&lt;nroRef&gt; [&lt;nroEnc&gt;]]. Desde el programa ya
 * en marcha, con modo "bl", abre la ventana de un documento.
 */
public class Principal {

	private static String modo;
	private static boolean tramitados;

	public static void setModo(String modo) {
		Principal.modo = modo;
	}

	public static void setTramitados(boolean tramitados) {
		Principal.tramitados = tramitados;
	}

	public static void main(String[] args) {
		// A null current display means no SWT interface runs on this thread yet.
		if (Display.getCurrent() == null) {
			Display display = new Display();
			Shell shell = new Shell(display);
			shell.setText("BL Tramitados");
			shell.setImage(new Image(display, "src/img/logo_ventana_smdt_16px.gif"));
			shell.setLayout(new FillLayout());
			shell.setSize(880, 860);
			String[] sms = {args[0]};
			if (args.length > 1) {
				// The presence of args[1] switches BLTramitados from 3 to 6; args[1] is passed
				// along with args[2], or with null when there is no third argument.
				new BLTramitados(shell, sms, 6, args[1], args.length > 2 ? args[2] : null);
			} else {
				new BLTramitados(shell, sms, 3, null, null);
			}
			shell.open();
			while (!shell.isDisposed()) {
				if (!display.readAndDispatch()) {
					display.sleep();
				}
			}
			display.dispose();
		} else if ("bl".equals(modo)) {
			verDocumento(args);
		}
	}

	/**
	 * args[0] es la accion: "7" Ver (xml, nroRef, estado), "4" Modificar o "5" Aclarar (xml,
	 * fcAceptacion).
	 */
	private static void verDocumento(String[] args) {
		Display display = Display.getCurrent();
		Documento doc = null;
		try {
			// A parse error, or a root that is not a Documento, is printed and leaves doc null,
			// which the check below turns into an error message.
			doc = (Documento) new GalrivelSchemaUtil("bl.schema").unMarshal(new StreamSource(new StringReader(args[1])));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any code other than "7" or "4" is taken as Aclarar.
		String accion = args[0].equals("7") ? "Ver" : args[0].equals("4") ? "Modificar" : "Aclarar";
		Shell shell = new Shell(display, SWT.SHELL_TRIM);
		if (doc == null) {
			MessageBox msnBox = new MessageBox(shell, SWT.ICON_ERROR | SWT.YES);
			msnBox.setText(accion);
			msnBox.setMessage("El documento recibido no es un BL válido");
			msnBox.open();
			shell.dispose();
			return;
		}
		shell.setText("Documento BL :: " + accion);
		shell.setImage(new Image(display, "src/img/logo_ventana_smdt_16px.gif"));
		shell.setSize(520, 560);
		Util.centraVentana(shell);
		String[][] datos;
		if (args[0].equals("7")) {
			datos = new String[][] {{"N° Referencia:", args[2]}, {"Estado:", args[3]}};
		} else {
			datos = new String[][] {{"Fecha Aceptación:", args[2]}};
		}
		int y = 10;
		for (String[] dato : datos) {
			y = campo(shell, y, dato[0], dato[1]);
		}
		y = campo(shell, y, "Id Documento:", doc.getIdDocumento());
		y = campo(shell, y, "Versión:", doc.getVersionDocumento());
		Text xml = new Text(shell, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		xml.setEditable(false);
		// Fills the rest of a 500-pixel column below the fields: for "7", four rows starting at y
		// 10 end at 110, giving bounds 10, 115, 485, 390.
		xml.setBounds(10, y + 5, 485, 500 - y);
		xml.setText(args[1]);
		shell.open();
	}

	/**
	 * Writes null as an empty field and returns the y of the next row, 25 pixels lower.
	 */
	private static int campo(Shell shell, int y, String etiqueta, String valor) {
		Campo campo = new Campo(shell);
		campo.setPropiedades(10, y, 120, 365);
		campo.setEtiqueta(etiqueta);
		campo.setText(valor == null ? "" : valor);
		campo.setEditable(false);
		return y + 25;
	}
}
