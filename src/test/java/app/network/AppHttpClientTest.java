/*
 * Runs AppHttpClient.get against a local JDK HttpServer on the loopback address. It checks what
 * reaches the server, what the handler receives and what is logged under AppRequest. Requests
 * finish on other threads, so results collect in thread-safe lists and awaitLog waits until the
 * handler has answered. The server answers 500 on /fail and 200 on every other path, always with
 * the body pong.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import app.model.SdkConfig;

import com.lzy.okgo.model.HttpParams;
import com.niuen.sdklib.open.NiuEnGameInfo;
import com.niuen.sdklib.sdk.util.ActivityHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppHttpClientTest {
    /**
     * The server and callback threads add to these lists while the test thread reads them, which
     * is why CopyOnWriteArrayList is used.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> answers = new CopyOnWriteArrayList<>();
    private final ResponseHandler handler = new ResponseHandler() {
        @Override
        public void onSuccess(String body) {
            answers.add("success:" + body);
        }

        @Override
        public void onFailure(int code, String message) {
            // Only the code is recorded, so the tests compare failure codes, not messages.
            answers.add("failure:" + code);
        }
    };
    private HttpServer server;
    private String base;
    private Application app;

    @Before
    public void startServerAndGame() throws Exception {
        // Port 0 lets the system pick a free port, and the port it chose is read back into base.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Records the path with its query, and whether the client sent the User-Agent1 header.
            requests.add(exchange.getRequestURI() + " ua:" + exchange.getRequestHeaders().containsKey("User-Agent1"));
            byte[] body = "pong".getBytes();
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();

        app = RuntimeEnvironment.getApplication();
        ActivityHelper.setGlobalApplicationContext(app);
        SdkConfig.instance = null;
        SdkConfig.getInstance().setGameInfo(new NiuEnGameInfo());
        // Debug mode is on so that the AppRequest log the tests read is written.
        SdkConfig.getInstance().setDebugMode(true);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String awaitLog() throws InterruptedException {
        // Waits at most 200 times 50 ms, which is 10 seconds. Because the log is read only after
        // the handler has answered, the log must be written before the handler is called.
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // get(0) throws when there is no entry, which fails the test.
        return ShadowLog.getLogsForTag("AppRequest").get(0).msg;
    }

    @Test
    public void getSendsParamsAndIdentificationAndHandsOnTheAnswer() throws Exception {
        HttpParams params = new HttpParams();
        params.put("role", "a b");

        AppHttpClient.get(app, base + "/ping", params, handler);

        String log = awaitLog();
        // On success the log starts with the branch name and the URL, and ends with -200 and the
        // body.
        assertTrue(log, log.startsWith("AppGet:onSuccess\nurl:" + base + "/ping\n"));
        assertTrue(log, log.endsWith("-200\npong"));
        // A space in a parameter goes into the query as %20, and the User-Agent1 header is
        // present.
        assertEquals("[/ping?role=a%20b ua:true]", requests.toString());
        assertEquals("[success:pong]", answers.toString());
    }

    @Test
    public void errorStatusGoesToOnError() throws Exception {
        AppHttpClient.get(app, base + "/fail", new HttpParams(), handler);

        String log = awaitLog();
        assertTrue(log, log.startsWith("AppGet:onError\nurl:" + base + "/fail\n"));
        // On error the log ends with the status and no body.
        assertTrue(log, log.endsWith("-500"));
        assertEquals("[failure:500]", answers.toString());
    }

    @Test
    public void noActiveNetworkSendsNothingAndTellsTheHandler() throws Exception {
        // With no active network, the client is expected to send nothing.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        AppHttpClient.get(app, base + "/ping", new HttpParams(), handler);

        // Waits 300 ms so that a request, if one had been sent, would reach the server before the
        // checks.
        Thread.sleep(300);
        assertTrue(requests.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("AppRequest").isEmpty());
        // The handler gets failure code 0, and nothing is logged.
        assertEquals("[failure:0]", answers.toString());
    }
}
