/*
 * XmlObjectType subtype exposing one SchemaType constant.
 */
package unnamed;

/**
 * An XML ctTxbxContent.
 */
public interface TxbxContentType extends XmlObjectType
{
    /**
     * Resolved once, on first access, through this interface's class loader.
     */
    public static final SchemaType txbxContentType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( TxbxContentType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "cttxbxcontent1133type" );
}
