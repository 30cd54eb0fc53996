/*
 * Runnable that, when run, asks the processor's work starter to start the given work spec id with
 * its runtime extras.
 */
package unnamed;

import androidx.work.WorkerParameters;

public class StartWorkRunnable implements Runnable {
    private Processor processor;
    private String workSpecId;
    private WorkerParameters.RuntimeExtras runtimeExtras;

    public StartWorkRunnable(Processor processor, String workSpecId, WorkerParameters.RuntimeExtras runtimeExtras) {
        this.processor = processor;
        this.workSpecId = workSpecId;
        this.runtimeExtras = runtimeExtras;
    }

    @Override
    public void run() {
        // The work starter is fetched from the processor at run time, not at construction.
        this.processor.getWorkStarter().startWork(this.workSpecId, this.runtimeExtras);
    }
}
