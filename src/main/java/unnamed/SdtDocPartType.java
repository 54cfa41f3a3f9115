/*
 * Holds just the SchemaType resolved for this XmlObjectType subtype.
 */
package unnamed;

/**
 * An XML ctSdtDocPart.
 */
public interface SdtDocPartType extends XmlObjectType
{
    /**
     * Resolution happens once, when the interface initializes on first use.
     */
    public static final SchemaType sdtDocPartType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( SdtDocPartType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "ctsdtdocpartcea0type" );
}
