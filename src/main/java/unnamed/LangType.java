/*
 * Token subtype exposing its resolved SchemaType.
 */
package unnamed;

/**
 * An XML ST_Lang.
 */
public interface LangType extends XmlTokenBase {
    /**
     * Looked up by handle when the interface is first initialized.
     */
    public static final SchemaType langType =
            (SchemaType) XmlBeans.typeSystemForClassLoader(LangType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2").resolveHandle("stlanga02atype");
}
