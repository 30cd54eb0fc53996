/*
 * Callback bound to one backup weekday index; when invoked, it stores that day's active flag
 * through AppSettings.instance.setBackUpDay.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.dordario.ev.util.preferences.AppSettings;

final class ActiveToggleCallback extends Lambda implements Function1 {
    final int index;

    public final void setBackupEnabled(boolean active) {
        AppSettings.instance.setBackUpDay(this.index, active);
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a non-null Boolean, since it is unboxed before the setting is
        // written.
        this.setBackupEnabled(((Boolean)p1).booleanValue());
        return Unit.INSTANCE;
    }

    ActiveToggleCallback(int index) {
        super(1);
        this.index = index;
    }
}
