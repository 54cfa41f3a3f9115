/*
 * XmlObjectType subtype with a single SchemaType constant.
 */
package unnamed;

/** XmlObject wrapper for ctSym. */
public interface SymType extends XmlObjectType {
    /**
     * Resolved via its class loader when the interface first initializes.
     */
    public static final SchemaType symType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(SymType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("ctsym0dabtype");
}
