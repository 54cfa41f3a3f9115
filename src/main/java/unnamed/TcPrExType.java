/*
 * Extends TcPrBaseType, adding only its resolved SchemaType.
 */
package unnamed;

/**
 * An XML ctTcPr.
 */
public interface TcPrExType extends TcPrBaseType
{
    /**
     * Set once at interface initialization via its class loader.
     */
    public static final SchemaType tcPrExType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( TcPrExType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "cttcpree37type" );
}
