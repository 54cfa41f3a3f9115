/*
 * Extends TblGridBaseType, adding only a resolved SchemaType constant.
 */
package unnamed;

/**
 * An XML ctTblGrid.
 */
public interface TblGridType extends TblGridBaseType
{
    /**
     * Resolved when the interface initializes, via its class loader.
     */
    public static final SchemaType tblGridType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( TblGridType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "cttblgrid2eeetype" );
}
