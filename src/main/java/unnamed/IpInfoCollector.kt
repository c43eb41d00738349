/*
 * Stores provider details parsed from each successful HTTP response body into a shared reference,
 * and sets it to null on a failed response, so the last emitted response decides the stored value.
 */
package unnamed

import com.modulbase.speedtest.models.STProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import retrofit2.Response

class IpInfoCollector(
    val target: Ref.ObjectRef<STProvider?>
) : FlowCollector<Response<*>> {
    override suspend fun emit(value: Response<*>) {
        if (value.isSuccessful) {
            val payload = (value.body() as ResponseBody?)?.string()
            // select matches every client element; attr returns the value from the first match
            // that has the attribute, otherwise an empty string.
            val root = Jsoup.parse(payload, "").select("client")
            target.element = STProvider(
                root.attr("isp"),
                root.attr("isp"),
                root.attr("lat"),
                root.attr("lon")
            )
        } else {
            target.element = null
        }
    }
}
