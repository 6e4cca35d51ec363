package stubs.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the OSS object storage the app uploads media to (part of ApiServer, own port):
 * PUT or POST stores the request body under its path, GET (or HEAD) serves it back. Plain HTTP/1.1
 * over a socket, because the OSS SDK addresses an IP endpoint as "//key", which the JDK HTTP server
 * refuses; repeated slashes are read as one.
 */
public final class ObjectStore {
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private ServerSocket socket;

    public synchronized ObjectStore start() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket s = socket.accept();
                    Thread t = new Thread(() -> serve(s), "oss-stand-in");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "oss-stand-in-accept");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public synchronized void stop() throws IOException {
        if (socket != null) socket.close();
    }

    /** The OSS endpoint for the app (GetStsKey's EndPoint). */
    public String getEndPoint() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    /** A stored object by its path ("/merchant/dir/name"), or null. */
    public byte[] get(String path) {
        return objects.get(normalize(path));
    }

    /** Stores an object under its path, as an upload would. */
    public void put(String path, byte[] bytes) {
        objects.put(normalize(path), bytes);
    }

    private static String normalize(String target) {
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        return "/" + path.replaceAll("^/+", "").replaceAll("/+", "/");
    }

    private void serve(Socket s) {
        try (Socket sock = s) {
            InputStream in = new BufferedInputStream(sock.getInputStream());
            OutputStream out = sock.getOutputStream();
            while (true) {
                String line = readLine(in);
                if (line == null || line.isEmpty()) return;
                String[] parts = line.split(" ");
                String method = parts[0];
                String path = normalize(parts[1]);
                long length = 0;
                boolean chunked = false;
                boolean close = false;
                for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                    String name = h.substring(0, h.indexOf(':')).trim().toLowerCase(Locale.ROOT);
                    String value = h.substring(h.indexOf(':') + 1).trim();
                    if (name.equals("content-length")) length = Long.parseLong(value);
                    if (name.equals("transfer-encoding") && value.equalsIgnoreCase("chunked")) chunked = true;
                    if (name.equals("connection") && value.equalsIgnoreCase("close")) close = true;
                }
                byte[] body = chunked ? readChunked(in) : readN(in, (int) length);
                if (method.equals("PUT") || method.equals("POST")) {
                    objects.put(path, body);
                    respond(out, 200, "OK", "\r\nETag: \"" + UUID.randomUUID() + "\"\r\nx-oss-request-id: "
                            + UUID.randomUUID(), new byte[0], false);
                } else {
                    byte[] stored = objects.get(path);
                    if (stored == null) {
                        respond(out, 404, "Not Found", "", new byte[0], false);
                    } else {
                        respond(out, 200, "OK", "\r\nContent-Type: application/octet-stream", stored, method.equals("HEAD"));
                    }
                }
                if (close) return;
            }
        } catch (IOException | RuntimeException e) {
            // The client went away or sent something this stand-in does not read.
        }
    }

    private static void respond(OutputStream out, int code, String reason, String headers, byte[] body, boolean head)
            throws IOException {
        String start = "HTTP/1.1 " + code + " " + reason + "\r\nContent-Length: " + body.length + headers + "\r\n\r\n";
        out.write(start.getBytes(StandardCharsets.ISO_8859_1));
        if (!head) out.write(body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') b.write(c);
        }
        if (c == -1 && b.size() == 0) return null;
        return new String(b.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] buf = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(buf, off, n - off);
            if (r < 0) throw new IOException("short body");
            off += r;
        }
        return buf;
    }

    private static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        while (true) {
            String size = readLine(in);
            int n = Integer.parseInt(size.split(";")[0].trim(), 16);
            if (n == 0) {
                while (true) {
                    String trailer = readLine(in);
                    if (trailer == null || trailer.isEmpty()) return b.toByteArray();
                }
            }
            b.write(readN(in, n));
            readLine(in);
        }
    }
}
