/*
 * Report sender that delivers nothing. The two-argument c only logs a warning naming the app's
 * package, while a and the extras-taking b defer to gu2's default implementations.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import org.acra.sender.ReportSenderException;

public class FallbackReportSender implements gu2 {
   @Override
   public boolean a() {
      return gu2.a.a(this);
   }

   @Override
   public void b(Context context, w20 errorContent, Bundle extras) throws ReportSenderException {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(errorContent, "errorContent");
      Intrinsics.checkNotNullParameter(extras, "extras");
      gu2.a.b(this, context, errorContent, extras);
   }

   @Override
   public void c(Context context, w20 errorContent) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(errorContent, "errorContent");
      // Only logs; the error content is checked for null but not used.
      Logger.log.warn(Logger.TAG, context.getPackageName() + " reports will NOT be sent - no valid ReportSender was found!");
   }
}
