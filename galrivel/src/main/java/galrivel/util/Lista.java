package galrivel.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Lista de seleccion: una etiqueta y una lista de solo lectura con los valores dados; muestra el
 * primero.
 */
public class Lista {

	private Label etiqueta;
	private Combo lista;

	public Lista(Composite parent, String[] valores) {
		etiqueta = new Label(parent, SWT.NONE);
		lista = new Combo(parent, SWT.READ_ONLY);
		lista.setItems(valores);
		lista.select(0);
	}

	/**
	 * Ubica la etiqueta en x, y y la lista a su derecha. Un ancho de etiqueta 0 no muestra etiqueta.
	 */
	public void setPropiedades(int x, int y, int anchoEtiqueta, int anchoLista) {
		etiqueta.setBounds(x, y + 3, anchoEtiqueta, 15);
		lista.setBounds(x + anchoEtiqueta, y, anchoLista, 25);
	}

	/** Una lista de solo lectura se habilita o no. */
	public void setEditable(boolean editable) {
		lista.setEnabled(editable);
	}

	public String getText() {
		return lista.getText();
	}

	public void setSeleccion(int indice) {
		lista.select(indice);
	}
}
