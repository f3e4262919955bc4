package scheduler;

import io.reactivex.Scheduler;

/**
 * Gives the Rx schedulers: {@link #io()} for network and disk work, {@link #ui()} for the main thread.
 * The other methods are the names some callers use for the same two schedulers.
 */
public interface SchedulerProvider {

    /**
     * Network and disk work runs here, and results return through ui().
     */
    Scheduler io();

    Scheduler ui();

    /**
     * Every alias below calls io() or ui(), so an implementation overrides only those two.
     */
    default Scheduler getIo() {
        return io();
    }

    default Scheduler getUi() {
        return ui();
    }

    default Scheduler ioThread() {
        return io();
    }

    default Scheduler uiThread() {
        return ui();
    }

    default Scheduler ioScheduler() {
        return io();
    }

    default Scheduler uiScheduler() {
        return ui();
    }

    default Scheduler getIoScheduler() {
        return io();
    }

    default Scheduler getUiScheduler() {
        return ui();
    }

    default Scheduler getMainScheduler() {
        return ui();
    }
}
