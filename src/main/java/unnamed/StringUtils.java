/*
 * Treats a null or zero-length sequence as empty; whitespace counts as content.
 */
package unnamed;

abstract class StringUtils {
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
