/*
 * Exposes just the SchemaType resolved for this XmlObjectType subtype.
 */
package unnamed;

/** XmlObject wrapper for ctSimpleField. */
public interface SimpleFieldType extends XmlObjectType {
    /**
     * Resolved by handle on first access to the field.
     */
    public static final SchemaType simpleFieldType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(SimpleFieldType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("ctsimplefieldacaatype");
}
