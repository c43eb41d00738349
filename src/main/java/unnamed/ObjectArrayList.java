/*
 * Fixed list backed directly by the array passed in, with get reading that array. An index out of
 * range throws ArrayIndexOutOfBoundsException. EMPTY holds a zero-length array that all its uses
 * share.
 */
package unnamed;

public final class ObjectArrayList extends IndexedListIterator {
    public static final ObjectArrayList EMPTY = new ObjectArrayList(new Object[0]);
    public final Object[] elements;

    public ObjectArrayList(Object[] elements) {
        super(0, 0);
        this.elements = elements;
    }

    @Override
    public final Object get(int index) {
        return this.elements[index];
    }
}
