/*
 * MeasureBaseType subtype holding only its resolved SchemaType.
 */
package unnamed;

/**
 * An XML ST_TwipsMeasure.
 */
public interface TwipsMeasureType extends MeasureBaseType {
    /**
     * Looked up by handle when the interface initializes, via its class loader.
     */
    public static final SchemaType twipsMeasureType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( TwipsMeasureType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "sttwipsmeasure1e23type" );
}
