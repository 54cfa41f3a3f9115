/*
 * Carries only the SchemaType resolved for this XmlObjectType subtype.
 */
package unnamed;

/** XmlObject wrapper for ctUnderline. */
public interface UnderlineType extends XmlObjectType {
    /**
     * Set once from its handle when the interface initializes.
     */
    public static final SchemaType underlineType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(UnderlineType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("ctunderline8406type");
}
