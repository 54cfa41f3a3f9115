/*
 * Simple-type interface with a single SchemaType constant.
 */
package unnamed;

/**
 * An XML ST_SignedTwipsMeasure.
 */
public interface SignedTwipsMeasureType extends XmlSimpleType {
    /**
     * Resolved once via this interface's class loader when the interface initializes.
     */
    public static final SchemaType signedTwipsMeasureType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(SignedTwipsMeasureType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("stsignedtwipsmeasureb227type");
}
