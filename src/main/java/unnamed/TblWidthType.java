/*
 * Exposes only the resolved SchemaType for this XmlObjectType subtype.
 */
package unnamed;

/**
 * An XML ctTblWidth.
 */
public interface TblWidthType extends XmlObjectType
{
    /**
     * Looked up through this interface's class loader on first use.
     */
    public static final SchemaType tblWidthType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( TblWidthType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "cttblwidthec40type" );
}
