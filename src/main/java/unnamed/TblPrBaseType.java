/*
 * XmlObjectType subtype holding only its resolved SchemaType.
 */
package unnamed;

/** XmlObject wrapper for ctTblPrBase. */
public interface TblPrBaseType extends XmlObjectType {
    /**
     * TblPrType extends this interface and so inherits this field alongside its own.
     */
    public static final SchemaType tblPrBaseType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(TblPrBaseType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("cttblprbaseeba1type");
}
