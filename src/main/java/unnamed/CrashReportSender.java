/*
 * Contract for an Android crash-report sender built on the ACRA exception type. Defaults supplies
 * static bodies that implementations can delegate to for send and isEnabled.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import org.acra.sender.ReportSenderException;

public interface CrashReportSender {

    public static abstract class Defaults {
        /**
         * Default for send. It rejects null arguments, then forwards to sendReport and drops the
         * extras Bundle.
         */
        public static void sendDefault(CrashReportSender reportSender, Context context, ReportContent errorContent, Bundle extras) throws ReportSenderException {
            NullChecks.requireParameter(context, "context");
            NullChecks.requireParameter(errorContent, "errorContent");
            NullChecks.requireParameter(extras, "extras");
            reportSender.sendReport(context, errorContent);
        }

        /**
         * Default for isEnabled. It reports disabled whatever sender is passed.
         */
        public static boolean isEnabledDefault(CrashReportSender reportSender) {
            return false;
        }
    }

    boolean isEnabled();

    void send(Context context, ReportContent errorContent, Bundle extras) throws ReportSenderException;

    void sendReport(Context context, ReportContent errorContent) throws ReportSenderException;
}
