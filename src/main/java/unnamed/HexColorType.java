/*
 * An XmlTokenBase subtype holding only its resolved SchemaType.
 */
package unnamed;

/**
 * An XML ST_HexColor.
 */
public interface HexColorType extends XmlTokenBase {
    /**
     * Resolved through this interface's class loader when the interface initializes.
     */
    public static final SchemaType hexColorType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(HexColorType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("sthexcolor55d0type");
}
