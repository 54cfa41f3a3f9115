package unnamed;

/** Base of {@link RunPrType}. */
public interface RunPrBaseType extends XmlObjectType {

}
