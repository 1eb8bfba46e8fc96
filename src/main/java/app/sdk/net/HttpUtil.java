/*
 * Performs one blocking HTTP GET or POST with a 5-second connect and read timeout and returns the
 * body as a UTF-8 string. post sends a JSON body, get sends none, and both go through request.
 */
package app.sdk.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.sdk.log.AdLogger;

public class HttpUtil {
    private static final int TIMEOUT_MS = 5000;

    // 成功(HTTP 200)返回响应体，任何失败返回null
    public static String post(String url, String jsonBody) {
        return request(url, jsonBody);
    }

    public static String get(String url) {
        return request(url, null);
    }

    private static String request(String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // A non-null body is what makes this a POST; with null the connection keeps the
            // default GET method.
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            // Redirects and every other non-200 status end here without reading the body, and only
            // exceptions are logged.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) != -1; ) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            // The whole response is buffered in 4 KB chunks before decoding, so a multi-byte
            // character split across two chunks still decodes correctly.
            return buffer.toString("UTF-8");
        } catch (Exception e) {
            AdLogger.warn("http failed: " + url + " " + e);
            return null;
        } finally {
            // Runs on success, on a non-200 status and on exceptions alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
