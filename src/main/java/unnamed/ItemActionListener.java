/*
 * Callback contract for list item events: an action at a position with a function argument,
 * selection of a position, a changed position range, and dismissal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ItemActionListener {

    void onAction(int position, Function1 function1);

    void onDismiss();

    void onRangeChanged(int from, int to);

    void onSelected(int position);
}
