/*
 * Empty subtype of XmlAnySimpleBase that adds no fields or methods.
 */
package unnamed;

public interface FootnoteBaseType extends XmlAnySimpleBase {

}
