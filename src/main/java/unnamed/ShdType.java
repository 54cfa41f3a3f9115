/*
 * Carries only the SchemaType resolved for it.
 */
package unnamed;

/** XmlObject wrapper for ctShd. */
public interface ShdType extends XmlObjectType {
    /**
     * Set once when the interface initializes, via its class loader.
     */
    public static final SchemaType shdType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(ShdType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("ctshd58c3type");
}
