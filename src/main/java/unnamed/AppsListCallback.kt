package unnamed

/** The screen an AppDataCollector works for (the collector's listener). */
interface AppsListCallback {
    /** Called when the collected app data changed; screens that draw once leave it empty. */
    fun onAppDataChanged() {}
}
