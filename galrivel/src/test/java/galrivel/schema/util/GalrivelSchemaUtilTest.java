/*
 * Checks GalrivelSchemaUtil with the JAXB classes of bl.schema. A document written by marshal must
 * validate against bl.xsd and read back with the same values through unMarshal. A schema that does
 * not admit the document must make marshal throw MarshalException. Malformed or missing input must
 * throw, and an external entity must stay unresolved. XSD is a path relative to the working
 * directory, pointing into the bl-schema module.
 */
package galrivel.schema.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.XMLConstants;
import javax.xml.bind.MarshalException;
import javax.xml.bind.UnmarshalException;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import bl.schema.Documento;
import bl.schema.DocumentoType;
import bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType;
import bl.schema.ObjectFactory;

public class GalrivelSchemaUtilTest {

	private static final String XSD = "../bl-schema/src/main/resources/bl/schema/bl.xsd";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void escribeSegunElEsquemaYLeeElMismoDocumento() throws Exception {
		ObjectFactory of = new ObjectFactory();
		Documento doc = of.createDocumento();
		doc.setIdDocumento("1006");
		doc.setVersionDocumento("2");
		// Each list is reached through its wrapper object, so the wrapper is set on its parent
		// before anything is added to the list.
		doc.setLocaciones(of.createDocumentoTypeLocacionesType());
		DocumentoType.LocacionesType.LocacionType locacion = of.createDocumentoTypeLocacionesTypeLocacionType();
		locacion.setValue("Valparaíso");
		doc.getLocaciones().getLocacion().add(locacion);
		doc.setItems(of.createDocumentoTypeItemsType());
		DocumentoType.ItemsType.ItemType item = of.createDocumentoTypeItemsTypeItemType();
		doc.getItems().getItem().add(item);
		item.setContenedores(of.createDocumentoTypeItemsTypeItemTypeContenedoresType());
		ContenedorType contenedor = of.createDocumentoTypeItemsTypeItemTypeContenedoresTypeContenedorType();
		item.getContenedores().getContenedor().add(contenedor);
		contenedor.setSellos(of.createDocumentoTypeItemsTypeItemTypeContenedoresTypeContenedorTypeSellosType());
		ContenedorType.SellosType.SelloType sello = of.createDocumentoTypeItemsTypeItemTypeContenedoresTypeContenedorTypeSellosTypeSelloType();
		sello.setValue("SL-1006");
		contenedor.getSellos().getSello().add(sello);

		File xml = tmp.newFile("bl.xml");
		// The document is written to the temporary file and checked against XSD.
		new GalrivelSchemaUtil(doc, "bl.schema").marshal(xml.getPath(), null, XSD);
		// The written file is validated again with the JDK's own validator, so the test does not
		// rest only on marshal's check.
		SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(new File(XSD)).newValidator().validate(new StreamSource(xml));
		// The file is read as ISO-8859-1 to match its declaration; the í of Valparaíso then
		// round-trips as a single byte.
		String escrito = new String(Files.readAllBytes(xml.toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(escrito, escrito.startsWith("<?xml version=\"1.0\" encoding=\"ISO-8859-1\""));
		// A newline followed by eight spaces before item shows that the output is indented.
		assertTrue(escrito, escrito.contains("\n        <item>"));

		Documento leido = (Documento) new GalrivelSchemaUtil("bl.schema").unMarshal(xml);
		assertEquals("1006", leido.getIdDocumento());
		assertEquals("2", leido.getVersionDocumento());
		// The lists come back untyped, so each element is cast to its generated type.
		assertEquals("Valparaíso", ((DocumentoType.LocacionesType.LocacionType) leido.getLocaciones().getLocacion().get(0)).getValue());
		DocumentoType.ItemsType.ItemType itemLeido = (DocumentoType.ItemsType.ItemType) leido.getItems().getItem().get(0);
		ContenedorType contenedorLeido = (ContenedorType) itemLeido.getContenedores().getContenedor().get(0);
		assertEquals("SL-1006", ((ContenedorType.SellosType.SelloType) contenedorLeido.getSellos().getSello().get(0)).getValue());
	}

	@Test(expected = MarshalException.class)
	public void noEscribeUnDocumentoQueElEsquemaNoAdmite() throws Exception {
		File xsd = tmp.newFile("otro.xsd");
		// This schema declares only a Manifiesto element, so a Documento root cannot be written
		// against it.
		Files.write(xsd.toPath(), "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"><xs:element name=\"Manifiesto\"/></xs:schema>".getBytes(StandardCharsets.UTF_8));
		new GalrivelSchemaUtil(new ObjectFactory().createDocumento(), "bl.schema").marshal(tmp.newFile("bl.xml").getPath(), null, xsd.getPath());
	}

	@Test
	public void unXmlMalFormadoOAusenteLanzaExcepcion() throws Exception {
		GalrivelSchemaUtil util = new GalrivelSchemaUtil("bl.schema");
		try {
			// Unclosed elements must end in UnmarshalException, and a missing file in
			// FileNotFoundException.
			util.unMarshal(new StreamSource(new StringReader("<Documento><Fechas>")));
			fail("malformado");
		} catch (UnmarshalException e) {
		}
		try {
			util.unMarshal(new File(tmp.getRoot(), "no-existe.xml"));
			fail("ausente");
		} catch (FileNotFoundException e) {
		}
	}

	@Test
	public void noResuelveEntidadesExternas() throws Exception {
		File secreto = tmp.newFile("secreto.txt");
		Files.write(secreto.toPath(), "secreto".getBytes(StandardCharsets.UTF_8));
		// The DOCTYPE declares an external entity pointing at a temporary file with known text.
		String xml = "<?xml version=\"1.0\"?><!DOCTYPE Documento [<!ENTITY x SYSTEM \"" + secreto.toURI() + "\">]>"
				+ "<Documento><Fechas><fecha>&x;</fecha></Fechas></Documento>";
		Object leido = new GalrivelSchemaUtil("bl.schema").unMarshal(new StreamSource(new StringReader(xml)));
		// An empty fecha shows that the file's text was never read into the document.
		assertEquals("", ((DocumentoType.FechasType.FechaType) ((Documento) leido).getFechas().getFecha().get(0)).getValue());
	}
}
