/*
 * XmlObjectType subtype carrying a single SchemaType constant.
 */
package unnamed;

/**
 * An XML ctTcBorders.
 */
public interface TcBordersType extends XmlObjectType
{
    /**
     * Resolved once, when the interface initializes, using its class loader.
     */
    public static final SchemaType tcBordersType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( TcBordersType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "cttcbordersa5fatype" );
}
