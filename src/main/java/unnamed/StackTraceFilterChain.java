/*
 * Shortens a stack trace longer than limit by trying each filter in turn, then hands any result
 * still too long to a StackTraceTrimmer built with the same limit.
 */
package unnamed;

public class StackTraceFilterChain implements StackTraceFilter {
    private final int limit;
    private final StackTraceFilter[] filters;
    private final StackTraceTrimmer trimmer;

    public StackTraceFilterChain(final int limit, final StackTraceFilter... filters) {
        this.limit = limit;
        this.filters = filters;
        this.trimmer = new StackTraceTrimmer(limit);
    }

    @Override
    public StackTraceElement[] filter(final StackTraceElement[] elements) {
        if (elements.length <= this.limit) {
            return elements;
        }
        StackTraceElement[] array = elements;
        for (final StackTraceFilter stackTraceFilter : this.filters) {
            // Checked before each filter, so a later filter runs only while the previous result is
            // still too long. For example, with limit 10 and 50 elements, the first filter gives
            // 30 and the second gives 8, and the loop stops with 8.
            if (array.length <= this.limit) {
                break;
            }
            // every filter works on the untouched trace; the first short enough result wins
            array = stackTraceFilter.filter(elements);
        }
        if (array.length > this.limit) {
            array = this.trimmer.filter(array);
        }
        return array;
    }
}
