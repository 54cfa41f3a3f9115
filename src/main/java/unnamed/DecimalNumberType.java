/*
 * Simple-type interface whose only member is its resolved SchemaType.
 */
package unnamed;

/**
 * An XML ST_DecimalNumber.
 */
public interface DecimalNumberType extends XmlSimpleType {
    /**
     * Looked up through this interface's class loader when the interface initializes.
     */
    public static final SchemaType decimalNumberType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(DecimalNumberType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("stdecimalnumber8d28type");
}
