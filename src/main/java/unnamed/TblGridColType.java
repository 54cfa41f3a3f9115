/*
 * Exposes just the SchemaType for this XmlObjectType subtype.
 */
package unnamed;

/**
 * An XML ctTblGridCol.
 */
public interface TblGridColType extends XmlObjectType
{
    /**
     * Resolved once via this interface's class loader when first accessed.
     */
    public static final SchemaType tblGridColType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( TblGridColType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "cttblgridcolbfectype" );
}
