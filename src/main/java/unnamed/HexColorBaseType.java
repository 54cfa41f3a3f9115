/*
 * Empty subtype of XmlStringBase with no members of its own.
 */
package unnamed;

public interface HexColorBaseType extends XmlStringBase
{

}
