/*
 * XmlObjectType subtype with just a SchemaType constant.
 */
package unnamed;

/** XmlObject wrapper for ctTc. */
public interface TcType extends XmlObjectType {
    /**
     * Resolved by handle at interface initialization.
     */
    public static final SchemaType tcType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(TcType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("cttc4019type");
}
