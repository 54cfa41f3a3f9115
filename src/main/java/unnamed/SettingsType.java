/*
 * XmlObjectType subtype whose only member is a SchemaType constant.
 */
package unnamed;

/**
 * An XML ctSettings.
 */
public interface SettingsType extends XmlObjectType
{
    /**
     * Resolved by handle via this interface's class loader at initialization.
     */
    public static final SchemaType settingsType =
        (SchemaType) XmlBeans.typeSystemForClassLoader( SettingsType.class.getClassLoader(),
                                 "schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2" ).resolveHandle( "ctsettingsd6a5type" );
}
