/*
 * XmlAnySimpleBase subtype whose only member is its resolved SchemaType.
 */
package unnamed;

/**
 * An XML ST_String.
 */
public interface StringSimpleType extends XmlAnySimpleBase
{
    /**
     * TextType extends this interface, so it inherits this field too.
     */
    public static final SchemaType stringSimpleType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( StringSimpleType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "ststringa627type" );
}
