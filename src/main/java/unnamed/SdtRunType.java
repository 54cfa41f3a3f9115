/*
 * XmlObjectType subtype with one member, its SchemaType.
 */
package unnamed;

/**
 * An XML ctSdtRun.
 */
public interface SdtRunType extends XmlObjectType
{
    /**
     * Looked up via this interface's class loader on first access.
     */
    public static final SchemaType sdtRunType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( SdtRunType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "ctsdtrun5c60type" );
}
