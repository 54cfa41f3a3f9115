/*
 * An XmlStringBase subtype whose only member is a SchemaType constant.
 */
package unnamed;

/**
 * An XML ST_LongHexNumber.
 */
public interface LongHexNumberType extends XmlStringBase
{
    /**
     * Resolved via this interface's class loader at initialization.
     */
    public static final SchemaType longHexNumberType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( LongHexNumberType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "stlonghexnumberd6batype" );
}
