/*
 * Extends TblPrExBaseType and adds only a SchemaType constant.
 */
package unnamed;

/** XmlObject wrapper for ctTblPrEx. */
public interface TblPrExType extends TblPrExBaseType {
    /**
     * Resolved by handle via its class loader once the interface initializes.
     */
    public static final SchemaType tblPrExType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(TblPrExType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("cttblprex863ftype");
}
