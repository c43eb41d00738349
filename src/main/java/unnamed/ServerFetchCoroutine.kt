package unnamed

import com.modulbase.speedtest.models.STProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

suspend fun fetchServers(
    config: TypedTag,
    responseListener: ResponseCallback
) {
    // A new client and Retrofit instance are built on every call and are not shared between
    // fetches.
    val okHttpClient = OkHttpClient.Builder().build()
    val retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl("https://www.speedtest.net/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    val service = retrofit.create(SpeedTestService::class.java)
    // A failed request goes to the listener's failure handler.
    val fetchFailed: suspend (Throwable) -> Unit = { FailureHandler.notifyFailure(responseListener.failureHandler) }

    // Any label other than "premium" or "public" takes the last branch.
    when (config.label) {
        "premium" -> {
            flow { emit(service.getPremiumServers()) }.flowOn(Dispatchers.IO).catch { fetchFailed(it) }.collect(
                ConfigCollector(
                    2,
                    config = config,
                    responseListener = responseListener
                )
            )
        }

        "public" -> {
            // Shared with the loader and the collector, which read and write it by reference
            val providerRef = Ref.ObjectRef<Any?>()
            val ioScope = CoroutineScope(Dispatchers.IO)
            // The await finishes before the flow starts, so ServerListCollector reads the loaded
            // value, which overwrites whatever the loader stored in providerRef.
            providerRef.element = ioScope.async(
                block = { loadProvider(service, providerRef) }
            ).await()

            flow { emit(service.getServers()) }.flowOn(Dispatchers.IO).catch { fetchFailed(it) }.collect(
                ServerListCollector(
                    config = config,
                    providerRef = providerRef,
                    callback = responseListener
                )
            )
        }

        else -> {
            val providerRef = Ref.ObjectRef<Any?>()

            // Same order as the public branch: providerRef is filled before ServerListCollector reads it.
            providerRef.element = CoroutineScope(Dispatchers.IO).async(
                block = { loadProvider(service, providerRef) }
            ).await()

            flow { emit(service.getServers()) }.flowOn(Dispatchers.IO).catch { fetchFailed(it) }.collect(
                ServerListCollector(
                    config = config,
                    providerRef = providerRef,
                    callback = responseListener
                )
            )
        }
    }
}

/** The speed-test client (ISP and coordinates) from the config, stored in [ref] and returned; null when the request fails. */
@Suppress("UNCHECKED_CAST")
private suspend fun loadProvider(service: SpeedTestService, ref: Ref.ObjectRef<Any?>): STProvider? {
    val provider = ref as Ref.ObjectRef<STProvider?>
    IpInfoCollector(provider).emit(service.getConfig())
    return provider.element
}
