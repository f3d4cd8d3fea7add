/*
 * Stand-in for the app's backend hosts (the travel platform's API, image and web hosts named in the
 * code), which do not exist here. A MockWebServer (okhttp3 mockwebserver) set as the JVM's HTTP proxy:
 * every request to any hard-coded host or IP reaches it, is answered with the file for its path from
 * a data folder (404 when none) and is recorded. A second one, set as the HTTPS proxy, opens the
 * CONNECT tunnels of https hosts and answers inside them the same way, with the self-signed key in
 * stubs/server/backend.p12 (made once with keytool), which the JVM is told to trust while it runs.
 */
package server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

public class Backend {

    /** One request as the server received it. */
    public static class Request {
        public String method, host, path, query, body;
        public Map<String, String> form = new LinkedHashMap<>();

        public String param(String name) {
            if (form.containsKey(name)) return form.get(name);
            HttpUrl url = HttpUrl.parse("http://h/?" + (query == null ? "" : query));
            return url == null ? null : url.queryParameter(name);
        }

        @Override
        public String toString() {
            return method + " " + host + path + (query == null ? "" : "?" + query) + (body == null || body.isEmpty() ? "" : " " + body);
        }
    }

    private final File data;
    private final MockWebServer server = new MockWebServer();
    private final MockWebServer tls = new MockWebServer();
    private final List<Request> requests = new ArrayList<>();

    private static final File KEYSTORE = new File("stubs/server/backend.p12");
    private static final String PASSWORD = "backend";

    private Backend(File data) {
        this.data = data;
    }

    /** Starts the server on this machine and makes it the JVM's HTTP proxy. */
    public static Backend start(File data) throws IOException {
        final Backend backend = new Backend(data);
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                return backend.answer(recorded);
            }
        };
        backend.server.setDispatcher(dispatcher);
        backend.server.start();
        System.setProperty("http.proxyHost", backend.server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(backend.server.getPort()));
        System.setProperty("http.nonProxyHosts", "");
        backend.startTls();
        return backend;
    }

    /** The HTTPS proxy: answers CONNECT, then serves the tunnel with the stand-in's key. */
    private void startTls() throws IOException {
        SSLContext context;
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            java.security.KeyStore keyStore = java.security.KeyStore.getInstance("PKCS12");
            keyStore.load(in, PASSWORD.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, PASSWORD.toCharArray());
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(keyStore);
            context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        tls.useHttps(context.getSocketFactory(), true);
        tls.setProtocolNegotiationEnabled(false);
        tls.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                if ("CONNECT".equals(recorded.getMethod())) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
                return answer(recorded);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        tls.start();
        System.setProperty("https.proxyHost", tls.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(tls.getPort()));
        // Clients on the JVM's defaults (HttpsURLConnection, OkHttp 2 and 3) trust the stand-in's key.
        System.setProperty("javax.net.ssl.trustStore", KEYSTORE.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    private MockResponse answer(RecordedRequest recorded) {
        Request request = new Request();
        request.method = recorded.getMethod();
        String line = recorded.getRequestLine().split(" ")[1];
        HttpUrl url = line.startsWith("http") ? HttpUrl.parse(line) : null;
        request.host = url != null ? url.host() : recorded.getHeader("Host");
        request.path = url != null ? url.encodedPath() : recorded.getPath().split("\\?")[0];
        request.query = url != null ? url.encodedQuery() : (recorded.getPath().contains("?") ? recorded.getPath().split("\\?", 2)[1] : null);
        Buffer body = recorded.getBody().clone();
        request.body = body.readUtf8();
        String type = recorded.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : request.body.split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                request.form.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        synchronized (requests) {
            requests.add(request);
        }
        File file = fileFor(request.path);
        if (file == null) return new MockResponse().setResponseCode(404);
        try {
            return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())))
                    .setHeader("Content-Type", file.getName().endsWith(".png") ? "image/png" : "application/json; charset=utf-8");
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    /** The file for a path: the path itself, or with ".json", under the data folder. */
    private File fileFor(String path) {
        for (String name : new String[]{path, path + ".json"}) {
            File file = new File(data, name);
            if (file.isFile()) return file;
        }
        return null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Every request received so far, in order. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request whose path ends with the given text, or null. */
    public Request last(String pathEnd) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.endsWith(pathEnd)) return all.get(i);
        }
        return null;
    }

    public void shutdown() throws IOException {
        server.shutdown();
        tls.shutdown();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }
}
