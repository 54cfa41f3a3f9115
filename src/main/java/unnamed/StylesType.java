/*
 * Exposes only its resolved SchemaType and extends XmlObjectType directly.
 */
package unnamed;

/** XmlObject wrapper for ctStyles. */
public interface StylesType extends XmlObjectType {
    /**
     * Resolved once, on interface initialization, using its own class loader.
     */
    public static final SchemaType stylesType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(StylesType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("ctstyles8506type");
}
