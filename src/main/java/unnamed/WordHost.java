package unnamed;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

/**
 * What a word card's presenter asks of the screen it sits in (the review list or a unit): word
 * events go out through getSubscriptions, and text, search, translation and sound requests come in.
 */
public interface WordHost {
    void finishWithMessage(int messageId);

    void onSearch(String search);

    /**
     * The WordEvents of this screen; word presenters observe it.
     */
    MutableLiveData getSubscriptions();

    void launchForResult(Intent intent);

    void onTranslate(String translation);

    void copyText(String text, boolean needMessage);

    void onTextChanged(String text);

    SoundPlayer getDataSource();

    int getCurrentPosition();

    boolean isMenuEnabled();
}
