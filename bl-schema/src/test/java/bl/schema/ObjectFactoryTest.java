/*
 * Checks that the bl.schema context is its ObjectFactory, that newInstance builds the nested
 * implementation classes, and that unknown types and properties raise exceptions.
 */
package bl.schema;

import static org.junit.Assert.assertEquals;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

import org.junit.Test;

public class ObjectFactoryTest {

	@Test
	public void elContextoDelPaqueteEsSuObjectFactory() throws Exception {
		// Goes through createContext, so the context's class is ObjectFactory itself rather than a
		// runtime class.
		JAXBContext jc = JAXBContext.newInstance("bl.schema");
		assertEquals(ObjectFactory.class, jc.getClass());
		Object sello = ((ObjectFactory) jc).newInstance(DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType.SelloType.class);
		assertEquals("bl.schema.impl.DocumentoTypeImpl$ItemsTypeImpl$ItemTypeImpl$ContenedoresTypeImpl$ContenedorTypeImpl$SellosTypeImpl$SelloTypeImpl", sello.getClass().getName());
	}

	@Test(expected = JAXBException.class)
	public void newInstanceDeUnTipoAjenoFalla() throws Exception {
		// String is not a content interface here, so no implementation is found.
		new ObjectFactory().newInstance(String.class);
	}

	@Test(expected = PropertyException.class)
	public void getPropertyDeUnNombreAjenoFalla() throws Exception {
		new ObjectFactory().getProperty("bl.desconocida");
	}
}
