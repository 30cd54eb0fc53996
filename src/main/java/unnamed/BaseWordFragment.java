/*
 * Base for word screens that sends UI actions to the presenter from getPresenter, cast to
 * BaseView; each step is skipped when that presenter is null. subscribeBookmark runs a database
 * removeEvent on an io thread, then on the main thread either updates the bookmark icon or shows
 * an error message. launchForResult and handleActivityResult share request code 107 to turn the
 * loading state on and off, and request 108 posts a Refresh event on the subscriptions LiveData.
 * Subclasses supply the translator through getWordRepository.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.dordario.ev.view.unit.soundPlayer.objects.SoundMediaPlayerType;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.util.concurrent.Callable;

public abstract class BaseWordFragment extends ActivityBoundPresenter implements WordHost, LifecycleAware, WordTranslator.Host {
    /**
     * Carries WordEvent values posted by addSubscription; postValue lets events be posted from any
     * thread.
     */
    private final MutableLiveData subscriptions = new MutableLiveData();

    /**
     * Static accessor that lets the anonymous consumers in subscribeBookmark reach this fragment's
     * activity.
     */
    public static final FragmentActivity activityOf(BaseWordFragment fragment) {
        return fragment.getActivity();
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public static final BaseView presenterOf(BaseWordFragment fragment) {
        return (BaseView) fragment.getPresenter();
    }

    @Override
    public void onStart() {
        // Every start resets the player to local playback, provided a data source exists.
        SoundPlayer player = this.getDataSource();
        if (player != null) {
            player.setPlayerType(SoundMediaPlayerType.LOCAL);
        }
    }

    /**
     * Shows messageId, then turns loading off, ending the loading state that launchForResult turns
     * on.
     */
    @Override
    public void finishWithMessage(int messageId) {
        BaseView v = (BaseView) getPresenter();
        if (v != null) {
            DialogHelper2.DialogPresets.showMessage(v, messageId, null, 2, null);
        }
        BaseView v2 = (BaseView) getPresenter();
        if (v2 != null) {
            v2.setLoading(false);
        }
    }

    @Override
    public void onSearch(String search) {
        BaseView v = (BaseView) getPresenter();
        if (v != null) {
            v.search(search);
        }
    }

    public abstract WordTranslator getWordRepository();

    protected final void subscribeBookmark(final WordDataModel entry) {
        Single.fromCallable(new Callable() {
            @Override
            public final EncryptedBody call() {
                // status stays null when the activity is gone, and the result handler then shows
                // the error message instead of updating the icon.
                Boolean status = null;
                FragmentActivity activity = activityOf(BaseWordFragment.this);
                if (activity != null) {
                    Bookmark bookmark = new Bookmark(entry.getWordId(), entry.getLesson(), entry.getUnit());
                    CardDatabase db = AppDatabase.Companion.getInstance(activity);
                    status = db.removeEvent(bookmark);
                }
                // The Boolean is wrapped because RxJava 3 Singles cannot emit null, and a null
                // status is a real outcome here.
                return AppUtils.wrapEncryptedBody(status);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    // Runs on the main thread: a non-null flag updates the icon for the entry's
                    // code, and a null flag shows the fixed error message.
                    public final void handleResult(EncryptedBody value) {
                        Object data = value != null ? value.getValue() : null;
                        Boolean flag = (Boolean) data;
                        if (flag != null) {
                            BaseWordFragment.this.updateBookmark(flag, entry.getCode());
                        }
                        else {
                            BaseView v = presenterOf(BaseWordFragment.this);
                            if (v != null) {
                                DialogHelper2.DialogPresets.showMessage(v, 2131951860, null, 2, null);
                            }
                        }
                    }

                    @Override
                    public void accept(Object o) {
                        handleResult((EncryptedBody) o);
                    }
                }, new Consumer() {
                    // Any exception from the database call ends here and shows the same message as
                    // a null status.
                    public final void handleError(Throwable error) {
                        BaseView v = presenterOf(BaseWordFragment.this);
                        if (v != null) {
                            DialogHelper2.DialogPresets.showMessage(v, 2131951860, null, 2, null);
                        }
                    }

                    @Override
                    public void accept(Object o) {
                        handleError((Throwable) o);
                    }
                });
    }

    protected final void addSubscription(WordEvent event) {
        this.getSubscriptions().postValue(event);
    }

    public void updateBookmark(boolean value, int wordCode) {
        // true selects the filled bookmark icon and false the outlined one, both set on one fixed
        // view id.
        GoogleMaterial.Icon result = value ? GoogleMaterial.Icon.gmd_bookmark : GoogleMaterial.Icon.gmd_bookmark_border;

        BaseView v = (BaseView) getPresenter();
        int viewId = 2131362505;
        if (v != null) {
            v.setIcon(null, viewId, result);
        }
    }

    /**
     * Request 107 clears loading whatever resultCode is, and request codes other than 107 and 108
     * are ignored.
     */
    public void handleActivityResult(int requestId, int resultCode, Intent data) {
        // 107: launched by launchForResult, 108: triggers a refresh event
        if (requestId != 107) {
            if (requestId == 108) {
                this.addSubscription(WordEvent.Refresh.INSTANCE);
            }
        }
        else {
            BaseView v = (BaseView) getPresenter();
            if (v != null) {
                v.setLoading(false);
            }
        }
    }

    @Override
    public MutableLiveData getSubscriptions() {
        return subscriptions;
    }

    @Override
    public void launchForResult(Intent intent) {
        // Request code 107 ties this launch to handleActivityResult, which turns loading back off
        // when the result arrives.
        BaseView v = (BaseView) getPresenter();
        if (v != null) {
            v.startActivityForResult(intent, 107);
        }
        BaseView v2 = (BaseView) getPresenter();
        if (v2 != null) {
            v2.setLoading(true);
        }
    }

    @Override
    public void onTranslate(String translation) {
        // getWordRepository must return a non-null translator, since it is dereferenced directly.
        getWordRepository().translate(translation);
    }

    @Override
    public void copyText(String text, boolean needMessage) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Uses the clip label "Translate"; the confirmation is built from a string resource
            // formatted with the copied text, and nothing happens when the activity is null.
            ContextExtensionsKt.copyToClipboard(activity, text, "Translate");
            if (needMessage) {
                BaseView v = (BaseView) this.getPresenter();
                if (v != null) {
                    DialogHelper2.DialogPresets.show(v, 0, ContextExtensionsKt.formatString(activity, text, 2131952675), 1, null);
                }

            }
        }
    }
}
