/*
 * Publishes the resolved SchemaType for this XmlObjectType subtype.
 */
package unnamed;

/**
 * An XML ctSdtPr.
 */
public interface SdtPrType extends XmlObjectType
{
    /**
     * The handle is resolved once, at interface initialization, through this class loader.
     */
    public static final SchemaType sdtPrType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( SdtPrType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "ctsdtpre24dtype" );
}
