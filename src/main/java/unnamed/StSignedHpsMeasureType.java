/*
 * Simple-type interface exposing only a SchemaType constant.
 */
package unnamed;

/**
 * An XML ST_SignedHpsMeasure.
 */
public interface StSignedHpsMeasureType extends XmlSimpleType {
    /**
     * Has the same field name as in SignedHpsMeasureType but is resolved from a different handle.
     */
    public static final SchemaType signedHpsMeasureType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(StSignedHpsMeasureType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("stsignedhpsmeasure8e89type");
}
