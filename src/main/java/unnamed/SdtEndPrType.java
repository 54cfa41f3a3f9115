/*
 * An XmlObjectType subtype exposing only its SchemaType constant.
 */
package unnamed;

/**
 * An XML ctSdtEndPr.
 */
public interface SdtEndPrType extends XmlObjectType
{
    /**
     * Resolved through this interface's class loader when the interface initializes.
     */
    public static final SchemaType sdtEndPrType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( SdtEndPrType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "ctsdtendprbc6etype" );
}
