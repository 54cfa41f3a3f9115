/*
 * XmlObjectType subtype holding only its resolved SchemaType.
 */
package unnamed;

/**
 * An XML ctVerticalJc.
 */
public interface VerticalJcType extends XmlObjectType
{
    /**
     * Looked up by handle via this interface's class loader at initialization.
     */
    public static final SchemaType verticalJcType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( VerticalJcType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "ctverticaljca439type" );
}
