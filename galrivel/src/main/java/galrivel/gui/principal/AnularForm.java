/*
 * Shows a modal dialog with the reference and id read-only and two buttons. Anular runs
 * Start.anularDoc, closes the dialog and reports the reply in a message box over the parent
 * window, while Cancelar only closes the dialog. The constructor returns as soon as the dialog is
 * open, so the caller's event loop drives it.
 */
package galrivel.gui.principal;

import galrivel.util.Campo;
import galrivel.util.Util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

import sms.soap.Start;

/**
 * Confirma la anulacion de un documento y la pide al servidor.
 */
public class AnularForm {

	public AnularForm(final Composite parent, final String nroRef, final String idServ, final String[] sms, String modo, final String tpDoc, final String versionTpDoc) {
		// Application-modal, so the user cannot work in other windows of the program until this
		// one closes.
		final Shell shell = new Shell(parent.getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
		shell.setText("Anular " + modo);
		shell.setImage(new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));
		shell.setSize(320, 160);
		Util.centraVentana(shell);
		Campo ref = new Campo(shell);
		ref.setPropiedades(10, 10, 100, 190);
		ref.setEtiqueta("N° Referencia:");
		ref.setText(nroRef);
		ref.setEditable(false);
		Campo id = new Campo(shell);
		id.setPropiedades(10, 35, 100, 190);
		id.setEtiqueta("Id:");
		id.setText(idServ);
		id.setEditable(false);
		Button anular = new Button(shell, SWT.NONE);
		anular.setBounds(60, 75, 80, 25);
		anular.setText("Anular");
		anular.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				Start start = new Start();
				// main runs on the new Start with the arguments this form was given, before
				// anularDoc is called on it.
				start.main(sms);
				String retValue = start.anularDoc(nroRef, idServ, tpDoc, versionTpDoc);
				// Closed before the reply is shown; the message box hangs from the parent's shell
				// because close disposes this shell.
				shell.close();
				MessageBox msnBox;
				// Only the exact reply "error" counts as a failure; any other text is reported as
				// a request made.
				if (retValue.equals("error")) {
					msnBox = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
					msnBox.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
				} else {
					msnBox = new MessageBox(parent.getShell(), SWT.ICON_INFORMATION | SWT.YES);
					msnBox.setMessage("Se ha solicitado la anulación del Documento " + nroRef);
				}
				msnBox.setText("Anular");
				msnBox.open();
			}
		});
		Button cancelar = new Button(shell, SWT.NONE);
		cancelar.setBounds(170, 75, 80, 25);
		cancelar.setText("Cancelar");
		cancelar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				shell.close();
			}
		});
		shell.open();
	}
}
