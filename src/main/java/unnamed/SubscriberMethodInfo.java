/*
 * Describes an event-bus subscriber method: its reflective Method, event type, thread mode,
 * priority and sticky flag. Equality compares a lazily built text signature, while the hash code
 * comes from the Method itself.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethodInfo {
    final Method method;
    final ThreadMode threadMode;
    final Class eventType;
    final int priority;
    final boolean sticky;

    /**
     * Built on first use by ensureMethodString, then reused by every later equals call.
     */
    String methodString;

    public SubscriberMethodInfo(Method method, Class eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Synchronized per instance so concurrent equals calls build the string only once. With
     * declaring class a.B, method onX and event type a.E the result is "a.B#onX(a.E".
     */
    private synchronized void ensureMethodString() {
        if (this.methodString == null) {
            final StringBuilder sb = new StringBuilder(64);

            sb.append(this.method.getDeclaringClass().getName());
            sb.append('#').append(this.method.getName());
            sb.append('(').append(this.eventType.getName());

            methodString = sb.toString();
        }
    }

    @Override
    public boolean equals(Object o2) {
        if (o2 == this) {
            return true;
        }
        if (o2 instanceof SubscriberMethodInfo) {
            // Both sides build their signature before comparing; each call locks only its own
            // instance.
            ensureMethodString();
            SubscriberMethodInfo otherSubscriberMethod = (SubscriberMethodInfo) o2;
            otherSubscriberMethod.ensureMethodString();

            return methodString.equals(otherSubscriberMethod.methodString);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return method.hashCode();
    }
}
