/*
 * XmlAnySimpleBase subtype exposing only its resolved SchemaType.
 */
package unnamed;

/**
 * An XML ST_Value.
 */
public interface ValueType extends XmlAnySimpleBase {
    /**
     * Resolved from the type-system name also used by FormatType and SignatureTimeType.
     */
    public static final SchemaType valueType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(ValueType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s8C3F193EE11A2F798ACF65489B9E6078").resolveHandle("stvalueb6e1type");
}
