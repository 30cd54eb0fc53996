/*
 * Builds an ExecutorService from a thread factory and a Firebase messaging ThreadPriority.
 */
package unnamed;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {

    ExecutorService newExecutor(ThreadFactory threadFactory, ThreadPriority threadPriority);
}
