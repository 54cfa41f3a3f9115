/*
 * XmlObjectType subtype exposing only its resolved SchemaType.
 */
package unnamed;

/** XmlObject wrapper for ctSignatureTime. */
public interface SignatureTimeType extends XmlObjectType {
    /**
     * Resolved from the same type-system name used by FormatType and ValueType.
     */
    public static final SchemaType signatureTimeType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(SignatureTimeType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s8C3F193EE11A2F798ACF65489B9E6078").resolveHandle("ctsignaturetime461dtype");
}
