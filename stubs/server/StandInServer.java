// Stand-in for the app's REST backend (service): a small HTTPS server on the loopback, state in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The backend the app calls, on 127.0.0.x port 9999 (also 443 and 8080 when free), with a self-signed
 * certificate made by keytool on first start. The app's URLs are left as they are: the host names they
 * use are pointed at the server through a hosts file (jdk.net.hosts.file) and the certificate is
 * trusted through a trust store (javax.net.ssl.trustStore). Both system properties are read from the
 * command line when given (their files are written here); otherwise they are set here, which only
 * works when nothing in the JVM has resolved a host name yet.
 * Endpoints: every class server.AREA.*Endpoints on the class path (see README.md).
 */
public final class StandInServer {
    /** Host names of the app's base URLs (NetworkApiKt, HttpRequestUrlUtils, BuildConfig, ApiConstants). */
    public static final String[] HOSTS = {
            "service.example", "app.example", "portal.example", "api.example", "api-host.example",
            "api.vendor.example", "app.vendor.example", "apptest.vendor.example", "h5.vendor.example",
            "api.teaching.example", "app.company.example", "apptest.company.example", "enapp.company.example",
            "enapptest.company.example", "api-app.company.example", "app.maker.example", "assets.example",
            "support.example", "obs.example", "landanex.obs.example"};
    public static final int PORT = 9999;
    private static final int[] EXTRA_PORTS = {443, 8080};
    private static final String PASSWORD = "changeit";

    private static final String STOP_KEY = "standin.server.stop";
    private static final String ADDRESS_KEY = "standin.server.address";
    private static StandInServer running;

    public final Router router = new Router();
    public final State state = new State();
    private final List<HttpsServer> servers = new ArrayList<>();
    private ExecutorService executor;
    private InetAddress address;

    private StandInServer() {
    }

    /**
     * Starts the server (later calls return the running one). Each Robolectric sandbox loads this class
     * anew: a start from another sandbox first stops the server an earlier one left running, and takes
     * its address again, since the JVM keeps host-name lookups cached.
     */
    public static synchronized StandInServer start() throws Exception {
        if (running == null) {
            Object previous = System.getProperties().get(STOP_KEY);
            if (previous instanceof Runnable) ((Runnable) previous).run();
            StandInServer s = new StandInServer();
            try {
                s.open();
            } catch (Exception e) {
                s.stop();
                throw e;
            }
            running = s;
            System.getProperties().put(STOP_KEY, (Runnable) s::stop);
            System.setProperty(ADDRESS_KEY, s.address.getHostAddress());
            Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        }
        return running;
    }

    public InetAddress address() {
        return address;
    }

    public synchronized void stop() {
        for (HttpsServer s : servers) s.stop(0);
        servers.clear();
        if (executor != null) executor.shutdownNow();
    }

    private void open() throws Exception {
        File dir = workDir();
        // before anything touches InetAddress: the JDK reads this property once, when InetAddress loads
        File hostsFile = new File(System.getProperty("jdk.net.hosts.file", new File(dir, "hosts").getPath()));
        System.setProperty("jdk.net.hosts.file", hostsFile.getPath());
        File keyFile = new File(dir, "server.p12");
        if (!keyFile.isFile()) makeKey(keyFile);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyFile)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext tls = tlsContext();
        tls.init(kmf.getKeyManagers(), null, null);
        writeTrustStore(keys.getCertificate("stand-in"), dir);

        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        bind(tls);
        writeHostsFile(hostsFile);
        discoverEndpoints();
        state.log("listening on " + address.getHostAddress() + ":" + PORT + " for " + String.join(", ", HOSTS));
    }

    /**
     * Conscrypt when it is on the class path (Robolectric installs it as the JVM's first security provider,
     * after which the JDK's own TLS fails on Conscrypt's EC parameters), else the JDK's TLS.
     */
    private static SSLContext tlsContext() throws Exception {
        try {
            Provider conscrypt = (Provider) Class.forName("org.conscrypt.OpenSSLProvider").getDeclaredConstructor().newInstance();
            return SSLContext.getInstance("TLS", conscrypt);
        } catch (ReflectiveOperationException | LinkageError e) {
            return SSLContext.getInstance("TLS");
        }
    }

    private static File workDir() throws IOException {
        String hosts = System.getProperty("jdk.net.hosts.file");
        File dir = hosts != null ? new File(hosts).getAbsoluteFile().getParentFile()
                : new File(System.getProperty("standin.dir", System.getProperty("java.io.tmpdir") + "/landanex-stand-in"));
        Files.createDirectories(dir.toPath());
        return dir;
    }

    private static void makeKey(File keyFile) throws Exception {
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String h : HOSTS) san.append(",dns:").append(h);
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stand-in server", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", keyFile.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    private static void writeTrustStore(Certificate cert, File dir) throws Exception {
        String path = System.getProperty("javax.net.ssl.trustStore");
        if (path == null) {
            path = new File(dir, "trust.p12").getPath();
            System.setProperty("javax.net.ssl.trustStore", path);
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
        File file = new File(path);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("stand-in", cert);
        try (OutputStream out = new FileOutputStream(file)) {
            trust.store(out, PASSWORD.toCharArray());
        }
    }

    /** Binds 127.0.0.2, .3, ... : the first loopback address whose port 9999 is free (parallel runs each get one). */
    private void bind(SSLContext tls) throws IOException {
        String before = System.getProperty(ADDRESS_KEY);
        int first = before == null ? 2 : InetAddress.getByName(before).getAddress()[3] & 0xff;
        for (int i = 0; i < 253 && servers.isEmpty(); i++) {
            int last = 2 + (first - 2 + i) % 253;
            InetAddress a = InetAddress.getByAddress(new byte[]{127, 0, 0, (byte) last});
            try {
                servers.add(listen(tls, a, PORT));
                address = a;
            } catch (BindException busy) {
                // taken by another run: try the next address
            }
        }
        if (servers.isEmpty()) throw new BindException("no free loopback address for port " + PORT);
        for (int port : EXTRA_PORTS) {
            try {
                servers.add(listen(tls, address, port));
            } catch (IOException | SecurityException ignored) {
                // optional ports (H5 pages, device-gather test host)
            }
        }
    }

    private HttpsServer listen(SSLContext tls, InetAddress a, int port) throws IOException {
        HttpsServer s = HttpsServer.create(new InetSocketAddress(a, port), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(tls));
        s.setExecutor(executor);
        s.createContext("/", this::serve);
        s.start();
        return s;
    }

    private void writeHostsFile(File file) throws IOException {
        String lines = "127.0.0.1 localhost\n" + address.getHostAddress() + " " + String.join(" ", HOSTS) + "\n";
        Files.write(file.toPath(), lines.getBytes(StandardCharsets.US_ASCII));
        InetAddress seen;
        try {
            seen = InetAddress.getByName(HOSTS[0]);
        } catch (IOException e) {
            seen = null;
        }
        if (!address.equals(seen)) {
            throw new IllegalStateException("host names were resolved before the stand-in server set jdk.net.hosts.file:"
                    + " pass -Djdk.net.hosts.file=" + file + " on the JVM command line");
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Response response;
        String path = ex.getRequestURI().getPath();
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host != null && host.contains(":")) host = host.substring(0, host.indexOf(':'));
            byte[] raw = ex.getRequestBody().readAllBytes();
            // object storage addresses a bucket by host name (<bucket>.obs.example): its objects are routed under obs/<bucket>/
            if (host != null && host.endsWith(".obs.example")) path = "/obs/" + host.substring(0, host.indexOf('.')) + path;
            Request request = new Request(ex.getRequestMethod(), host, path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), raw, state);
            synchronized (state) { // requests arrive on several threads; the stores are plain collections
                response = router.dispatch(request);
            }
        } catch (Exception e) {
            response = Response.status(500, String.valueOf(e));
        }
        state.log(ex.getRequestMethod() + " " + path + " -> " + response.status);
        byte[] body = response.body;
        ex.getResponseHeaders().set("Content-Type", response.contentType);
        ex.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Registers every class server.AREA.*Endpoints found on the class path, in name order. */
    private void discoverEndpoints() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        ClassLoader loader = StandInServer.class.getClassLoader();
        Enumeration<URL> roots = loader.getResources("server");
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] areas = new File(url.toURI()).listFiles(File::isDirectory);
                if (areas == null) continue;
                for (File area : areas) {
                    File[] files = area.listFiles((d, n) -> n.endsWith("Endpoints.class"));
                    if (files == null) continue;
                    for (File f : files) names.add("server." + area.getName() + "." + f.getName().replace(".class", ""));
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarURLConnection conn = (JarURLConnection) url.openConnection();
                conn.setUseCaches(false);
                try (JarFile jar = conn.getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.matches("server/[^/]+/[^/$]+Endpoints\\.class")) names.add(n.replace('/', '.').replace(".class", ""));
                    }
                }
            }
        }
        for (String name : names) {
            Class<?> c = Class.forName(name, true, loader);
            if (Endpoints.class.isAssignableFrom(c)) {
                ((Endpoints) c.getDeclaredConstructor().newInstance()).register(router, state);
            }
        }
    }

    /** Runs the server alone until killed, e.g. for a look with curl --resolve. */
    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }
}
