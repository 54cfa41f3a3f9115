package unnamed;

/** Base of {@link TcPrBaseType}. */
public interface TcBaseType extends XmlObjectType {
}
