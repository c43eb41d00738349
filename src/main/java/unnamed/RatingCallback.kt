package unnamed

/** Listener type of the native ad's star rating view. */
interface RatingCallback
