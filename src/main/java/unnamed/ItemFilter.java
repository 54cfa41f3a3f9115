package unnamed;

/**
 * A test on one list item (ListQuery.filter keeps the items it accepts).
 */
public interface ItemFilter<T> {
    boolean accept(T item);
}
