/*
 * A JDK HttpServer on a free loopback port answers every path with the status and body the test
 * last set. It also records each request's decoded query parameters. post() stores those values,
 * builds ReportApi for the server's address through ServiceRegistry, sends a signed body and
 * subscribes with a TestObserver. errorOf() expects no value and exactly one BaseException.
 */
package mt.cydalin.baselibrary.network

import com.sun.net.httpserver.HttpServer
import mt.cydalin.baselibrary.R
import mt.cydalin.baselibrary.network_report.ReportApi
import mt.cydalin.baselibrary.network_report.RequestSigner
import mt.cydalin.baselibrary.network_report.ServiceRegistry
import mt.cydalin.baselibrary.utils.UIUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Singletons
import java.net.InetSocketAddress
import java.net.URLDecoder

/** The report API's envelope parsing, through the app's own Retrofit client, against a local server. */
@RunWith(RobolectricTestRunner::class)
class GsonResponseBodyConverterTest {
    /**
     * Port 0 lets the system choose a free port, which is read back through server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var status = 200
    private var reply = ""
    private val queries = ArrayList<Map<String, String>>()

    @Before fun start() {
        Singletons.reset()
        server.createContext("/") { exchange ->
            queries.add(exchange.requestURI.rawQuery.split("&").associate {
                it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
            })
            val bytes = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            // The exact byte count is sent as the length, and a 400 status still carries the JSON
            // body.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After fun stop() = server.stop(0)

    private fun post(status: Int, reply: String) = run {
        this.status = status
        this.reply = reply
        ServiceRegistry.getInstance().getService(ReportApi::class.java, "http://127.0.0.1:${server.address.port}/")
            .purchaseSubscription(HashMap(), RequestSigner.getInstance().toRequestBody("{\"sku\":\"lastseen_add_1\"}"))
            .test()
    }

    private fun errorOf(status: Int, reply: String): BaseException =
        post(status, reply).assertNoValues().errors().single() as BaseException

    @Test
    fun envelopesGiveDataOrTheServerCodeAndBadBodiesAGenericError() {
        val ok = post(200, "{\"code\":200,\"msg\":\"ok\",\"data\":\"recorded\"}").values().single()
        assertEquals(200, ok.code)
        assertEquals("recorded", ok.data)
        // Each request is signed over its body and timestamp.
        val query = queries.last()
        // vc must equal the signature over the body text and the timestamp the request sent, which
        // is why the timestamp is taken from the recorded query.
        assertEquals(RequestSigner.sign(mapOf("body" to "{\"sku\":\"lastseen_add_1\"}", "timestamp" to query["timestamp"])), query["vc"])

        // Order codes reach the caller as data with their code and message.
        val used = post(200, "{\"code\":60101,\"msg\":\"order used\",\"data\":null}").values().single()
        assertEquals(60101, used.code)
        assertEquals("order used", used.msg)

        // Other codes with a message fail with that code, also from a 400 JSON reply.
        val already = errorOf(400, "{\"code\":10107,\"msg\":\"already reported\"}")
        assertEquals(10107, already.status)
        assertEquals("already reported", already.msg)

        val netErr = UIUtils.getString(R.string.wutsapper_net_err)
        // Neither the HTML nor the truncated JSON parses, and both map to status -1 with the
        // generic network-error text, even under HTTP 200.
        for (bad in listOf("<html>busy</html>", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"unclosed\"")) {
            val error = errorOf(200, bad)
            assertEquals(-1, error.status)
            assertEquals(netErr, error.msg)
        }
    }
}
