/*
 * Wraps another Executor so that once shutdown() is called, new commands are dropped and commands
 * already queued in the delegate are skipped when their turn comes. The flag is checked twice, at
 * submission and again on the delegate's thread just before running. A command that is already
 * running is not interrupted, and shutdown cannot be undone.
 */
package f.e0.b.g;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class StoppableExecutor implements Executor {
    private final AtomicBoolean stopped = new AtomicBoolean();
    private final Executor delegate;

    public StoppableExecutor(@NonNull Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(@NonNull Runnable command) {
        if (stopped.get()) {
            return;
        }

        delegate.execute(() -> runIfNotStopped(command));
    }

    private void runIfNotStopped(Runnable command) {
        if (stopped.get()) {
            return;
        }
        command.run();
    }

    public void shutdown() {
        stopped.set(true);
    }
}
