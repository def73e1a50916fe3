// Stand-in for the connectivity-check page (http://connectivity-check.example/wifistub.html, the
// host the client library fetches to learn whether the internet is up, which can't be had here): an
// HTTP server on 127.0.0.1 that serves the page. Set the system property
// com.amazon.fcl.connectivity.url (FrankCloudClientFactoryProxy.CONNECTIVITY_CHECK_URL_PROPERTY) to
// getUrl() to have the library probe it.
package com.amazon.frank.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Answers GET /wifistub.html with the page's text.
 */
public final class ConnectivityCheckServer implements Closeable {
    private static final String PATH = "/wifistub.html";
    /** The page's text, which the library's probe looks for. */
    private static final String PAGE = "81ce4465-7167-4dcb-835b-dcc9e44c112a";

    private final HttpServer mServer;

    /**
     * Starts the server on a free port of 127.0.0.1.
     */
    public ConnectivityCheckServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext(PATH, this::handle);
        mServer.start();
    }

    /**
     * @return the page's URL, e.g. "http://127.0.0.1:40123/wifistub.html"
     */
    public String getUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + PATH;
    }

    /**
     * Stops the server.
     */
    @Override
    public void close() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] page = PAGE.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }
}
