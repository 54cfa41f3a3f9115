/*
 * An XmlObjectType subtype whose only member is its SchemaType.
 */
package unnamed;

/**
 * An XML ctVerticalAlignRun.
 */
public interface VerticalAlignRunType extends XmlObjectType
{
    /**
     * Resolved once, when the interface initializes, through its class loader.
     */
    public static final SchemaType verticalAlignRunType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( VerticalAlignRunType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "ctverticalalignruncb8ctype" );
}
