/*
 * Holds only the resolved SchemaType for this XmlObjectType subtype.
 */
package unnamed;

/** XmlObject wrapper for ctSmartTagRun. */
public interface SmartTagRunType extends XmlObjectType {
    /**
     * Looked up when the interface initializes, via its own class loader.
     */
    public static final SchemaType smartTagRunType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(SmartTagRunType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("ctsmarttagrune098type");
}
