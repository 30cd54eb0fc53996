/*
 * Abstract base that passes ReflectiveMember's five constructor arguments through unchanged and
 * adds the Invocable contract.
 */
package unnamed;

public abstract class BaseReflectiveCall extends ReflectiveMember implements Invocable {
    public BaseReflectiveCall(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
