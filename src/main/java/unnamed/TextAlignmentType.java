/*
 * An XmlObjectType subtype whose only member is its SchemaType.
 */
package unnamed;

/**
 * An XML ctTextAlignment.
 */
public interface TextAlignmentType extends XmlObjectType
{
    /**
     * Resolved once through this interface's class loader when first accessed.
     */
    public static final SchemaType textAlignmentType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( TextAlignmentType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "cttextalignment495ctype" );
}
