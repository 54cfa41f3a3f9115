/*
 * XmlObjectType subtype whose sole member is its SchemaType.
 */
package unnamed;

/** XmlObject wrapper for ctTabs. */
public interface TabsType extends XmlObjectType {
    /**
     * Resolved through this interface's class loader on first access.
     */
    public static final SchemaType tabsType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(TabsType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("cttabsa2aatype");
}
