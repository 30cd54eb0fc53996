/*
 * Contract for a view that holds a position, start and end values, a count and a list of items,
 * and binds to a FragmentActivity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public interface StateView {
    void setPosition(int n);

    void setStartValue(Integer startValue);

    void setEndValue(Integer endValue);

    int getPosition();

    void clear();

    void setCount(int n);

    void bindActivity(FragmentActivity activity);

    void setItems(List items);
}
