/*
 * XmlObjectType subtype holding just its SchemaType constant.
 */
package unnamed;

/** XmlObject wrapper for ctStyle. */
public interface StyleType extends XmlObjectType {
    /**
     * Looked up by handle via this interface's class loader.
     */
    public static final SchemaType styleType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(StyleType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("ctstyle41c1type");
}
