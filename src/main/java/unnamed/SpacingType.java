/*
 * XmlObjectType subtype with one member, its SchemaType.
 */
package unnamed;

/** XmlObject wrapper for ctSpacing. */
public interface SpacingType extends XmlObjectType {
    /**
     * Resolved through this interface's class loader at initialization time.
     */
    public static final SchemaType spacingType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(SpacingType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("ctspacingff2ftype");
}
