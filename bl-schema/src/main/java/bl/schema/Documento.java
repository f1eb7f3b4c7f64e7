package bl.schema;

/**
 * Java content interface for the root element Documento, of type DocumentoType.
 */
public interface Documento
    extends javax.xml.bind.Element, bl.schema.DocumentoType
{
}
