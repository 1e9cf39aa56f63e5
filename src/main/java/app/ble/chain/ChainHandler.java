package app.ble.chain;

/**
 * One link of a chain of handlers for the device's messages. A handler that does not take a
 * message passes it on with super.handle.
 */
public abstract class ChainHandler {

    ChainHandler next;

    /**
     * @return what the handler that took the message returned, false when none took it
     */
    public boolean handle(String message) {
        return next != null && next.handle(message);
    }
}
