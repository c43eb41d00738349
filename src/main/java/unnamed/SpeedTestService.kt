package unnamed

import com.modulbase.speedtest.models.STServer
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

/** The speed-test site's API (base https://www.speedtest.net/, fetchServers). */
interface SpeedTestService {
    /** The client config (XML): its "client" element gives the ISP and coordinates. */
    @GET("speedtest-config.php")
    suspend fun getConfig(): Response<ResponseBody>

    /** The public server list (XML "server" elements). */
    @GET("speedtest-servers-static.php")
    suspend fun getServers(): Response<ResponseBody>

    /** The server list as JSON, each entry with the STServer fields. */
    @GET("api/js/servers?engine=js")
    suspend fun getPremiumServers(): Response<List<STServer>>
}
