/*
 * Publishes the SchemaType for this XmlAnySimpleBase subtype.
 */
package unnamed;

/**
 * An XML ST_Format.
 */
public interface FormatType extends XmlAnySimpleBase {
    /**
     * Uses the same type-system name as SignatureTimeType and ValueType.
     */
    public static final SchemaType formatType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(FormatType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s8C3F193EE11A2F798ACF65489B9E6078").resolveHandle("stformat98d1type");
}
