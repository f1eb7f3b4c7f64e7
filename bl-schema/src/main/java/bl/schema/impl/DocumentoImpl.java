package bl.schema.impl;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Implementation of the root element Documento, with no namespace.
 */
@XmlRootElement(name = "Documento", namespace = "")
public class DocumentoImpl
    extends bl.schema.impl.DocumentoTypeImpl
    implements bl.schema.Documento
{
}
