/*
 * XmlObjectType subtype with one member, its SchemaType constant.
 */
package unnamed;

/**
 * An XML ctTblCellMar.
 */
public interface TblCellMarType extends XmlObjectType
{
    /**
     * Looked up by handle at interface initialization, through its class loader.
     */
    public static final SchemaType tblCellMarType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( TblCellMarType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "cttblcellmar66eatype" );
}
