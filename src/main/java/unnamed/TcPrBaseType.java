package unnamed;

/**
 * Base of {@link TcPrExType}.
 */
public interface TcPrBaseType extends TcBaseType
{

}
