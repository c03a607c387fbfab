package com.software.update.phoneupdate.services;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The store check against an HTTP store host: the version after the label, 404 as unpublished. */
@RunWith(RobolectricTestRunner.class)
public class AsynCheckVersionTest {
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("store.details.url");
    }

    @Test
    public void readsTheVersionFromAServedPageAndA404AsUnpublished() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] page = "<div>Current Version</div><span> 4.2.1 </span>".getBytes(StandardCharsets.UTF_8);
            boolean known = exchange.getRequestURI().getQuery().equals("id=com.example.fresh");
            exchange.sendResponseHeaders(known ? 200 : 404, known ? page.length : -1);
            if (known) {
                exchange.getResponseBody().write(page);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("store.details.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/details?id=%s");

        assertEquals("4.2.1", new AsynCheckVersion().execute("com.example.fresh").get());
        assertEquals("NotFoundApp", new AsynCheckVersion().execute("com.example.gone").get());
    }
}
