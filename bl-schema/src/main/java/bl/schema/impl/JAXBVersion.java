package bl.schema.impl;

/**
 * Marks the version of the runtime that the classes of bl.schema were written for.
 */
public class JAXBVersion {
}
