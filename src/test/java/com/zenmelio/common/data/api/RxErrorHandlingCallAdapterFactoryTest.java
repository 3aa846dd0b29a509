/*
 * Each test asks a loopback HTTP server for a status and body of its choosing, then reads what the
 * app's Retrofit Observable delivers or throws. The server takes the status from the request path
 * and the body from the query, so answer(404, "{...}") gets exactly that response back. setUp
 * starts a fresh server and stores its address as the API endpoint before Retrofit is built from
 * those preferences. tearDown stops the server after each test.
 */
package com.zenmelio.common.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;
import com.zenmelio.common.data.api.error.InvalidGrantException;
import com.zenmelio.common.data.api.error.StoryNotFoundException;
import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.steller.data.DataModule;
import com.zenmelio.steller.data.DataModule_GetHttpClientFactory;
import com.zenmelio.steller.data.DataModule_GetObjectMapperFactory;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.api.ApiModule;
import com.zenmelio.steller.data.api.ApiModule_GetRetrofitFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The app's Retrofit (ApiModule, with DataModule's client and ObjectMapper) against a local server
 * that answers with the status and body each call asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class RxErrorHandlingCallAdapterFactoryTest {

    /**
     * The path segment is the status the server answers with, and the query parameter "body" is
     * the text it returns.
     */
    interface Api {
        @GET("/{status}")
        Observable<CursorableList<String>> answer(@Path("status") int status, @Query("body") String body);
    }

    private HttpServer server;
    private Api api;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // endpoint is stored. A backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // getQuery is already decoded, and substring(5) drops "body=", so the JSON arrives
            // exactly as the test wrote it.
            byte[] body = exchange.getRequestURI().getQuery().substring(5).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The status comes from the path: "/404" gives 404. A length of -1 tells HttpServer
            // that no body follows, whereas 0 would mean a chunked body of unknown length.
            exchange.sendResponseHeaders(Integer.parseInt(exchange.getRequestURI().getPath().substring(1)),
                    body.length == 0 ? -1 : body.length);
            // Closing the stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // These are the Robolectric application's default preferences. Runnable::run, as the
        // fourth argument, runs whatever it is handed on the calling thread.
        Preferences preferences = new Preferences(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
        preferences.setApiEndpoint("http://127.0.0.1:" + server.getAddress().getPort());
        DataModule data = new DataModule();
        // The proxy methods of the generated factories build each piece directly, with no
        // component involved.
        api = ApiModule_GetRetrofitFactory.proxyGetRetrofit(new ApiModule(),
                DataModule_GetHttpClientFactory.proxyGetHttpClient(data),
                DataModule_GetObjectMapperFactory.proxyGetObjectMapper(data), Runnable::run, preferences)
                .create(Api.class);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for exchanges still open.
        server.stop(0);
    }

    @Test
    public void apiPageCarriesItsCursors() {
        // toBlocking().single() waits for the one item and throws if the Observable ends in an
        // error.
        CursorableList<String> page = api.answer(200,
                "{\"data\":[\"a\",\"b\"],\"cursor\":{\"before\":\"1\",\"after\":\"2\"}}").toBlocking().single();
        assertEquals(Arrays.asList("a", "b"), page.getData());
        assertEquals("1", page.getSafeCursor().getBefore());
        assertEquals("2", page.getSafeCursor().getAfter());

        // The last page has no cursor: no page after it.
        assertNull(api.answer(200, "{\"data\":[]}").toBlocking().single().getSafeCursor().getAfter());
    }

    @Test
    public void errorBodiesBecomeApiExceptions() {
        // A 404 whose code is STORY_NOT_FOUND becomes StoryNotFoundException, and its id is read
        // from errors: "42" becomes 42.
        assertEquals(42, ((StoryNotFoundException) error(404, "{\"code\":\"STORY_NOT_FOUND\",\"errors\":[\"42\"]}"))
                .getStoryId());
        // Only a 401 whose error is invalid_grant maps to InvalidGrantException.
        assertTrue(error(401, "{\"error\":\"invalid_grant\",\"error_description\":\"x\"}") instanceof InvalidGrantException);

        // Other 401s, codes without an exception of their own and bodies that can't be read keep
        // the HttpException.
        assertEquals(401, ((HttpException) error(401, "{\"error\":\"invalid_token\"}")).code());
        assertEquals(404, ((HttpException) error(404, "{\"code\":\"NOT_FOUND\",\"errors\":[]}")).code());
        // An empty body is sent with length -1, so there is nothing to read, and the 500 stays an
        // HttpException.
        assertEquals(500, ((HttpException) error(500, "")).code());
    }

    /**
     * Returns what single() throws. Only RuntimeException is caught, so the casts in the test see
     * the exception itself.
     */
    private Throwable error(int status, String body) {
        try {
            api.answer(status, body).toBlocking().single();
        } catch (RuntimeException e) {
            return e;
        }
        // fail throws, so the return below it is never reached.
        fail("no error for " + status + " " + body);
        return null;
    }
}
