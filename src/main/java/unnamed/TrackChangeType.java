/*
 * Extends XmlTrackableBase and adds only a SchemaType constant.
 */
package unnamed;

/** XmlObject wrapper for ctTrackChange. */
public interface TrackChangeType extends XmlTrackableBase {
    /**
     * Resolved once via this interface's class loader on initialization.
     */
    public static final SchemaType trackChangeType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(TrackChangeType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("cttrackchangec317type");
}
