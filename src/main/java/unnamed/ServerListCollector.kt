/*
 * Receives a Retrofit response as a flow value, parses the body with Jsoup, and looks for "server"
 * elements. If it finds any, it turns them into servers through TypedTag.parseServers and passes a
 * ServersResponse to the callback. A failed response, or a body with no server elements, goes to
 * the callback's FailureHandler instead. The provider is read from providerRef at emission time.
 */
package unnamed

import com.modulbase.speedtest.models.STProvider
import com.modulbase.speedtest.models.ServersResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import retrofit2.Response

class ServerListCollector(
  val config: TypedTag,
  val providerRef: Ref.ObjectRef<*>,
  val callback: ResponseCallback
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Any value that is not a Response fails this cast.
    val response = value as Response<*>
    val failureHandler: FailureHandler = callback.failureHandler
    if (response.isSuccessful()) {
      val text = (response.body() as ResponseBody?)?.string()
      val document: Document = Jsoup.parse(text, "")
      document.select("client")
      // Entries are gathered by walking the whole document for "server" elements.
      val entries = document.getElementsByTag("server")
      if (entries.isEmpty()) {
        FailureHandler.notifyFailure(failureHandler)
      } else {
        // providerRef.element must hold an STProvider by the time a successful response arrives.
        val provider: STProvider = this.providerRef.element as STProvider
        val servers = TypedTag.parseServers(this.config, entries, provider)
        callback.deliver(ServersResponse(this.providerRef.element as STProvider, servers))
      }
    } else {
      response.message().toString()
      FailureHandler.notifyFailure(failureHandler)
    }
  }
}
