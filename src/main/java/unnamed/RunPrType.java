/*
 * Extends RunPrBaseType and adds only a SchemaType constant.
 */
package unnamed;

/** XmlObject wrapper for ctTrPr. */
public interface RunPrType extends RunPrBaseType {
    /**
     * Resolved by handle through this interface's class loader on initialization.
     */
    public static final SchemaType runPrType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(RunPrType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("cttrpr2848type");
}
