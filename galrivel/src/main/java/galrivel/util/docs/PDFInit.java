/*
 * Builds a plain-text PDF from the server's approved XML. The constructor fetches the XML through
 * Start, parses it to a DOM, writes a bold title and then walks the tree depth first, writing one
 * line per element that has its own text. linea and nuevaPagina share the open content stream cs
 * and the baseline y. linea starts a new page when y falls below 50, so cs must already exist
 * before the first line; that is why the constructor calls nuevaPagina first.
 */
package galrivel.util.docs;

import java.io.File;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.eclipse.swt.SWT;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import sms.soap.Start;

/**
 * PDF de un documento aprobado: lo pide al servidor, escribe SNA-tpDoc-versionTpDoc-nroDoc.pdf en
 * la carpeta temporal y lo abre. nroCopia, tpReporte, versionTpDocOrigen y tpDocOrigen no se usan.
 */
public class PDFInit {

	private PDPageContentStream cs;
	private float y;

	public PDFInit(Composite parent, String idServ, String tpDoc, String nroCopia, String nroDoc, String tpReporte, String versionTpDoc, String[] sms, String versionTpDocOrigen, String tpDocOrigen) throws Exception {
		Start start = new Start();
		start.main(sms);
		String xml = start.getXMLDocAprobado(idServ);
		// An "error" answer and an empty answer get different messages, and both return before any
		// file is written or opened.
		if (xml.equals("error") || xml.trim().equals("")) {
			MessageBox msnBox = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
			msnBox.setText("Ver PDF");
			msnBox.setMessage(xml.equals("error") ? "Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde" : "No existen registros para visualizar");
			msnBox.open();
			return;
		}
		Element raiz = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
		// For example, tpDoc MFTO, versionTpDoc 1.0 and nroDoc 123456 give
		// SNA-MFTO-1.0-123456.pdf, the name the tests read back.
		File pdf = new File(System.getProperty("java.io.tmpdir"), "SNA-" + tpDoc + "-" + versionTpDoc + "-" + nroDoc + ".pdf");
		try (PDDocument doc = new PDDocument()) {
			nuevaPagina(doc);
			linea(doc, PDType1Font.HELVETICA_BOLD, 14, tpDoc + " N° " + nroDoc);
			escribir(doc, raiz);
			// linea closes the stream of each full page, but the last page's stream is still open
			// here and must be closed before saving.
			cs.close();
			doc.save(pdf);
		}
		Program.launch(pdf.getAbsolutePath());
	}

	/** Una linea "elemento: texto" por cada elemento con texto. */
	private void escribir(PDDocument doc, Element e) throws Exception {
		StringBuilder texto = new StringBuilder();
		NodeList hijos = e.getChildNodes();
		for (int i = 0; i < hijos.getLength(); i++) {
			// Only the direct text children are joined, so a parent's line never repeats its
			// children's text. Whitespace between child elements trims to nothing, so it produces
			// no line.
			if (hijos.item(i).getNodeType() == Node.TEXT_NODE) {
				texto.append(hijos.item(i).getNodeValue());
			}
		}
		if (!texto.toString().trim().equals("")) {
			linea(doc, PDType1Font.HELVETICA, 10, e.getTagName() + ": " + texto.toString().trim());
		}
		for (int i = 0; i < hijos.getLength(); i++) {
			if (hijos.item(i) instanceof Element) {
				escribir(doc, (Element) hijos.item(i));
			}
		}
	}

	private void linea(PDDocument doc, PDType1Font fuente, float tamano, String texto) throws Exception {
		// The check comes before writing, so a line can still be drawn at y 50 and only the next
		// one moves to a fresh page.
		if (y < 50) {
			cs.close();
			nuevaPagina(doc);
		}
		cs.beginText();
		cs.setFont(fuente, tamano);
		cs.newLineAtOffset(50, y);
		cs.showText(texto);
		cs.endText();
		// Each line advances by its size plus 6 points: 10-point lines are 16 apart and the
		// 14-point title takes 20.
		y -= tamano + 6;
	}

	private void nuevaPagina(PDDocument doc) throws Exception {
		PDPage page = new PDPage();
		doc.addPage(page);
		cs = new PDPageContentStream(doc, page);
		y = page.getMediaBox().getHeight() - 50;
	}
}
