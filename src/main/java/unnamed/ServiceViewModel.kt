package unnamed

import android.content.Context

import androidx.lifecycle.ViewModel

/**
 * context is only a constructor parameter; no property keeps it.
 */
class ServiceViewModel(
    val repository: BigIntegerHolder,
    context: Context,
) : ViewModel() {



}
