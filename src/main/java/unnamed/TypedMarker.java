/*
 * Generic interface with no members, and T appears in no signature.
 */
package unnamed;

public interface TypedMarker<T> {
}
