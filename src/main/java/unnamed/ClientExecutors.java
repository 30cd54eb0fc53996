/*
 * Holds two shared executors created once at class load: an elastic pool for general client work
 * and a single thread for tasks that must run one at a time.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ClientExecutors {
   private final static int defaultPoolSize = 2;
   private final static long defaultKeepAliveTime = 10;
   public static final ThreadPoolExecutor defaultExecutor;
   public static final ExecutorService singleExecutor;

   static {
      // Two core threads stay alive. SynchronousQueue holds no tasks, so each submission with no
      // idle thread starts a new one, with no cap, and any thread beyond the core two ends after
      // 10 idle seconds.
      defaultExecutor = new ThreadPoolExecutor(
              defaultPoolSize, Integer.MAX_VALUE,
              defaultKeepAliveTime, TimeUnit.SECONDS,
              new SynchronousQueue<Runnable>(),
              new NamedThreadFactory2("ClientDefault"));

      // Runs tasks one at a time in the order they are submitted.
      singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory2("ClientSingle"));
   }
}
