/*
 * Carries only the SchemaType resolved for this XmlObjectType subtype.
 */
package unnamed;

/** XmlObject wrapper for ctString. */
public interface StringType extends XmlObjectType {
    /**
     * Resolved once when the interface is initialized.
     */
    public static final SchemaType stringType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(StringType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("ctstring9c37type");
}
