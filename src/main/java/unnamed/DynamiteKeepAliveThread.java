/*
 * Thread with a fixed name that, when run, lowers its own priority and then waits on its own
 * monitor in a loop that waits again after any wakeup, ending only on interrupt.
 */
package unnamed;

import android.os.Process;

final class DynamiteKeepAliveThread extends Thread {

    // Parks at the lowest priority until the thread is interrupted.
    @Override
    public final void run() {
        Process.setThreadPriority(19);
        Object o;
        try {
            o = this;
            synchronized (o) {
                while (true) wait();
            }
        } catch (InterruptedException ignored) {

        }

    }

    DynamiteKeepAliveThread(ThreadGroup group, String name) {
        super(group, "GmsDynamite");
    }

}
