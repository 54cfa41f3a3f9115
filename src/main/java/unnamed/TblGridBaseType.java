package unnamed;

/**
 * Base of {@link TblGridType}.
 */
public interface TblGridBaseType extends XmlObjectType
{

}
