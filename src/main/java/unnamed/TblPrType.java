/*
 * Extends TblPrBaseType, so tblPrBaseType is visible here beside this field.
 */
package unnamed;

/** XmlObject wrapper for ctTblPr. */
public interface TblPrType extends TblPrBaseType {
    /**
     * Resolved once at interface initialization.
     */
    public static final SchemaType tblPrType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(TblPrType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("cttblpr5b72type");
}
