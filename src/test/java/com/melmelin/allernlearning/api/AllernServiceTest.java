/*
 * Starts a local HTTP server on a free loopback port and points the app's API root at it through a
 * system property. It then builds the service the same way the app's module does. The
 * ForgotPassword handler chooses the status and body from the UserName value: "ok" gives 200 with
 * JSON, "empty" gives 204 with no body, and anything else gives 500 with plain text. Each test
 * calls forgotPassword, waits until the LiveData holds a value, and checks which response kind
 * arrived.
 */
package com.melmelin.allernlearning.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import com.melmelin.allernlearning.api.network_responses.GenericResponse;
import com.melmelin.allernlearning.di.AppModule;
import com.melmelin.allernlearning.utils.ApiEmptyResponse;
import com.melmelin.allernlearning.utils.ApiErrorResponse;
import com.melmelin.allernlearning.utils.ApiSuccessResponse;
import com.melmelin.allernlearning.utils.GenericApiResponse;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app's Retrofit service, built as AppModule builds it, turns HTTP answers into the three responses. */
@RunWith(RobolectricTestRunner.class)
public class AllernServiceTest {

    private HttpServer server;
    private AllernService service;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress; a backlog
        // of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/User/ForgotPassword", exchange -> {
            // Strips only the "UserName=" prefix from the raw query, so "UserName=ok" becomes
            // "ok"; any other parameter would stay in the string and fall to the 500 case.
            String user = exchange.getRequestURI().getQuery().replace("UserName=", "");
            byte[] body = ("ok".equals(user) ? "{\"isSuccess\":true,\"message\":\"sent\",\"other\":1}" : "server down")
                    .getBytes(StandardCharsets.UTF_8);
            int code = "ok".equals(user) ? 200 : "empty".equals(user) ? 204 : 500;
            // For HttpServer, a length of -1 means no body follows, which a 204 needs; the next
            // line then skips writing the body.
            exchange.sendResponseHeaders(code, code == 204 ? -1 : body.length);
            if (code != 204) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set before the Retrofit builder is made; the trailing slash keeps relative paths such as
        // User/ForgotPassword under the server root.
        System.setProperty("allern.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        service = AppModule.provideRetrofitBuilder(AppModule.provideGsonBuilder(), RuntimeEnvironment.getApplication())
                .build().create(AllernService.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Observing forever makes the LiveData active. The loop then polls up to 500 times, 10 ms
     * apart (about five seconds), and idles the main looper each round so posted values land. It
     * returns null if nothing arrived in time.
     */
    private static <T> T await(LiveData<T> live) throws InterruptedException {
        live.observeForever(value -> { });
        for (int i = 0; i < 500 && live.getValue() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return live.getValue();
    }

    @Test
    public void successBodyIsParsedWithExposedFields() throws Exception {
        GenericApiResponse<GenericResponse> r = await(service.forgotPassword("ok"));
        // The cast throws ClassCastException if the answer is any other response kind.
        GenericResponse body = ((ApiSuccessResponse<GenericResponse>) r).getBody();
        assertTrue(body.isSuccess());
        assertEquals("sent", body.getMessage());
    }

    @Test
    public void serverErrorCarriesItsMessage() throws Exception {
        GenericApiResponse<GenericResponse> r = await(service.forgotPassword("fail"));
        assertEquals("server down", ((ApiErrorResponse<GenericResponse>) r).getErrorMessage());
    }

    @Test
    public void noContentIsEmpty() throws Exception {
        assertTrue(await(service.forgotPassword("empty")) instanceof ApiEmptyResponse);
    }
}
