package bl.schema.impl.runtime;

import java.util.Map;

/**
 * GrammarInfo over the maps of an ObjectFactory. The maps are kept, not copied, and read each time
 * they are asked, so entries put after construction count.
 */
public class GrammarInfoImpl implements GrammarInfo {

    /** Root element names to content interfaces. */
    private final Map rootTagMap;
    /** Content interfaces to implementation class names, nested classes written with dots. */
    private final Map defaultImplementations;
    /** Its class loader loads the implementation classes. */
    private final Class objectFactoryClass;

    public GrammarInfoImpl(Map rootTagMap, Map defaultImplementations, Class objectFactoryClass) {
        this.rootTagMap = rootTagMap;
        this.defaultImplementations = defaultImplementations;
        this.objectFactoryClass = objectFactoryClass;
    }

    public Class getDefaultImplementation(Class javaContentInterface) {
        String name = (String) defaultImplementations.get(javaContentInterface);
        if (name == null) {
            return null;
        }
        // "a.b.Outer.Inner" is loaded as "a.b.Outer$Inner": dots are turned into '$' from the
        // right until a class loads.
        while (true) {
            try {
                return Class.forName(name, true, objectFactoryClass.getClassLoader());
            } catch (ClassNotFoundException e) {
                int dot = name.lastIndexOf('.');
                if (dot < 0) {
                    return null;
                }
                name = name.substring(0, dot) + '$' + name.substring(dot + 1);
            }
        }
    }

    public Class[] getRootElementClasses() {
        Class[] classes = new Class[rootTagMap.size()];
        int i = 0;
        for (Object contentInterface : rootTagMap.values()) {
            classes[i++] = getDefaultImplementation((Class) contentInterface);
        }
        return classes;
    }
}
