// Stand-in for the Alexa device-preferences service (https://pitangui.amazon.com/api/device-preferences,
// an Amazon server that can't be had here): an HTTP server on 127.0.0.1 that keeps each device's
// preferences in memory. Set the system property com.amazon.frank.alexa.host
// (DevicePreferencesGetTask.HOST_PROPERTY) to getUrl() to point the app at it.
package com.amazon.alexa.devicepreferences;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers GET /api/device-preferences with {"devicePreferences": [...]} (all devices) and
 * PUT /api/device-preferences/&lt;serial&gt; with a device's new preferences as the JSON body.
 */
public final class DevicePreferencesServer implements Closeable {
    private static final String PATH = "/api/device-preferences";

    private final HttpServer mServer;
    /** Each device's preferences by serial number, in the order the devices were added. */
    private final Map<String, JSONObject> mPreferences = new LinkedHashMap<>();

    /**
     * Starts the server on a free port of 127.0.0.1.
     */
    public DevicePreferencesServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext(PATH, this::handle);
        mServer.start();
    }

    /**
     * @return the scheme, host and port of the server, e.g. "http://127.0.0.1:40123"
     */
    public String getUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /**
     * Adds or replaces a device's preferences, as the device's owner would set them.
     *
     * @param preferences the preferences, holding the device's "deviceSerialNumber"
     */
    public synchronized void putDevice(JSONObject preferences) throws JSONException {
        mPreferences.put(preferences.getString("deviceSerialNumber"), preferences);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        try {
            if ("GET".equals(method) && PATH.equals(path)) {
                JSONArray devices = new JSONArray();
                synchronized (this) {
                    for (JSONObject device : mPreferences.values()) {
                        devices.put(device);
                    }
                }
                respond(exchange, 200, new JSONObject().put("devicePreferences", devices).toString());
            } else if ("PUT".equals(method) && path.startsWith(PATH + "/")) {
                String serial = path.substring(PATH.length() + 1);
                JSONObject body = new JSONObject(read(exchange.getRequestBody()));
                synchronized (this) {
                    // Only a known device can be changed, and only under its own serial number.
                    if (!mPreferences.containsKey(serial) || !serial.equals(body.optString("deviceSerialNumber"))) {
                        respond(exchange, 404, "{}");
                        return;
                    }
                    mPreferences.put(serial, body);
                }
                respond(exchange, 200, "{}");
            } else {
                respond(exchange, 405, "{}");
            }
        } catch (JSONException e) {
            respond(exchange, 400, "{}");
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static void respond(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Stops the server.
     */
    @Override
    public void close() {
        mServer.stop(0);
    }
}
