package unnamed;

import kotlin.jvm.functions.Function2;

/** The outcome of a purchase check: the message shown (or 0 / -1) and the server's answer. */
public interface AnswersChangedListener extends Function2 {
}
