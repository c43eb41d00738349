package unnamed

import android.app.Application

/** The application's base: where dependency injection set up the app's graph, nothing is left to set up. */
abstract class BaseApplication : Application()
