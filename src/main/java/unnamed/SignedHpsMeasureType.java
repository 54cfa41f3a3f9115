/*
 * An XmlObjectType subtype holding only its SchemaType constant.
 */
package unnamed;

/**
 * An XML ctSignedHpsMeasure.
 */
public interface SignedHpsMeasureType extends XmlObjectType
{
    /**
     * StSignedHpsMeasureType uses this same field name, so a type implementing both must qualify
     * it.
     */
    public static final SchemaType signedHpsMeasureType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( SignedHpsMeasureType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "ctsignedhpsmeasure3099type" );
}
