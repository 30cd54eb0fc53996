package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a word (the share item of the words pager): its word, meaning and example as text.
 */
public final class DetailsNavigator {
    public static final DetailsNavigator INSTANCE = new DetailsNavigator();

    private DetailsNavigator() {
    }

    public void open(Activity activity, WordDataModel word) {
        String text = word.getWord() + "\n" + word.getMeaning() + "\n" + word.getTranslation();
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.trim());
        activity.startActivity(Intent.createChooser(intent, word.getWord()));
    }
}
