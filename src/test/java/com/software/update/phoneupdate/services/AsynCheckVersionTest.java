/*
 * Tests AsynCheckVersion against a local HttpServer that serves a store-like details page. Before
 * each test, the system property store.details.url, a format with %s for the package, is pointed
 * at that server, and it is cleared after the test. The known package gets a page where the
 * version follows the Current Version label. Any other path gets the server's 404 and must give
 * NotFoundApp, and a closed port must give null.
 */
package com.software.update.phoneupdate.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AsynCheckVersionTest {
    private HttpServer server;

    @Before
    public void serveStorePages() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress when
        // building the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/details/com.example.known", exchange -> {
            byte[] page = ("<html><div>Updated</div><div>May 1, 2024</div>\n"
                    + "<div class=\"k\">Current Version</div><span><div>2.4.1</div></span></html>")
                    .getBytes(StandardCharsets.UTF_8);
            // The declared length is the byte length of the UTF-8 page, so the client reads
            // exactly the page.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        System.setProperty("store.details.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/details/%s");
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("store.details.url");
    }

    @Test
    public void readsTheVersionAfterItsLabel() throws Exception {
        assertEquals("2.4.1", new AsynCheckVersion().execute("com.example.known").get());
    }

    @Test
    public void missingPageIsNotFoundApp() throws Exception {
        assertEquals("NotFoundApp", new AsynCheckVersion().execute("com.example.gone").get());
    }

    @Test
    public void unreachableStoreGivesNull() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once gives a port that normally has no
        // listener, so the connection is refused and the task yields null.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("store.details.url", "http://127.0.0.1:" + closedPort + "/details/%s");

        assertNull(new AsynCheckVersion().execute("com.example.known").get());
    }
}
