/*
 * An XmlObjectType subtype that adds no fields or methods.
 */
package unnamed;

public interface RowBaseType extends XmlObjectType
{

}
