/*
 * Immutable snapshot of a throwable and its chain of causes. Each link keeps the message, class
 * name and a filtered stack trace.
 */
package unnamed;

import java.util.Stack;

public class ThrowableInfo {
   public final ThrowableInfo cause;
   public final String className;
   public final String message;
   public final StackTraceElement[] stackTrace;

   private ThrowableInfo(String message, String className, StackTraceElement[] stackTrace, ThrowableInfo cause) {
      this.message = message;
      this.className = className;
      this.stackTrace = stackTrace;
      this.cause = cause;
   }

   /**
    * A null throwable gives null. The chain is pushed outermost first, so popping builds the
    * deepest cause first and each outer snapshot links to the one already built. For A caused by
    * B, B is built first and A's cause is B's snapshot.
    */
   public static ThrowableInfo fromThrowable(Throwable throwable, StackTraceFilter filter) {
      Stack stack = new Stack();

      for(Throwable current = throwable; current != null; current = current.getCause()) {
         stack.push(current);
      }

      ThrowableInfo info = null;

      while(!stack.isEmpty()) {
         Throwable current = (Throwable)stack.pop();
         info = new ThrowableInfo(current.getLocalizedMessage(), current.getClass().getName(), filter.trim(current.getStackTrace()), info);
      }

      return info;
   }
}
