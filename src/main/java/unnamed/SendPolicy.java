/*
 * Declares a yes-or-no decision on sending, given a list of senders and a list of failures. Each
 * failure can be described by a ReportFailure, a final holder that pairs a ReportSender with the
 * ReportSenderException it raised.
 */
package unnamed;

import org.acra.sender.ReportSender;

import java.util.List;

import org.acra.sender.ReportSenderException;

public interface SendPolicy {
    boolean shouldSend(List senders, List failures);

    public static final class ReportFailure {
        private final ReportSender sender;
        private final ReportSenderException exception;

        public ReportFailure(ReportSender sender, ReportSenderException exception) {
            this.sender = sender;
            this.exception = exception;
        }

        public final ReportSenderException getException() {
            return this.exception;
        }

        public final ReportSender getSender() {
            return this.sender;
        }
    }
}
