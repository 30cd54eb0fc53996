package unnamed;

import com.dordario.ev.util.preferences.AppSettings;

/**
 * Callback for one day button. index is that day's position in the saved day list.
 */
final class ActiveToggleCallback extends zk1 implements e31 {
    final int index;

    public final void setBackupEnabled(boolean active) {
        // Saves whether the day at this index is selected for offline auto backup.
        AppSettings.instance.setBackUpDay(this.index, active);
    }

    @Override
    public Object invoke(Object p1) {
        this.setBackupEnabled(((Boolean)p1).booleanValue());
        return ss3.a;
    }

    ActiveToggleCallback(int index) {
        super(1);
        this.index = index;
    }
}
