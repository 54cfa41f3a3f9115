/*
 * A MeasureBaseType subtype whose single member is its resolved SchemaType.
 */
package unnamed;

/**
 * An XML ST_EighthPointMeasure.
 */
public interface EighthPointMeasureType extends MeasureBaseType {
    /**
     * Resolved on interface initialization through this interface's class loader.
     */
    public static final SchemaType eighthPointMeasureType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(EighthPointMeasureType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("steighthpointmeasure3371type");
}
