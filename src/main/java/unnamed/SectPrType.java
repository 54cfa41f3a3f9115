/*
 * Exposes only the SchemaType resolved for this XmlObjectType subtype.
 */
package unnamed;

/**
 * An XML ctSectPr.
 */
public interface SectPrType extends XmlObjectType
{
    /**
     * Computed once, when the interface is initialized by first access.
     */
    public static final SchemaType sectPrType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( SectPrType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "ctsectpr1123type" );
}
