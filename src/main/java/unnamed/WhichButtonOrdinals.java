/*
 * Maps each WhichButton ordinal to a switch case number: POSITIVE 1, NEGATIVE 2, NEUTRAL 3. Any
 * other constant keeps 0, and the array is sized from values() so every ordinal is in range.
 */
package unnamed;

import com.afollestad.materialdialogs.WhichButton;

public abstract class WhichButtonOrdinals {
    public static final int[] $SwitchMap$com$afollestad$materialdialogs$WhichButton = new int[WhichButton.values().length];

    static {
        $SwitchMap$com$afollestad$materialdialogs$WhichButton[WhichButton.POSITIVE.ordinal()] = 1;
        $SwitchMap$com$afollestad$materialdialogs$WhichButton[WhichButton.NEGATIVE.ordinal()] = 2;
        $SwitchMap$com$afollestad$materialdialogs$WhichButton[WhichButton.NEUTRAL.ordinal()] = 3;
    }
}
