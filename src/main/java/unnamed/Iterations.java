package unnamed;

import java.io.IOException;

public abstract class Iterations {

    /**
     * Applies {@code function} to the input and asks {@code combiner} for the next input, until the
     * combiner returns null or {@code count} runs out; returns the last result.
     */
    public static Object iterate(int count, Object initial, IOFunction function, InputCombiner combiner) throws IOException {
        // A count below 1 still applies the function once.
        if (count < 1) {
            return function.apply(initial);
        }

        Object result;
        // Otherwise runs at most count times; for count 3 and a combiner that never returns null,
        // the function is applied three times.
        do {
            result = function.apply(initial);

            initial = combiner.combine(initial, result);
            if (initial == null) {
                break;
            }

            count--;
        } while (count >= 1);
        return result;

    }
}
