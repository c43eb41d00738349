package unnamed;

/**
 * Marker interface that joins Ad and Listener into one type and adds no members.
 */
public interface CompositeListener extends Ad, Listener {}
