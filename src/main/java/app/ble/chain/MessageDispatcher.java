package app.ble.chain;

/**
 * Hands each device message down its chain of handlers, in the order they were added.
 */
public final class MessageDispatcher {

    private ChainHandler first;
    private ChainHandler last;

    public MessageDispatcher addHandler(ChainHandler handler) {
        handler.next = null;
        if (first == null) {
            first = handler;
        } else {
            last.next = handler;
        }
        last = handler;
        return this;
    }

    public boolean dispatch(String message) {
        return first != null && first.handle(message);
    }

    public void clear() {
        first = null;
        last = null;
    }
}
