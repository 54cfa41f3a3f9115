/*
 * Filters a list and takes its first match: from wraps the list, filter returns a new query
 * holding only accepted items, and first reads item 0. A null list becomes an empty one, and
 * toList returns the held list itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A small query over a list: from(list).filter(test).first().
 */
public class ListQuery<T> {
    private final List<T> items;

    private ListQuery(List<T> items) {
        this.items = items;
    }

    public static <T> ListQuery<T> from(List<T> list) {
        return new ListQuery<>(list == null ? new ArrayList<>() : list);
    }

    public ListQuery<T> filter(ItemFilter<T> filter) {
        List<T> kept = new ArrayList<>();
        for (T item : items) {
            if (filter.accept(item)) kept.add(item);
        }
        return new ListQuery<>(kept);
    }

    /** The first item; throws NoSuchElementException when there is none. */
    public T first() {
        // After a filter that accepts nothing, this throws instead of returning null.
        if (items.isEmpty()) throw new NoSuchElementException();
        return items.get(0);
    }

    public List<T> toList() {
        return items;
    }
}
