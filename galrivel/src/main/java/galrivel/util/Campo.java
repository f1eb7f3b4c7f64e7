package galrivel.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Campo de formulario: una etiqueta y su caja de texto en una misma linea.
 */
public class Campo {

	private Label etiqueta;
	private Text caja;

	public Campo(Composite parent) {
		this(parent, SWT.BORDER);
	}

	/**
	 * @param style estilo de la caja de texto.
	 */
	public Campo(Composite parent, int style) {
		etiqueta = new Label(parent, SWT.NONE);
		caja = new Text(parent, style);
	}

	/**
	 * Ubica la etiqueta en x, y y la caja a su derecha. Un ancho de etiqueta 0 no muestra etiqueta.
	 */
	public void setPropiedades(int x, int y, int anchoEtiqueta, int anchoCaja) {
		etiqueta.setBounds(x, y + 3, anchoEtiqueta, 15);
		caja.setBounds(x + anchoEtiqueta, y, anchoCaja, 20);
	}

	public void setEtiqueta(String texto) {
		etiqueta.setText(texto);
	}

	public Label getEtiqueta() {
		return etiqueta;
	}

	public Text getCaja() {
		return caja;
	}

	public String getText() {
		return caja.getText();
	}

	public void setText(String texto) {
		caja.setText(texto);
	}

	public void setEditable(boolean editable) {
		caja.setEditable(editable);
	}

	public void setVisible(boolean visible) {
		etiqueta.setVisible(visible);
		caja.setVisible(visible);
	}
}
