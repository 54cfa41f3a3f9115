/*
 * Extends StringSimpleType, so both textType and the inherited stringSimpleType are visible.
 */
package unnamed;

/** XmlObject wrapper for ctText. */
public interface TextType extends StringSimpleType {
    /**
     * Resolved at interface initialization.
     */
    public static final SchemaType textType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(TextType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("cttext7f5btype");
}
