/*
 * XmlObjectType subtype whose single member is its resolved SchemaType.
 */
package unnamed;

/**
 * An XML ctSdtContentRun.
 */
public interface SdtContentRunType extends XmlObjectType
{
    /**
     * Set once, at interface initialization, using this interface's own class loader.
     */
    public static final SchemaType sdtContentRunType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( SdtContentRunType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "ctsdtcontentruna0fdtype" );
}
