/*
 * Orders entries by order first, breaking ties by index; both fields are public and can change
 * after sorting.
 */
package unnamed;

public final class Order implements Comparable {
    public int index;
    public int order;

    @Override
    public final String toString() {
        return "Order{" +
                "order=" + order +
                ", index=" + index +
                '}';
    }

    @Override
    public final int compareTo(Object o) {
        Order other = (Order) o;
        if (order != other.order) {
            // Order 2 against order 5 gives -3; equal orders fall through to comparing index.
            return order - other.order;
        }
        return index - other.index;
    }
}
