/*
 * End-to-end tests of the network layer. They check how executeHttp sorts an ApiResponse into
 * success, empty, failed or error for ResponseCollector, what the app's OkHttp client adds to each
 * request and removes from each answer, and two real calls through ApiProvider against the Harness
 * server.
 */
package com.rennetia.masterproxy.speedfast

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.api.ApiClient
import app.api.ApiProvider
import app.api.AppConstants
import app.api.BaseRepository
import app.api.FetchFasterServersForRegionLambda
import app.api.FetchIpInfoLambda
import com.rennetia.masterproxy.speedfast.base.ResponseCollector
import com.rennetia.masterproxy.speedfast.base.launchFlow
import com.rennetia.masterproxy.speedfast.network.ApiFailedResponse
import com.rennetia.masterproxy.speedfast.network.ApiResponse
import com.rennetia.masterproxy.speedfast.network.ApiSuccessResponse
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The API layer, run on the JVM as the app's coroutines run it. */
// under Robolectric like the rest: okhttp probes android.os.Build, which a plain JVM cannot initialise
@RunWith(RobolectricTestRunner::class)
class ApiLayerTest {
    /** Sorts [block]'s answer with executeHttp and hands it to a ResponseCollector; returns the callbacks it ran. */
    private fun <T : Any> sort(block: suspend () -> ApiResponse<T>): String = runBlocking {
        // Each callback appends a tag ending in a semicolon and onComplete appends last, so the
        // string shows which callback ran and that completion followed it.
        val log = StringBuilder()
        launchFlow({ BaseRepository().executeHttp(block) }).collect(ResponseCollector<T> {
            onSuccess = { log.append("success $it;") }
            onDataEmpty = { log.append("empty;") }
            onFailed = { code, message -> log.append("failed $code $message;") }
            onError = { log.append("error ${it.message};") }
            onComplete = { log.append("complete") }
        })
        log.toString()
    }

    @Test
    fun answersAreSortedIntoFourOutcomesAndReachTheirCallback() {
        assertEquals("success d;complete", sort { ApiResponse("d", 200, "ok", null) })
        assertEquals("success [a];complete", sort { ApiResponse(listOf("a"), 200, "ok", null) })
        // Null data or an empty list with 200 counts as empty, not success.
        assertEquals("empty;complete", sort { ApiResponse<String>(null, 200, "ok", null) })
        assertEquals("empty;complete", sort { ApiResponse(emptyList<String>(), 200, "ok", null) })
        // Any code other than 200, null included, goes to onFailed as given, and nulls print as
        // null.
        assertEquals("failed 500 bad;complete", sort { ApiResponse("d", 500, "bad", null) })
        assertEquals("failed null null;complete", sort { ApiResponse("d", null, null, null) })
        // A thrown exception reaches onError with its message, and complete still follows.
        assertEquals("error boom;complete", sort<String> { throw IOException("boom") })
    }

    @Test
    fun everyRequestGetsQueryAndHeadersAndTheWrappedBodyIsUnwrapped() {
        val server = Harness.server()
        // Built from the app's own client so its interceptors run. The added network interceptor
        // sees each request as sent and each raw body as received.
        val app = ApiClient.INSTANCE.okHttpClient.value as OkHttpClient
        val sent = mutableListOf<Request>()
        var received = ""
        // records what goes on the wire, after the app's interceptors
        val client = app.newBuilder().addNetworkInterceptor { chain ->
            sent += chain.request()
            // peekBody reads up to 1L shl 20 = 1,048,576 bytes without consuming the body the
            // caller reads next.
            chain.proceed(chain.request()).also { received = it.peekBody(1L shl 20).string() }
        }.build()
        // Two calls, so the query and headers must be added every time.
        repeat(2) {
            val call = client.newCall(Request.Builder().url(server.baseUrl() + "ew_in/ksvs/n1n/ki_pe/?k=v").build())
            val body = call.execute().use { it.body!!.string() }
            assertTrue(body, body.startsWith("{\"justice\":") && body.endsWith("}\n"))
            // On the wire the body is a JSON array of a fixed first object and the caller's body
            // less its final newline. The client hands the caller only that second element.
            assertEquals("[{\"ff_ii\":\"per_v1\"},${body.dropLast(1)}]\n", received)
        }
        assertEquals(2, sent.size)
        for (request in sent) {
            assertEquals("v", request.url.queryParameter("k"))
            // Besides keeping k, each request gains eg_c with the application id, nv_n_m as an
            // integer from 0 to 9999, and the hin and hbve headers.
            assertEquals("com.example.app", request.url.queryParameter("eg_c"))
            assertTrue(request.url.queryParameter("nv_n_m")!!.toInt() in 0..9999)
            assertEquals(listOf(AppConstants.deviceInfo), request.headers("hin"))
            assertEquals(listOf("1.0.3"), request.headers("hbve"))
        }
        // a body without the wrapper (the stand-in always wraps) is passed on as it came
        val plain = app.newBuilder().addInterceptor {
            // Added last among the application interceptors, it answers without any network call.
            Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("[1,2]".toResponseBody()).build()
        }.build()
        assertEquals("[1,2]", plain.newCall(Request.Builder().url(server.baseUrl()).build()).execute().body!!.string())
    }

    @Test
    fun theAppsCallsAnswerTheCallersAddressAndFailOnAnUnknownRegion() = runBlocking {
        Harness.server()
        val provider = ApiProvider()
        val ip = provider.executeHttp(FetchIpInfoLambda(provider))
        assertEquals("127.0.0.1", (ip as ApiSuccessResponse).response.qc1.xwjh_h)
        // Region 999, the one ConnectTest selects for its national policy toast, comes back as
        // ApiFailedResponse whose freedom is not 200.
        val detail = provider.executeHttp(FetchFasterServersForRegionLambda(provider, "999"))
        assertTrue("$detail", detail is ApiFailedResponse && detail.freedom != 200)
    }
}
