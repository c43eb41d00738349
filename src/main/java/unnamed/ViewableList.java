/*
 * A List that also exposes its underlying elements, raw access by index, adding ByteSequence
 * elements and an unmodifiable view.
 */
package unnamed;

import java.util.List;

public interface ViewableList extends List {
    List getUnderlyingElements();

    Object getRaw(int index);

    void addElement(ByteSequence element);

    ViewableList getUnmodifiableView();

}
