/*
 * XmlObjectType subtype with a single SchemaType member.
 */
package unnamed;

/**
 * An XML ctVMerge.
 */
public interface VMergeType extends XmlObjectType
{
    /**
     * Resolved via this interface's class loader on first access.
     */
    public static final SchemaType vMergeType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( VMergeType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "ctvmergee086type" );
}
