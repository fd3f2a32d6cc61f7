/*
 * Accepts connections on one daemon acceptor thread and hands each socket to a daemon worker from
 * a cached pool, which parses one request into a Request, passes it to the Handler, turns any
 * exception thrown by it into a 500 reply, writes the Response and closes the socket.
 */
package com.sylador.creditcard.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A small HTTP/1.1 server: one request per connection, answered with Connection: close.
 * Response header names go out exactly as written: the app looks up "Set-Cookie" in a
 * case-sensitive map, and com.sun.net.httpserver would send it as "Set-cookie".
 */
final class HttpListener {
    interface Handler {
        Response handle(Request request) throws Exception;
    }

    static final class Request {
        String method;
        String path;
        String query;
        final Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        byte[] body;

        String header(String name) {
            return headers.get(name);
        }
    }

    static final class Response {
        final int status;
        final List<String[]> headers = new ArrayList<String[]>();
        final byte[] body;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.body = body;
            header("Content-Type", contentType);
        }

        Response header(String name, String value) {
            headers.add(new String[] { name, value });
            return this;
        }
    }

    private final ServerSocket serverSocket;
    private final Handler handler;
    private final ExecutorService workers = Executors.newCachedThreadPool(new ThreadFactory() {
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "bank-server-worker");
            thread.setDaemon(true);
            return thread;
        }
    });

    HttpListener(String host, int port, Handler handler) throws IOException {
        this.handler = handler;
        this.serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(host, port));
    }

    void start() {
        Thread acceptor = new Thread(new Runnable() {
            public void run() {
                while (!serverSocket.isClosed()) {
                    try {
                        final Socket socket = serverSocket.accept();
                        workers.execute(new Runnable() {
                            public void run() {
                                serve(socket);
                            }
                        });
                    } catch (IOException e) {
                        if (!serverSocket.isClosed())
                            e.printStackTrace();
                    }
                }
            }
        }, "bank-server-acceptor");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    void stop() throws IOException {
        serverSocket.close();
    }

    private void serve(Socket socket) {
        try {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            Request request = read(in);
            if (request == null)
                return;
            Response response;
            try {
                response = handler.handle(request);
            } catch (Exception e) {
                e.printStackTrace();
                response = new Response(500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes("UTF-8"));
            }
            write(response, socket.getOutputStream());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }

    private static Request read(InputStream in) throws IOException {
        String requestLine = readLine(in);
        if (requestLine == null || requestLine.isEmpty())
            return null;
        String[] parts = requestLine.split(" ");
        Request request = new Request();
        request.method = parts[0];
        String target = parts[1];
        int question = target.indexOf('?');
        request.path = question == -1 ? target : target.substring(0, question);
        request.query = question == -1 ? "" : target.substring(question + 1);
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0)
                request.headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }
        String length = request.header("Content-Length");
        if ("chunked".equalsIgnoreCase(request.header("Transfer-Encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            int size;
            while ((size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0) {
                body.write(readFully(in, size));
                readLine(in);
            }
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                // trailers
            }
            request.body = body.toByteArray();
        } else {
            // With neither chunked encoding nor a Content-Length header the body is taken as
            // empty, so any bytes after the headers are never read.
            request.body = readFully(in, length == null ? 0 : Integer.parseInt(length));
        }
        return request;
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        int at = 0;
        while (at < length) {
            int read = in.read(data, at, length - at);
            if (read == -1)
                throw new IOException("request body cut short");
            at += read;
        }
        return data;
    }

    /** A header line in ISO-8859-1, without its CRLF; null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                int end = line.length();
                if (end > 0 && line.charAt(end - 1) == '\r')
                    line.setLength(end - 1);
                return line.toString();
            }
            line.append((char) c);
        }
        return line.length() == 0 ? null : line.toString();
    }

    private static void write(Response response, OutputStream out) throws IOException {
        StringBuilder head = new StringBuilder();
        // Every status other than 200 goes out with the reason phrase Error, unlike
        // com.sun.net.httpserver, which sends the standard phrase for the code (404 Not Found).
        head.append("HTTP/1.1 ").append(response.status).append(response.status == 200 ? " OK" : " Error").append("\r\n");
        for (String[] header : response.headers) {
            head.append(header[0]).append(": ").append(header[1]).append("\r\n");
        }
        head.append("Content-Length: ").append(response.body.length).append("\r\n");
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes("ISO-8859-1"));
        out.write(response.body);
        out.flush();
    }
}
