/*
 * XmlObjectType subtype whose only member is its SchemaType.
 */
package unnamed;

/**
 * An XML ctTbl.
 */
public interface TblType extends XmlObjectType
{
    /**
     * Resolved when the interface is first initialized.
     */
    public static final SchemaType tblType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( TblType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "cttblc014type" );
}
