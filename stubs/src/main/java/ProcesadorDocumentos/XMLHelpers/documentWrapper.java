/*
 * Stand-in for the XML helper of the documents processor, which can't be had here: only the
 * members that the program calls, doing the real work with the JDK's DOM and transformer.
 */
package ProcesadorDocumentos.XMLHelpers;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class documentWrapper {

	private Document doc;

	public documentWrapper(String xml) throws Exception {
		doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	/** Sets an attribute on the root element. */
	public void setAttribute(String name, String value) {
		doc.getDocumentElement().setAttribute(name, value);
	}

	public String toXML() throws Exception {
		StringWriter out = new StringWriter();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
		return out.toString();
	}
}
