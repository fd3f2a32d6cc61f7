package com.sylador.creditcard.server;

import com.sylador.creditcard.crypto.Base64Util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.net.URLConnection;
import java.nio.file.Files;

/**
 * Stand-in for the bank's backend (the app's servers server.example, app.example and the other
 * host names of stubs/hosts, all mapped to 127.0.0.1): one HTTP server on 127.0.0.1:8080.
 * It performs the app's handshake and answers the actions of /service/commonInterface from the
 * bank's data, seeded from data/bank-seed.json and kept in memory. Any other path is served as a
 * file from data/web/ (the pages and pictures the app downloads, plain placeholders).
 * <p>
 * Tests call {@link #start()} once per JVM (it does nothing after the first call).
 */
public final class BankServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8080;
    // set while a server runs in this JVM (seen from every class loader)
    private static final String RUNNING = "creditcard.bankServer.running";

    private static BankServer instance;

    private final Bank bank;
    private final Handshake handshake;
    private final CommonInterface commonInterface;
    private final PhotoUpload photoUpload;
    private final HttpListener listener;

    private BankServer() throws Exception {
        bank = new Bank(new java.io.File(Bank.dataDir(), "bank-seed.json"));
        handshake = new Handshake(bank, Bank.dataDir());
        commonInterface = new CommonInterface(handshake, bank);
        photoUpload = new PhotoUpload(handshake, bank);
        listener = new HttpListener(HOST, PORT, new HttpListener.Handler() {
            public HttpListener.Response handle(HttpListener.Request request) throws Exception {
                HttpListener.Response response = route(request);
                System.out.println("[bank-server] " + request.method + " " + request.header("Host")
                        + request.path + " -> " + response.status);
                return response;
            }
        });
    }

    /**
     * Starts the server unless this JVM already runs one. Returns the server started here, or
     * null when another class loader (another Robolectric sandbox) started it.
     */
    public static synchronized BankServer start() {
        if (instance != null)
            return instance;
        if (System.getProperty(RUNNING) != null)
            return null;
        try {
            BankServer server = new BankServer();
            server.listener.start();
            System.setProperty(RUNNING, "true");
            instance = server;
            return server;
        } catch (BindException e) {
            throw new IllegalStateException("port " + PORT + " is in use", e);
        } catch (Exception e) {
            throw new IllegalStateException("the stand-in bank server did not start", e);
        }
    }

    /** Stops the server started in this JVM, so that the app finds nobody at the address. */
    public static synchronized void stop() throws IOException {
        if (instance == null)
            return;
        instance.listener.stop();
        instance = null;
        System.clearProperty(RUNNING);
    }

    /** The bank's in-memory data, for tests that check what an action changed. */
    public Bank bank() {
        return bank;
    }

    private HttpListener.Response route(HttpListener.Request request) throws Exception {
        // the app asks for "//user/handshake" with a doubled slash
        String path = request.path.replaceAll("/+", "/");
        if (path.equals("/user/hello")) {
            Session session = handshake.hello(handshakeBody(request));
            return octets(session.helloReply)
                    .header("Set-Cookie", "session_id=" + session.id + "; Path=/")
                    .header("Set-Cookie", "gdid=" + session.gdid + "; Path=/");
        }
        if (path.equals("/user/exchange")) {
            Session session = handshake.session(CommonInterface.sessionId(cookie(request)));
            if (session == null)
                return new HttpListener.Response(403, "text/plain; charset=UTF-8", "no session".getBytes("UTF-8"));
            return octets(handshake.exchange(session, handshakeBody(request)));
        }
        if (path.equals("/user/handshake"))
            return octets(handshake.resume());
        if (path.equals("/service/commonInterface")) {
            String reply = commonInterface.handle(cookie(request), request.header("X-Emp-Signature"), request.body);
            return new HttpListener.Response(200, "text/plain; charset=UTF-8", reply.getBytes("UTF-8"));
        }
        if (path.equals("/ebank/photo_ets")) {
            String reply = photoUpload.handle(cookie(request), request.header("X-Emp-Signature"), request.header("others"), request.body);
            return new HttpListener.Response(200, "text/plain; charset=UTF-8", reply.getBytes("UTF-8"));
        }
        if (path.startsWith("/upload/")) {
            File upload = new File(uploads(), path.substring("/upload/".length()));
            if (upload.isFile())
                return new HttpListener.Response(200, "image/jpeg", Files.readAllBytes(upload.toPath()));
        }
        File file = new File(new File(Bank.dataDir(), "web"), path);
        if (!path.contains("..") && file.isFile()) {
            byte[] content = Files.readAllBytes(file.toPath());
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (type == null) // a page without an extension, such as /app/test_a
                type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(content));
            return new HttpListener.Response(200, type != null ? type : "application/octet-stream", content);
        }
        return new HttpListener.Response(404, "text/plain; charset=UTF-8", ("no such page: " + path).getBytes("UTF-8"));
    }

    /**
     * The Qiniu stand-in's storage on this machine (as UploadManager keeps it: a folder per
     * bucket); its files are served at /upload/BUCKET/KEY.
     */
    public static File uploads() {
        return new File(System.getProperty("qiniu.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "qiniu").getPath()));
    }

    private static byte[] handshakeBody(HttpListener.Request request) throws IOException {
        return Base64Util.decodeToBytes(new String(request.body, "US-ASCII"));
    }

    private static String cookie(HttpListener.Request request) {
        String cookie = request.header("Cookie");
        return cookie != null ? cookie : request.header("X-Emp-Cookie");
    }

    // exactly this type: the app takes anything else for text
    private static HttpListener.Response octets(byte[] body) {
        return new HttpListener.Response(200, "application/octet-stream", body);
    }
}
