package galrivel.schema.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.eclipse.swt.widgets.Composite;

/**
 * Classe utilitária para criar arquivos xml pelos schemas gerados usando JaxB.
 */

public class GalrivelSchemaUtil {
	/**
	 * This stays null when the one-argument constructor is used, so marshal must not be called on
	 * such an instance.
	 */
	private Object jaxbDoc;
	private String instancia;
	
	/**
	 * Construtor para uso do marshal.
	 * @param jaxbDoc tipo do Object Jaxb.
	 * @param instancia instancia do pacote do schema.
	 */
	public GalrivelSchemaUtil(Object jaxbDoc, String instancia) {
		this.jaxbDoc = jaxbDoc;
		this.instancia = instancia;
	}

	/**
	 * Construtor para uso do unMarshal e obtenção do Object pelo arquivo xml.
	 * @param instancia instancia do pacote do schema.
	 */
	public GalrivelSchemaUtil(String instancia) {
		this.instancia = instancia;
	}

	/**
	 * Metodo usado para este construtor. public GalrivelSchemaUtil(Object jaxbDoc, String instancia)
	 */
	public void marshal(String fileNm, Composite parent, String xsdPath) throws Exception {
		JAXBContext jc = JAXBContext.newInstance(this.instancia);
		SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI); 
		Marshaller m = jc.createMarshaller();
		// o marshaller valida o documento contra o schema
		m.setSchema(sf.newSchema(new File(xsdPath)));
		// para caracteres especiais
		m.setProperty( Marshaller.JAXB_ENCODING, "ISO-8859-1" );
		// para outputs bonitos e indentados
		m.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE );
		// The output file is created or truncated before marshalling starts, so a marshal failure
		// can leave a partial file. The stream is still closed.
		try (FileOutputStream out = new FileOutputStream(fileNm)) {
			m.marshal(jaxbDoc, out);
		}
	}
	
	/**
	 * Metodo usado para este construtor. public GalrivelSchemaUtil(Object jaxbDoc, String instancia)
	 */
	public void marshal(String fileNm) throws Exception {
		JAXBContext jc = JAXBContext.newInstance(this.instancia);
		Marshaller m = jc.createMarshaller();
		// para caracteres especiais
		m.setProperty( Marshaller.JAXB_ENCODING, "ISO-8859-1" );
		// para outputs bonitos e indentados
		m.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE );
		try (FileOutputStream out = new FileOutputStream(fileNm)) {
			m.marshal(jaxbDoc, out);
		}
	}
	
	/**
	 * Metodo usado para este construtor. public GalrivelSchemaUtil(String instancia)
	 * @param ss - StreamSource
	 * @return Object
	 */
	public Object unMarshal(StreamSource ss) throws Exception{
		Object xml = null;
		try	{
			JAXBContext jc = JAXBContext.newInstance(this.instancia);
			Unmarshaller u = jc.createUnmarshaller();
			// Any failure here, including a bad context path or malformed XML, is printed and
			// passed on to the caller.
			xml = u.unmarshal(safeReader(ss));
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return xml;
	}

	/**
	 * Metodo usado para este construtor. public GalrivelSchemaUtil(String instancia)
	 * @param file
	 * @return Object
	 */
	public Object unMarshal(File file) throws Exception{
		Object xml = null;
		try	{
			JAXBContext jc = JAXBContext.newInstance(this.instancia);
			Unmarshaller u = jc.createUnmarshaller();
			// The File's stream is wrapped in a StreamSource so that it is read through the same
			// reader settings as the other overload, and closed here.
			try (FileInputStream in = new FileInputStream(file)) {
				xml = u.unmarshal(safeReader(new StreamSource(in)));
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return xml;
	}

	/**
	 * Leitor xml que nao resolve entidades externas.
	 */
	private static XMLStreamReader safeReader(StreamSource ss) throws Exception {
		XMLInputFactory xif = XMLInputFactory.newFactory();
		// This must be set before the reader is created, because the factory's properties only
		// apply to readers it creates afterwards.
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		return xif.createXMLStreamReader(ss);
	}
}
