/*
 * Subclass of xv1 that passes every constructor argument except j to the superclass and keeps j in
 * its own field.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class dw1 extends xv1 {
    private final q4 j;

    public dw1(Context context, String text, Bundle params, Bundle extras, boolean flag, Location location, int firstValue, int secondValue, String label, q4 j, String extra) {

        super(context, text, params, extras, flag, location, firstValue, secondValue, label, extra);
        this.j = j;
    }
}
