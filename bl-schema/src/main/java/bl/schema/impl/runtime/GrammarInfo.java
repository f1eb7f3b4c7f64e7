package bl.schema.impl.runtime;

/**
 * What a JAXB context knows of the types of its schema packages.
 */
public interface GrammarInfo {

    /**
     * The default implementation class of a content interface, or null for one that is not known.
     */
    Class getDefaultImplementation(Class javaContentInterface);

    /**
     * The implementation classes of the registered root elements.
     */
    Class[] getRootElementClasses();
}
