/*
 * Exposes just the SchemaType for this XmlObjectType subtype.
 */
package unnamed;

/** XmlObject wrapper for ctZoom. */
public interface ZoomType extends XmlObjectType {
    /**
     * Resolved once, on first access to the field.
     */
    public static final SchemaType zoomType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(ZoomType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("ctzoomc275type");
}
