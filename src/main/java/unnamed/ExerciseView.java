package unnamed;

import java.util.List;

/**
 * The exercise screen (ExerciseActivity) as ExercisePresenter sees it: the pager of questions, the
 * dots that colour each answered question and the counts.
 */
public interface ExerciseView extends DialogHelper2 {
    void selectPage(int position);

    void setPagerAdapter(UnitPagerAdapter adapter);

    void showTitle(String title);

    /** One colour value (or null: not answered) a question. */
    void showDotsColors(List colorList);

    void setDotsColor(int position, Integer colorRes);

    /** Ties the dots to the pager, then asks the presenter for their colours. */
    void attachDotsIndicator();

    void showProgress(ItemData status);

    /* The same under the names the presenter calls. */
    default void setCurrentItem(int position) {
        selectPage(position);
    }

    default void refresh() {
        attachDotsIndicator();
    }

    default void showErrorDialog(int messageRes) {
        showError(messageRes, "");
    }

    default void updateStatusAt(int position, Integer colorRes) {
        setDotsColor(position, colorRes);
    }

    default void showStats(ItemData status) {
        showProgress(status);
    }

    default void setStatusColors(List colors) {
        showDotsColors(colors);
    }

    default void setTitle(String title) {
        showTitle(title);
    }
}
