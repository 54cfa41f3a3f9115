/*
 * MeasureBaseType subtype carrying only its resolved SchemaType.
 */
package unnamed;

/**
 * An XML ST_PointMeasure.
 */
public interface PointMeasureType extends MeasureBaseType {
    /**
     * Evaluated once, when the interface is initialized on first field access.
     */
    public static final SchemaType pointMeasureType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(PointMeasureType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("stpointmeasurea96atype");
}
