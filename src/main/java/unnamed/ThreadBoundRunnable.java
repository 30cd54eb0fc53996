/*
 * Runnable that records the running thread on its host before running the host's work on that
 * thread.
 */
package unnamed;

final class ThreadBoundRunnable implements Runnable {
    final ThreadHost host;

    ThreadBoundRunnable(ThreadHost threadHost) {
        this.host = threadHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ThreadHost.setWorkerThread(this.host, Thread.currentThread());
        this.host.execute();
    }
}
