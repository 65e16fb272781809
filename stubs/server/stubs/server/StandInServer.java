// Stand-in for the app's server (which can't be had here). One call, StandInServer.start(), makes a
// certificate for the hosts the app's code names, trusts it JVM-wide (javax.net.ssl.trustStore) and
// becomes the JVM's proxy (https.proxyHost/proxyPort, http.*), so the app's unchanged OkHttp/Retrofit
// client reaches it; hosts it does not serve are refused, so nothing leaves the machine.
package stubs.server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

public final class StandInServer {
    /** Base URL of the API (AdConfig.getApiBaseUrl). */
    public static final String API_HOST = "api.sample-host.example";
    /** registerUser and validateRegistration (absolute URLs in SmartAddApi). */
    public static final String BACKEND_HOST = "api.backend.example";
    private static final String BACKEND_PREFIX = "api/cxf/rest/";
    /** DefaultGenericRepository's ping. */
    public static final String PING_HOST = "ping-host.example";
    /** Ad media, impression tags, landing pages and the demo pools of AdsDownloadLogic. */
    public static final String ADS_HOST = "ads.example";
    private static final List<String> HOSTS = List.of(API_HOST, BACKEND_HOST, PING_HOST, ADS_HOST);
    private static final String TRUST_STORE_PASSWORD = "changeit";
    private static final String[] PROPERTIES = {
        "javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword",
        "https.proxyHost", "https.proxyPort", "http.proxyHost", "http.proxyPort"};

    /** One certificate per JVM, so a client built against an earlier stand-in still trusts a later one. */
    private static HeldCertificate certificate;
    private static Path trustStore;
    private static Path certificatePem;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> savedProperties = new HashMap<>();
    private final Map<String, List<String>> received = new LinkedHashMap<>();
    private final List<String> impressions = new ArrayList<>();
    private final Map<String, Deque<Integer>> failures = new HashMap<>();
    private final Consumer<String> log;
    private final StandInData data = new StandInData();
    private final StandInState state;

    private StandInServer(Consumer<String> log) {
        this.log = log;
        this.state = new StandInState(data, ADS_HOST, log);
    }

    /** Starts the stand-in on 127.0.0.1 and points the JVM's trust store and proxy at it. */
    public static StandInServer start() throws IOException {
        return start(line -> { });
    }

    private static StandInServer start(Consumer<String> log) throws IOException {
        StandInServer s = new StandInServer(log);
        HeldCertificate cert = certificate();
        javax.net.ssl.SSLSocketFactory tls = new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory();
        // Sets up the TLS classes of the provider that made this factory now: Robolectric puts
        // Conscrypt first among the providers for each test, and a JDK TLS engine first used after
        // that fails its set-up on Conscrypt's EC parameters.
        tls.createSocket().close();
        s.server.useHttps(tls, true);
        s.server.setProtocols(List.of(Protocol.HTTP_1_1));
        s.server.setDispatcher(s.new Routes());
        s.server.start(InetAddress.getByName("127.0.0.1"), 0);
        String port = String.valueOf(s.server.getPort());
        s.set("javax.net.ssl.trustStore", trustStore.toString());
        s.set("javax.net.ssl.trustStoreType", "PKCS12");
        s.set("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
        s.set("https.proxyHost", "127.0.0.1");
        s.set("https.proxyPort", port);
        s.set("http.proxyHost", "127.0.0.1");
        s.set("http.proxyPort", port);
        return s;
    }

    /** Stops it and puts the JVM's trust store and proxy settings back; the next start() begins with no state. */
    public void stop() throws IOException {
        server.shutdown();
        for (String name : PROPERTIES) {
            String old = savedProperties.get(name);
            if (old == null) System.clearProperty(name);
            else System.setProperty(name, old);
        }
    }

    public int port() {
        return server.getPort();
    }

    /** The SMS code last sent to msisdn and not yet used; null when none is waiting. */
    public String smsCodeFor(String msisdn) {
        return state.smsCodeFor(msisdn);
    }

    /** The next validateRegistration of msisdn cancels a pending account deletion (HTTP 201). */
    public void scheduleAccountDeletion(String msisdn) {
        state.scheduleAccountDeletion(msisdn);
    }

    /**
     * The bodies of the requests the stand-in accepted (2xx) at path, oldest first. path is relative
     * to the API base URL ("users/transaction-unknown", "adHistory"); registerUser and
     * validateRegistration are "users/registerUser" and "users/validateRegistration"; other hosts
     * use their own path ("ping", "media/ad.png").
     */
    public synchronized List<String> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, Collections.emptyList()));
    }

    /** The impression-tag URLs requested, oldest first. */
    public synchronized List<String> impressions() {
        return new ArrayList<>(impressions);
    }

    /** The next request at path (as in received) is answered with code and a "message" body. */
    public synchronized void failNext(String path, int code) {
        failures.computeIfAbsent(path, p -> new ArrayDeque<>()).add(code);
    }

    private void set(String name, String value) {
        savedProperties.put(name, System.getProperty(name));
        System.setProperty(name, value);
    }

    private static synchronized HeldCertificate certificate() throws IOException {
        if (certificate == null) {
            HeldCertificate.Builder builder = new HeldCertificate.Builder().commonName(API_HOST);
            for (String host : HOSTS) builder.addSubjectAlternativeName(host);
            HeldCertificate cert = builder.build();
            try {
                KeyStore store = KeyStore.getInstance("PKCS12");
                store.load(null, null);
                store.setCertificateEntry("stand-in", cert.certificate());
                Path path = Files.createTempFile("stand-in-trust", ".p12");
                try (OutputStream out = Files.newOutputStream(path)) {
                    store.store(out, TRUST_STORE_PASSWORD.toCharArray());
                }
                Path pem = Files.createTempFile("stand-in-cert", ".pem");
                Files.writeString(pem, cert.certificatePem());
                path.toFile().deleteOnExit();
                pem.toFile().deleteOnExit();
                trustStore = path;
                certificatePem = pem;
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            certificate = cert;
        }
        return certificate;
    }

    private final class Routes extends Dispatcher {
        /** With a tunnel proxy, MockWebServer asks this after each CONNECT: go on with TLS. */
        @Override
        public MockResponse peek() {
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }

        @Override
        public MockResponse dispatch(RecordedRequest r) {
            if ("CONNECT".equals(r.getMethod())) {
                String target = r.getRequestLine().split(" ")[1];
                String host = target.substring(0, target.lastIndexOf(':'));
                if (HOSTS.contains(host)) return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                log.accept("refused CONNECT " + target);
                return refused();
            }
            if (r.getHandshake() == null) {
                // A plain http:// request through the proxy: nothing here serves one.
                log.accept("refused " + r.getRequestLine());
                return refused();
            }
            String host = r.getHeader("Host");
            if (host == null) host = r.getHeader(":authority");
            if (host == null) return new MockResponse().setResponseCode(400);
            if (host.contains(":")) host = host.substring(0, host.indexOf(':'));
            HttpUrl url = HttpUrl.parse("https://" + host + r.getPath());
            String path = url.encodedPath().substring(1);
            if (host.equals(BACKEND_HOST) && path.startsWith(BACKEND_PREFIX)) path = path.substring(BACKEND_PREFIX.length());
            String body = r.getBody().readUtf8();
            StandInState.Reply reply;
            Integer failure;
            synchronized (StandInServer.this) {
                Deque<Integer> queue = failures.get(path);
                failure = queue == null ? null : queue.poll();
            }
            try {
                reply = failure != null ? StandInState.Reply.error(failure, "Failure requested by the test")
                    : route(host, r.getMethod(), path, url, r, body);
            } catch (IOException | RuntimeException e) {
                reply = StandInState.Reply.error(500, String.valueOf(e));
            }
            if (reply == null) reply = StandInState.Reply.error(404, "No such endpoint");
            log.accept(r.getMethod() + " https://" + host + r.getPath() + " -> " + reply.code);
            if (reply.code >= 200 && reply.code < 300) {
                synchronized (StandInServer.this) {
                    received.computeIfAbsent(path, p -> new ArrayList<>()).add(body);
                }
            }
            MockResponse response = new MockResponse().setResponseCode(reply.code)
                .setHeader("Content-Type", reply.contentType).setBody(new Buffer().write(reply.body));
            reply.headers.forEach(response::setHeader);
            return response;
        }

        private StandInState.Reply route(String host, String method, String path, HttpUrl url, RecordedRequest r, String body)
                throws IOException {
            switch (host) {
                case API_HOST:
                    return state.api(method, path, url, r.getHeaders(), body);
                case BACKEND_HOST:
                    if (method.equals("POST") && path.equals("users/registerUser")) return state.registerUser(url);
                    if (method.equals("POST") && path.equals("users/validateRegistration")) return state.validateRegistration(url);
                    return null;
                case PING_HOST:
                    return method.equals("GET") && path.equals("ping") ? new StandInState.Reply(200, new byte[0], "text/plain") : null;
                case ADS_HOST:
                    if (!method.equals("GET")) return null;
                    if (path.startsWith("media/")) return media(path.substring("media/".length()));
                    if (path.startsWith("demo/")) return state.demoAds(r.getHeaders());
                    if (path.startsWith("landing/")) {
                        byte[] page = "<!DOCTYPE html><html><body><p>Landing page</p></body></html>".getBytes(StandardCharsets.UTF_8);
                        return new StandInState.Reply(200, page, "text/html; charset=utf-8");
                    }
                    // Any other path is an impression tag the ads named.
                    synchronized (StandInServer.this) {
                        impressions.add(url.toString());
                    }
                    return new StandInState.Reply(200, new byte[0], "text/plain");
                default:
                    return null;
            }
        }

        private StandInState.Reply media(String name) {
            // Thumbnails carry a "_ts_<time>" part (StandInState.ads) that names no file.
            byte[] bytes = data.media(name.replaceFirst("_ts_\\d+(?=\\.)", ""));
            if (bytes == null) return StandInState.Reply.error(404, "No such file");
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".zip") ? "application/zip" : "application/octet-stream";
            return new StandInState.Reply(200, bytes, type);
        }

        /** The client closes the connection on this answer, so the TLS that peek() promised never starts. */
        private MockResponse refused() {
            return new MockResponse().setResponseCode(403).setHeader("Connection", "close");
        }
    }

    /** For a person: starts the stand-in, prints how to reach it and logs each request. */
    public static void main(String[] args) throws Exception {
        StandInServer s = start(line -> System.out.println("[stand-in] " + line));
        System.out.println("Server stand-in on 127.0.0.1:" + s.port() + " (an HTTPS proxy: CONNECT to "
            + String.join(", ", HOSTS) + "; other hosts are refused)");
        System.out.println("Trust store (PKCS12, password " + TRUST_STORE_PASSWORD + "): " + trustStore);
        System.out.println("Certificate (PEM): " + certificatePem);
        System.out.println("Try: curl --proxy http://127.0.0.1:" + s.port() + " --cacert " + certificatePem
            + " https://" + API_HOST + "/appConfig/anon-config");
        System.out.println("SMS codes are printed here as registerUser sends them. Ctrl-C stops it.");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                s.stop();
            } catch (IOException ignored) {
            }
        }));
        Thread.currentThread().join();
    }
}
