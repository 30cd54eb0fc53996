/*
 * Factory that builds an Android DelegateLastClassLoader over the path string s, with the given
 * loader as parent.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaders
{
    public static DelegateLastClassLoader createLoader(final String s, final ClassLoader classLoader) {
        return new DelegateLastClassLoader(s, classLoader);
    }
}
