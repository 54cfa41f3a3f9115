package unnamed;

/**
 * Base of {@link TblPrExType}.
 */
public interface TblPrExBaseType extends XmlObjectType
{

}
