package unnamed;

import android.os.OutcomeReceiver;

public abstract class OutcomeReceiverCompat {

    /**
     * Forwards to {@code outcomeReceiver.onError(error)}.
     *
     * @param outcomeReceiver {@link android.os.OutcomeReceiver outcome receiver}.
     * @param error           {@link Throwable} to report to receiver.
     */
    public static void reportError(OutcomeReceiver outcomeReceiver, Throwable error) {
        // A null receiver throws NullPointerException before anything is reported.
        outcomeReceiver.onError(error);
    }
}
