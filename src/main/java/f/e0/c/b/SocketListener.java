/*
 * Callbacks for the life of a socket connection, including failures with a code.
 */
package f.e0.c.b;

public interface SocketListener {
    void connectFailed(int errorCode, String message);

    void connectStart();

    void onPortOpen(String ip, int port);

    void connectClosed();
}
