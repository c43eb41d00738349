/*
 * Picks a constructor by reflection. An exact (ValueHolder, Context) constructor gets the shared
 * repository and the application context, and an exact (Context) one gets only the context.
 * Anything else, or an owner that is neither a Fragment nor a Context, goes to the delegate. The
 * repository is built once per application and cached.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.room.Room
import com.utils.antivirustoolkit.data.DataBase

/**
 * The screens' view-model factory: builds the view models whose constructors take the app's
 * repository and a context, and hands every other one on to the default factory.
 */
object ViewModelFactories {
    @JvmStatic
    fun createFactory(owner: Any, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Always the application context, so view models keep no activity alive;
                // requireContext throws if the fragment is not attached.
                val context = when (owner) {
                    is Fragment -> owner.requireContext().applicationContext
                    is Context -> owner.applicationContext
                    else -> return delegate.create(modelClass, extras)
                }
                // Parameter types must match exactly, so StepViewModel and SuccessLastViewModel
                // match, while SensorViewModel's single ValueHolder constructor does not.
                modelClass.constructors.firstOrNull { ctor ->
                    ctor.parameterTypes.contentEquals(arrayOf(ValueHolder::class.java, Context::class.java))
                }?.let { return modelClass.cast(it.newInstance(repository(context), context))!! }
                modelClass.constructors.firstOrNull { ctor ->
                    ctor.parameterTypes.contentEquals(arrayOf(Context::class.java))
                }?.let { return modelClass.cast(it.newInstance(context))!! }
                return delegate.create(modelClass, extras)
            }
        }

    /**
     * Read and written only inside the synchronized repository(), so concurrent first calls build
     * just one database.
     */
    private var repository: ValueHolder? = null

    /** The application the repository was built for: a new application (a test's) gets its own. */
    private var repositoryApp: Context? = null

    /**
     * The app's data repository, shared by the view models: the Room database, built as
     * AppModule.createDatabase builds it (that Hilt component is not started here).
     */
    @JvmStatic
    @Synchronized
    fun repository(context: Context): ValueHolder = repository?.takeIf { repositoryApp === context.applicationContext }
        ?: ValueHolder(DatabaseHolder().apply {
            // allowMainThreadQueries lets view models query on the main thread. A later call with
            // the same application returns this instance, while a different application builds and
            // caches a new one.
            database = Room.databaseBuilder(context.applicationContext, DataBase::class.java, "AppDb").allowMainThreadQueries().build()
        }, 4).also { repository = it; repositoryApp = context.applicationContext }
}
