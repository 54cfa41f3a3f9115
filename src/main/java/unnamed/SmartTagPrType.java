/*
 * XmlObjectType subtype whose sole member is its SchemaType.
 */
package unnamed;

/**
 * An XML ctSmartTagPr.
 */
public interface SmartTagPrType extends XmlObjectType {
    /**
     * Initialized once, on first use, through this interface's class loader.
     */
    public static final SchemaType smartTagPrType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(SmartTagPrType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("ctsmarttagprf715type");
}
