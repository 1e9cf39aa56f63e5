// Stand-in for the youth model of the mirror on the LAN (a device; it can't be had here): a TCP peer
// on this machine. On its device port it answers the app's LAN scan and carries a session: it
// names itself, keeps the heartbeat ("Mirror", answered "App") and answers each frame the app
// sends (MirrorFrames). On its Wi-Fi port it takes the {wifiName, password} the app sends, joins
// that Wi-Fi and confirms it. Messages are framed as DataOutputStream.writeUTF, as the app's are.
package mirror;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class LanMirror implements Closeable {

    public static final int DEVICE_PORT = 65532;
    public static final int WIFI_PORT = 65531;

    public final String name;
    public final String serial;
    /** The frames the app sent in its sessions, in order. */
    public final List<String> frames = Collections.synchronizedList(new ArrayList<>());
    /** The heartbeats ("App") the app answered with. */
    public final AtomicInteger heartbeats = new AtomicInteger();
    /** The mirror's state and its answers. */
    public final MirrorFrames state;

    private final long heartbeatMillis;
    private final List<ServerSocket> servers = new ArrayList<>();
    private volatile boolean closed;

    public LanMirror(String name, String serial, long heartbeatMillis) {
        this.name = name;
        this.serial = serial;
        this.heartbeatMillis = heartbeatMillis;
        state = new MirrorFrames(serial);
    }

    /**
     * Listens on host (this machine's address, e.g. 127.0.0.1) on both ports.
     */
    public LanMirror start(String host) throws IOException {
        InetAddress address = InetAddress.getByName(host);
        listen(new ServerSocket(DEVICE_PORT, 50, address), true);
        listen(new ServerSocket(WIFI_PORT, 50, address), false);
        return this;
    }

    public String getWifiName() {
        return state.wifiName();
    }

    public String getWifiPassword() {
        return state.wifiPassword();
    }

    private void listen(ServerSocket server, boolean device) {
        servers.add(server);
        Thread thread = new Thread(() -> {
            while (!closed) {
                try {
                    Socket socket = server.accept();
                    Thread peer = new Thread(() -> {
                        try (Socket s = socket) {
                            if (device) {
                                session(s);
                            } else {
                                wifi(s);
                            }
                        } catch (IOException ignored) {
                            // the app closed the connection
                        }
                    });
                    peer.setDaemon(true);
                    peer.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "lan-mirror-" + server.getLocalPort());
        thread.setDaemon(true);
        thread.start();
    }

    private void session(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        send(out, name);
        Thread heartbeat = new Thread(() -> {
            try {
                while (!closed && !socket.isClosed()) {
                    Thread.sleep(heartbeatMillis);
                    send(out, "Mirror");
                }
            } catch (IOException | InterruptedException ignored) {
                // session over
            }
        });
        heartbeat.setDaemon(true);
        heartbeat.start();
        ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        });
        try {
            while (!closed) {
                String message = in.readUTF();
                if (message.equals("App")) {
                    heartbeats.incrementAndGet();
                    continue;
                }
                if (!message.toUpperCase().startsWith("F3")) {
                    continue; // the scan's probe: the name sent above answers it
                }
                frames.add(message);
                for (String reply : state.answer(message, 4)) {
                    // answered a moment later, as a device on the network would, in order, while it reads on
                    later.schedule(() -> {
                        try {
                            send(out, reply);
                        } catch (IOException ignored) {
                            // session over
                        }
                    }, 50, TimeUnit.MILLISECONDS);
                }
            }
        } finally {
            heartbeat.interrupt();
            later.shutdown();
        }
    }

    private void wifi(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        String message = in.readUTF();
        JsonObject json;
        try {
            json = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            send(out, "error: not a Wi-Fi setting");
            return;
        }
        if (!json.has("wifiName")) {
            // a probe with no setting: the mirror only names itself
            send(out, name);
            return;
        }
        String wifiName = json.get("wifiName").getAsString();
        state.joinWifi(wifiName, json.has("password") ? json.get("password").getAsString() : "");
        send(out, "我是超能镜 " + name + " wifi=" + wifiName);
    }

    private static void send(DataOutputStream out, String message) throws IOException {
        synchronized (out) {
            out.writeUTF(message);
            out.flush();
        }
    }

    @Override
    public void close() throws IOException {
        closed = true;
        for (ServerSocket server : servers) {
            server.close();
        }
        state.close();
    }
}
