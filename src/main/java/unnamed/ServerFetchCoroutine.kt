package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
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
    val helper = BigIntegerHolder(service)

    // Any label other than "premium" or "public" takes the last branch.
    when (config.label) {
        "premium" -> {
            FlowOperator(
                flow(ServerFlowBlock(helper, null, 1)).flowOn(Dispatchers.IO),
                FetchStateAction(responseListener, null, 0),
                4
            ).collect(
                ConfigCollector(
                    2,
                    config = config,
                    responseListener = responseListener
                )
            )
        }

        "public" -> {
            // Shared with the loader and the collector, which read and write it by reference
            val publicUrl = Ref.ObjectRef<Any?>()
            val defer = CoroutineScope(Dispatchers.IO)
            // The await finishes before the flow starts, so ProviderCollector reads the loaded
            // value, which overwrites whatever the loader stored in publicUrl.
            publicUrl.element = defer.async(
                block = PublicServerLoader(helper, publicUrl, null)
            ).await()

            FlowOperator(
                flow(ServerFlowBlock(helper, null, 2)).flowOn(Dispatchers.IO),
                FetchStateAction(responseListener, null, 1),
                4
            ).collect(
                ProviderCollector(
                    config = config,
                    serverString = publicUrl,
                    responseListener = responseListener
                )
            )
        }

        else -> {
            val url = Ref.ObjectRef<Any?>()

            // Same order as the public branch: url is filled before ServerListCollector reads it.
            url.element = CoroutineScope(Dispatchers.IO).async(
                block = ServerLoader(helper, url, null)
            ).await()

            FlowOperator(
                flow(ServerFlowBlock(helper, null, 2)).flowOn(Dispatchers.IO),
                FetchStateAction(responseListener, null, 2),
                4
            ).collect(
                ServerListCollector(
                    serverParser = config,
                    providerRef = url,
                    result = responseListener
                )
            )
        }
    }
}
