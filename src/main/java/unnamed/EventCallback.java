/*
 * Callback that receives an event's type object and its EventPayload.
 */
package unnamed;

public interface EventCallback {
    void onEvent(Object type, EventPayload message);
}
