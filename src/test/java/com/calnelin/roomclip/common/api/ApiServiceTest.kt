/*
 * Exercises ApiService against a JDK HttpServer on a loopback port. Each request is recorded as an
 * Exchange and answered from the replies map by path; a path with no entry gets 404 with an empty
 * JSON object. setUp builds the client by hand with this server's address and the keys below. Each
 * test fills replies, makes v1 calls (Rx Single) or v2 calls (suspend), and checks both the
 * decoded result and what reached the server. Cookie handling is checked through the Cookie header
 * that arrives with the following request.
 */
package com.calnelin.roomclip.common.api

import com.calnelin.roomclip.common.failsafe.MaintenanceModeException
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.common.failsafe.RcNetworkException
import com.calnelin.roomclip.generated.api.CommentId
import com.calnelin.roomclip.generated.api.DeleteComment
import com.calnelin.roomclip.generated.api.GetUserAllPhotosScreen
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.infrastructure.apiref.IdValue
import com.calnelin.roomclip.models.entities.TokenKeyEntity
import com.calnelin.roomclip.utils.ApiTokenUtils
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rx.Single
import rx.schedulers.Schedulers
import java.net.InetSocketAddress
import java.security.MessageDigest

/**
 * The API client against a loopback server: what a request carries, how v1 and v2 replies are
 * decoded, how errors map, and that cookies and action tokens go with the requests.
 */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    /**
     * query is the raw query string, which is null when the URL has none. cookie is the first
     * Cookie header, or null when the request carried none.
     */
    private class Exchange(val method: String, val path: String, val query: String?, val body: String, val cookie: String?)

    /**
     * Port 0 lets the system choose a free port, which setUp reads back from server.address.port.
     * A backlog of 0 uses the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val exchanges = mutableListOf<Exchange>()
    /** path to (status, body, Set-Cookie) */
    private val replies = mutableMapOf<String, Triple<Int, String, String?>>()
    private lateinit var api: ApiService

    /**
     * Only the delete key is set. The comment delete token test depends on it having the value dk.
     */
    private val keys = Gson().fromJson("""{"delete_token_key":"dk"}""", TokenKeyEntity::class.java)

    @Before
    fun setUp() {
        // A context on "/" catches every path. The request is recorded before the reply is chosen,
        // so even 404 and error calls show up in exchanges.
        server.createContext("/") { ex ->
            exchanges += Exchange(ex.requestMethod, ex.requestURI.path, ex.requestURI.rawQuery,
                ex.requestBody.readBytes().decodeToString(), ex.requestHeaders.getFirst("Cookie"))
            val (status, body, setCookie) = replies[ex.requestURI.path] ?: Triple(404, "{}", null)
            setCookie?.let { ex.responseHeaders.add("Set-Cookie", it) }
            val bytes = body.toByteArray()
            // The length sent is the byte count of the encoded body, not its character count. The
            // headers must go out before the body is written.
            ex.sendResponseHeaders(status, bytes.size.toLong())
            // Closing the response stream through use ends the exchange, so the client is not left
            // waiting.
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Joined as ApiService.from joins it, with the loopback server as the domain and the keys
        // the app would load from /key_settings/.
        // The client and the cookie database are the process's ones; each test starts them anew,
        // without the sessions that earlier tests opened on 127.0.0.1.
        AppScreens.newProcess()
        CookieStoreManager.getInstance(RuntimeEnvironment.getApplication()).clearAllCookies()
        val provider = ServiceProvider.get(RuntimeEnvironment.getApplication())
        api = ApiService(
            "http://127.0.0.1:${server.address.port}",
            true,
            { info -> provider.backend.call(info, emptyList()).let { HttpResponseInfo(it.status.value, it.bodyAsText()) } },
            { url, loggedIn -> provider.loginStateTracker.onResult(url, loggedIn) },
            { token -> ApiToken.encodeForEntity(token, keys) },
        )
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Runs the request on the io scheduler and blocks until the Single emits. An error is rethrown
     * on the test thread, and it may arrive wrapped, which is why assertFails also looks at the
     * cause.
     */
    private fun <T> Single<T>.get(): T = subscribeOn(Schedulers.io()).toBlocking().value()

    private fun v1(path: String) = api.request("GET", path, AttributeMap()).get()

    private fun v2(path: String) = runBlocking { api.request(HttpRequestInfo.Method.GET, path, null, AttributeMap(), false) }

    private inline fun <reified E : Throwable> assertFails(block: () -> Unit) {
        val error = runCatching(block).exceptionOrNull()
        // The check accepts E itself or E wrapped one level deep. If nothing was thrown, error is
        // null and the message reads "got null".
        assertTrue("expected ${E::class.simpleName}, got $error", error is E || error?.cause is E)
    }

    @Test
    fun v2RequestSendsItsParamsAndDecodesPlainJson() = runBlocking {
        replies["/v2/2506/screens/user_all_photos_screen"] = Triple(200,
            """{"photos":[{"photoId":7,"image":{"location":[{"path":"https://img/{size}/a.jpg","size":[320]}]},"isMultiple":true}],"next":"n3"}""", null)

        val response = GetUserAllPhotosScreen(api).request(UserId(5), "p2")

        val sent = exchanges.single()
        assertEquals("GET /v2/2506/screens/user_all_photos_screen", "${sent.method} ${sent.path}")
        // The parameters are compared as a set because their order in the query is not fixed.
        // UserId(5) and "p2" must arrive as userId=5 and page=p2.
        assertEquals(setOf("userId=5", "page=p2"), sent.query!!.split("&").toSet())
        assertEquals(PhotoId(7), response.photos!!.single().photoId)
        // The {size} placeholder is filled with 320, the only size listed, even though 100 is
        // requested.
        assertEquals(listOf("https://img/320/a.jpg"), response.photos!!.single().image.urls(100).toList())
        assertEquals("n3", response.next)
    }

    @Test
    fun v1RequestFillsThePathAndCarriesTheActionToken() {
        replies["/comments/11"] = Triple(200, """{"status":true,"data":{},"auth":{"is_login":true}}""", null)
        val commentId = CommentId(IdValue.Internal(11))

        DeleteComment.Param {
            // {comment_id} in the path template is filled from the parameter map. CommentId 11
            // gives /comments/11, as asserted below.
            api.request("DELETE", "/comments/{comment_id}", ApiTokenUtils.createCommentDeleteToken(commentId, UserId(5)), it)
                .map { data -> Decodable.decode(DeleteComment.Response.DECODE_INFO, data) }
        }.commentId(commentId).userId(UserId(5)).build().get()

        val sent = exchanges.single()
        assertEquals("DELETE /comments/11", "${sent.method} ${sent.path}")
        // The delete token is SHA-1 of the comment id and user id followed by the delete key.
        val sha1 = MessageDigest.getInstance("SHA-1").digest("115dk".toByteArray()).joinToString("") { "%02x".format(it) }
        // The query is compared as a whole string, so both its order and its encoding are fixed
        // here.
        assertEquals("user_id=5&token=$sha1", sent.query)
    }

    @Test
    fun v1EnvelopeGivesDataOrFailsOnErrorAndLogout() {
        replies["/ok"] = Triple(200, """{"status":true,"data":{"name":"sofa"},"auth":{"is_login":true}}""", null)
        replies["/ng"] = Triple(200, """{"status":false,"error":{"message":"no","rc_code":12,"type":"Invalid"}}""", null)
        replies["/out"] = Triple(200, """{"status":true,"data":{},"auth":{"is_login":false}}""", null)

        // A v1 call yields only the contents of data, decoded as a map.
        assertEquals(mapOf("name" to "sofa"), v1("/ok"))
        val error = runCatching { v1("/ng") }.exceptionOrNull()
        // The cast fails if the error is of any other type. The rc_code of 12 in the reply must
        // come through as rcCode.
        assertEquals(12, (error as ApiService.ApiException).rcCode)
        // A reply with status true but is_login false still fails, as
        // AuthenticationRequiredException.
        assertFails<ApiService.AuthenticationRequiredException> { v1("/out") }
    }

    @Test
    fun httpStatusesMapToTheAppsErrors() {
        replies["/401"] = Triple(401, "{}", null)
        replies["/503"] = Triple(503, "maintenance", null)
        replies["/500"] = Triple(500, "down", null)

        // 401 maps to AuthenticationRequiredException, 503 to MaintenanceModeException, and 500 to
        // RcNetworkException.
        assertFails<ApiService.AuthenticationRequiredException> { v2("/401") }
        assertFails<MaintenanceModeException> { v2("/503") }
        assertFails<RcNetworkException> { v2("/500") }
    }

    @Test
    fun cookieSetByOneResponseGoesWithTheNextRequest() {
        replies["/login"] = Triple(200, """{"status":true,"data":{},"auth":{"is_login":true}}""", "rc_autologin=abc; Path=/; Max-Age=3600")
        replies["/mypage"] = Triple(200, """{"status":true,"data":{},"auth":{"is_login":true}}""", null)

        v1("/login")
        v1("/mypage")

        // The first request carries no cookie, because setUp cleared the cookie store.
        assertEquals(null, exchanges[0].cookie)
        // Only name=value is sent back. The Path and Max-Age attributes stay out of the header.
        assertEquals("rc_autologin=abc", exchanges[1].cookie)
    }

    @Test
    fun cookieKeepsItsNameAndValueBeforeASameSiteAttribute() {
        replies["/login"] = Triple(200, """{"status":true,"data":{},"auth":{"is_login":true}}""", "rc_autologin=abc; Path=/; Max-Age=3600; SameSite=Lax")
        replies["/mypage"] = Triple(200, """{"status":true,"data":{},"auth":{"is_login":true}}""", null)

        v1("/login")
        v1("/mypage")

        // A trailing SameSite attribute must not change the name or value that is sent back.
        assertEquals("rc_autologin=abc", exchanges[1].cookie)
    }
}
