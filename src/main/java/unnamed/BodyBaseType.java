/*
 * Adds no members to XmlObjectType and is used purely as a type.
 */
package unnamed;

public interface BodyBaseType extends XmlObjectType
{

}
