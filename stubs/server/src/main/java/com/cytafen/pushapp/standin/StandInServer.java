// A stand-in for the app's servers, for development and tests on this machine: one HTTPS server on localhost
// (default port 8443, self-signed certificate stubs/server/keystore.p12) that plays the app API (/api/), the
// OpenID provider (/auth/realms/members) and the web portal (every other path), on in-memory state loaded from
// stubs/server/data/*.json. Start it with `java -jar stubs/server/target/pushapp-stand-in-server-1.0-runnable.jar
// [port]`, or in-process with StandInServer.start(port) ... stop().
package com.cytafen.pushapp.standin;

import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final int DEFAULT_PORT = 8443;
    /** Password of keystore.p12 (and of truststore.p12, which holds only the certificate). */
    static final String KEYSTORE_PASSWORD = "changeit";

    private final HttpsServer server;
    private final ExecutorService executor;
    private final State state;
    private final OpenIdProvider oidc;
    private final AppApi api;
    private final Portal portal;
    private final String baseUrl;
    private volatile boolean logRequests = Boolean.getBoolean("standin.log");
    private volatile boolean answering = true;

    private StandInServer(int port) throws IOException, GeneralSecurityException {
        state = new State();
        // This binds to the loopback address only, so only this machine can connect. The real
        // servers are reached over the network.
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        baseUrl = "https://localhost:" + server.getAddress().getPort();
        oidc = new OpenIdProvider(state, baseUrl);
        api = new AppApi(state, oidc);
        portal = new Portal(state, oidc);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
    }

    /** Starts a server on localhost:port (0 picks a free port); state comes fresh from the data files. */
    public static StandInServer start(int port) throws IOException {
        try {
            return new StandInServer(port);
        } catch (GeneralSecurityException e) {
            throw new IOException("stand-in server: TLS setup failed", e);
        }
    }

    /** Starts a server on the port of -Dstandin.port, or 8443. */
    public static StandInServer start() throws IOException {
        return start(Integer.getInteger("standin.port", DEFAULT_PORT));
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** e.g. https://localhost:8443 (no trailing slash). */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The mails sent through POST /api/mail, oldest first. */
    public List<Mail> outbox() {
        return List.copyOf(state.outbox);
    }

    public void clearOutbox() {
        state.outbox.clear();
    }

    /** Makes every access token issued so far invalid (401), as if it had run out; refresh tokens keep working. */
    public void expireAccessTokens() {
        oidc.expireAccessTokens();
    }

    /** Takes the navigation item with this page id out of the navigation, as the portal does when it drops a page. */
    public void dropNavigationItem(String pageId) {
        for (int i = state.navigationItems.size() - 1; i >= 0; i--) {
            if (state.navigationItems.get(i).getAsJsonObject().get("pageId").getAsString().equals(pageId)) {
                state.navigationItems.remove(i);
            }
        }
    }

    /**
     * Keeps the port but closes every request's connection unanswered, as a server that is down behind its address;
     * unlike stop(), no other run's stand-in can take the port meanwhile.
     */
    public void stopAnswering() {
        answering = false;
    }

    /** Prints one line per request to stdout (on by default from main, or with -Dstandin.log=true). */
    public void logRequests(boolean on) {
        logRequests = on;
    }

    private void dispatch(HttpExchange exchange) {
        if (!answering) {
            exchange.close();
            return;
        }
        Http h = new Http(exchange);
        try {
            if (h.path.equals("/api") || h.path.startsWith("/api/")) {
                api.handle(h);
            } else if (h.path.startsWith(OpenIdProvider.REALM + "/")) {
                oidc.handle(h);
            } else if (h.path.equals("/auth") || h.path.startsWith("/auth/")) {
                h.generic(404, 404, "Kein Realm unter " + h.path, null);
            } else if (h.path.startsWith("/stand-in/")) {
                standIn(h);
            } else {
                portal.handle(h);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                h.generic(500, 500, "Fehler im Stand-in: " + e, null);
            } catch (IOException | RuntimeException ignored) {
                // the answer was already under way
            }
        } finally {
            exchange.close();
            if (logRequests) {
                System.out.println(h.method + " " + exchange.getRequestURI() + " -> " + exchange.getResponseCode());
            }
        }
    }

    /** The server's own calls: the outbox (GET, DELETE) and expiring the access tokens. */
    private void standIn(Http h) throws IOException {
        if (h.path.equals("/stand-in/outbox") && h.method.equals("GET")) {
            JsonArray mails = new JsonArray();
            state.outbox.forEach(mail -> mails.add(mail.toJson()));
            h.json(200, mails);
        } else if (h.path.equals("/stand-in/outbox") && h.method.equals("DELETE")) {
            clearOutbox();
            h.generic(200, 200, "Postausgang geleert", null);
        } else if (h.path.equals("/stand-in/expire-access-tokens") && h.method.equals("POST")) {
            expireAccessTokens();
            h.generic(200, 200, "Alle Zugangstokens abgelaufen", null);
        } else {
            h.generic(404, 404, "Unbekannt: " + h.method + " " + h.path, null);
        }
    }

    /** The key pair and certificate of keystore.p12 (packed into the jar), or of the file -Dstandin.keystore names. */
    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        String file = System.getProperty("standin.keystore");
        try (InputStream in = file != null ? new FileInputStream(file)
                : StandInServer.class.getResourceAsStream("/standin/keystore.p12")) {
            if (in == null) throw new IOException("standin/keystore.p12 is not on the class path");
            keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        // The certificate is self-signed, so a client connects only if it trusts truststore.p12. A
        // client that relies on the platform's default trust store rejects it, which it would not
        // do with the real servers' certificates.
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** Arguments: [port] (or -Dstandin.port); default 8443. */
    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", DEFAULT_PORT);
        StandInServer server = start(port);
        server.logRequests(true);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        String base = server.baseUrl();
        System.out.println("Stand-in server: " + base + "/");
        System.out.println("  app API:   " + base + "/api/  (e.g. " + base + "/api/navigation/AKTUELLES)");
        System.out.println("  OpenID:    " + base + OpenIdProvider.REALM + "/.well-known/openid-configuration");
        System.out.println("  portal:    " + base + "/member-app/mehr/impressum");
        System.out.println("  outbox:    " + base + "/stand-in/outbox");
        for (State.User user : server.state.users.values()) {
            System.out.println("  user:      " + user.login + " / " + user.password + "  " + user.authorizationGroups);
        }
    }
}
