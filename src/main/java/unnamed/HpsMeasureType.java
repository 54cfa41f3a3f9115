/*
 * Measure subtype that only carries its SchemaType constant.
 */
package unnamed;

/**
 * An XML ST_HpsMeasure.
 */
public interface HpsMeasureType extends MeasureBaseType {
    /**
     * The cast to SchemaType runs at interface initialization, on first field access.
     */
    public static final SchemaType hpsMeasureType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(HpsMeasureType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("sthpsmeasurec985type");
}
