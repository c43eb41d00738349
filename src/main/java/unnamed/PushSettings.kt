package unnamed

/** Settings of a push variant; the helper only holds them. */
class PushSettings
