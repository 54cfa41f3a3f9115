/*
 * Holds only the SchemaType resolved for this XmlObjectType subtype.
 */
package unnamed;

/** XmlObject wrapper for ctTabStop. */
public interface TabStopType extends XmlObjectType {
    /**
     * Set once at interface initialization from the named handle.
     */
    public static final SchemaType tabStopType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(TabStopType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("cttabstop5ebbtype");
}
