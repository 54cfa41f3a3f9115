package unnamed;

/**
 * Base of the measure types.
 */
public interface MeasureBaseType extends XmlNumericBase
{

}
