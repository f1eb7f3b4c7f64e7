package bl.schema.impl.runtime;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.Validator;

/**
 * JAXB context of a schema package. Building objects is its own work; marshalling and
 * unmarshalling are handed to a context of the JAXB runtime over the implementation classes of the
 * registered root elements.
 */
public class DefaultJAXBContextImpl extends JAXBContext {

    private final GrammarInfo gi;
    private JAXBContext runtimeContext;

    public DefaultJAXBContextImpl(GrammarInfo gi) {
        this.gi = gi;
    }

    /**
     * Named by the package's jaxb.properties: the context of a context path is its ObjectFactory.
     */
    public static JAXBContext createContext(String contextPath, ClassLoader classLoader) throws JAXBException {
        try {
            return (JAXBContext) classLoader.loadClass(contextPath + ".ObjectFactory").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JAXBException("No ObjectFactory in " + contextPath, e);
        }
    }

    private synchronized JAXBContext getRuntimeContext() throws JAXBException {
        if (runtimeContext == null) {
            runtimeContext = JAXBContext.newInstance(gi.getRootElementClasses());
        }
        return runtimeContext;
    }

    public Marshaller createMarshaller() throws JAXBException {
        return getRuntimeContext().createMarshaller();
    }

    public Unmarshaller createUnmarshaller() throws JAXBException {
        return getRuntimeContext().createUnmarshaller();
    }

    public Validator createValidator() throws JAXBException {
        return getRuntimeContext().createValidator();
    }

    public Object newInstance(Class javaContentInterface) throws JAXBException {
        Class c = gi.getDefaultImplementation(javaContentInterface);
        if (c == null) {
            throw new JAXBException(javaContentInterface + " is not known to this context");
        }
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JAXBException(e);
        }
    }

    /**
     * This context has no properties of its own.
     */
    public Object getProperty(String name) throws PropertyException {
        throw new PropertyException(name);
    }

    public void setProperty(String name, Object value) throws PropertyException {
        throw new PropertyException(name, value);
    }
}
