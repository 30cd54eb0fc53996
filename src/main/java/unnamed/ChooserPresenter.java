/*
 * Presenter for the translation language chooser. Attaching an activity binds it to the loader,
 * fills the list from the stored languages and, when the network is up, registers the device; the
 * list is reloaded once that call answers. Picking a different language saves it, then either
 * opens downloads directly or starts the loader. When the loader reports a backup, the database at
 * the backup path is imported on an IO thread. A successful import clears cached state and leaves
 * the screen, and any other outcome shows an error read from the cached response file. The view is
 * held weakly and may be gone at any point.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.dordario.ev.util.preferences.AppSettings;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import com.dordario.ev.view.main.translationSelection.ProgressView2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import org.acra.util.Installation;

public final class ChooserPresenter extends ActivityBoundPresenter implements ItemCallback, InteractorCallback {
   private TranslationAdapter adapter;
   /**
    * Created with this presenter as its callback, so results of start() come back through the
    * InteractorCallback overrides below.
    */
   private final ChooserInteractor loader;
   /**
    * Weak reference to the view, returned by getPresenterRef. Views fetched through getPresenter
    * can be null, so every use is null-checked.
    */
   private final WeakReference viewRef;

   public ChooserPresenter(WeakReference viewWeakReference) {
      super();
      Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
      this.viewRef = viewWeakReference;
      this.loader = (ChooserInteractor)(new ChooserInteractorImpl(this.getPresenterRef(), this));
   }

   /**
    * Used after an import that returned TRUE. It resets word counter 1, deletes the backup file,
    * hides the progress, shows the restored message and navigates up, in that order.
    */
   private final void clearCachedState(String path) {
      AppPreferences.INSTANCE.resetWordCounter(1);
      AppUtils.toFile(path).delete();
      ProgressView2 view = (ProgressView2)this.getPresenter();
      if (view != null) {
         ProgressView2.DefaultImpls.showProgress$default(view, false, 0, 2, null);
      }

      view = (ProgressView2)this.getPresenter();
      if (view != null) {
         DialogHelper2.DialogPresets.showSuccess$default(view, R.string.restored, null, 2, null);
      }

      view = (ProgressView2)this.getPresenter();
      if (view != null) {
         view.navigateUp();
      }

   }

   /**
    * The import runs on an IO thread and its result is handled on the main thread. If the activity
    * has already been released, nothing is started.
    */
   private final void fetchRemoteStatus() {
      FragmentActivity activity = (FragmentActivity)this.getActivityRef().get();
      if (activity != null) {
         String backupPath = BackupUris.INSTANCE.getDatabasePath(activity, 1);
         // Index 0 becomes slot 1 inside ActivityLoadTask, which matches the slot 1 passed to
         // getDatabasePath.
         Single source = Single.fromCallable(new ActivityLoadTask(activity, 0, backupPath)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
         Consumer onResult = new Consumer() {
            public final void onResult(EncryptedBody result) {
               Boolean restored;
               if (result != null) {
                  restored = (Boolean)result.getValue();
               } else {
                  restored = null;
               }

               // Only an explicit TRUE counts as restored. A null result, a null value or FALSE
               // all fall through to showing the cached response.
               if (Intrinsics.areEqual(restored, Boolean.TRUE)) {
                  ChooserPresenter.resetCachedFile(ChooserPresenter.this, backupPath);
               } else {
                  ChooserPresenter.loadCachedFile(ChooserPresenter.this, backupPath);
               }

            }

            @Override
            public void accept(Object value) {
               this.onResult((EncryptedBody)value);
            }
         };
         Consumer onError = new Consumer() {
            public final void onError(Throwable error) {
               Intrinsics.checkNotNullParameter(error, "error");
               // A failed import is handled the same way as one that did not restore.
               ChooserPresenter.loadCachedFile(ChooserPresenter.this, backupPath);
            }

            @Override
            public void accept(Object value) {
               this.onError((Throwable)value);
            }
         };
         Intrinsics.checkNotNullExpressionValue(source.subscribe(onResult, onError), "subscribe(...)");
      }
   }

   /**
    * Static accessors let the anonymous and local callback classes reach this presenter's private
    * steps.
    */
   public static final ProgressView2 getView(ChooserPresenter presenter) {
      return (ProgressView2)presenter.getPresenter();
   }

   public static final void loadCachedFile(ChooserPresenter presenter, String path) {
      presenter.showCachedResult(path);
   }

   public static final void reloadAdapter(ChooserPresenter presenter) {
      presenter.setupAdapter();
   }

   public static final void resetCachedFile(ChooserPresenter presenter, String path) {
      presenter.clearCachedState(path);
   }

   /**
    * Builds a new adapter from the stored translation language list, with this presenter as item
    * callback, and hands it to the view if one is present.
    */
   private final void setupAdapter() {
      List languages = AppPreferencesNonBackup.instance.getTranslationLanguagesList();
      this.adapter = new TranslationAdapter(languages, (ItemCallback)this);
      ProgressView2 view = (ProgressView2)this.getPresenter();
      if (view != null) {
         TranslationAdapter currentAdapter = this.adapter;
         if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            currentAdapter = null;
         }

         view.setAdapter(currentAdapter);
      }

   }

   /**
    * Reads the cached response file as JSON into LibraryInfo. A missing file or a parse failure
    * leaves parsed as null, and a parse failure is also logged.
    */
   private final void showCachedResult(String path) {
      Object parsed = null;
      File file = AppUtils.toFile(path);
      if (file.exists()) {
         try {
            String json = FilesKt.readText(file, Charsets.UTF_8);
            parsed = AppUtils.getGson().fromJson(json, LibraryInfo.class);
         } catch (Exception e) {
            AppUtils.logErrorDefault(e, false, false, 2, null);
            parsed = null;
         }
      }

      LibraryInfo response;
      String message;
      // A server message is shown only when status is non-zero and the message is non-blank. For
      // example, status 0, or status 2 with message "  ", gives the generic unknown-error text.
      if (parsed != null && (response = (LibraryInfo)parsed).getStatus() != 0 && (message = response.getMessage()) != null && !StringsKt.isBlank(message)) {
         ProgressView2 view = (ProgressView2)this.getPresenter();
         if (view != null) {
            DialogHelper2.DialogPresets.showError$default(view, 0, response.getMessage(), 1, null);
         }
      } else {
         ProgressView2 view = (ProgressView2)this.getPresenter();
         if (view != null) {
            DialogHelper2.DialogPresets.showError$default(view, R.string.unknown_error_occurred, null, 2, null);
         }
      }

      // The file is deleted on every path, so the next check never re-reads this response.
      file.delete();
      ProgressView2 view = (ProgressView2)this.getPresenter();
      if (view != null) {
         ProgressView2.DefaultImpls.showProgress$default(view, false, 0, 2, null);
      }

   }

   /**
    * Shows progress before the request. The requested flag records whether the sync callback has
    * taken over the job of hiding it again.
    */
   private final void syncIfOnline() {
      ProgressView2 view = (ProgressView2)this.getPresenter();
      if (view != null) {
         ProgressView2.DefaultImpls.showProgress$default(view, true, 0, 2, null);
      }

      boolean requested = false;
      try {
         Context context = this.getAppContext();
         if (context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
               Intrinsics.checkNotNull(applicationContext);
               if (ContextUtils.isNetworkAvailable(applicationContext)) {
                  // Hides the progress and reloads the list once the sync has answered.
                  final class SyncCallback extends Lambda implements Function1 {
                     SyncCallback() {
                        super(1);
                     }

                     public final void onSynced(VersionsResponse response) {
                        ProgressView2 syncView = ChooserPresenter.getView(ChooserPresenter.this);
                        if (syncView != null) {
                           ProgressView2.DefaultImpls.showProgress$default(syncView, false, 0, 2, null);
                        }

                        // A null response only hides the progress, and the list is rebuilt only
                        // when data came back.
                        if (response != null) {
                           ChooserPresenter.reloadAdapter(ChooserPresenter.this);
                        }
                     }

                     @Override
                     public Object invoke(Object value) {
                        this.onSynced((VersionsResponse)value);
                        return Unit.INSTANCE;
                     }
                  }

                  TicketApiClient.factory.getInstance().registerDevice(0, Installation.id(applicationContext), ContextExtensionsKt.getLanguageCode(applicationContext), new SyncCallback());
                  requested = true;
               }
            }
         }
      } catch (Exception e) {
         AppUtils.logErrorDefault(e, true, false, 2, null);
      }

      // Covers a missing context, no network, and an exception from the request setup, so the
      // spinner is never left showing in those cases.
      if (!requested) {
         view = (ProgressView2)this.getPresenter();
         if (view != null) {
            ProgressView2.DefaultImpls.showProgress$default(view, false, 0, 2, null);
         }
      }
   }

   @Override
   public void onBackupReady() {
      this.fetchRemoteStatus();
   }

   @Override
   public WeakReference getPresenterRef() {
      return this.viewRef;
   }

   @Override
   public void onTaskFinished(int messageRes) {
      ProgressView2 view = (ProgressView2)this.getPresenter();
      if (view != null) {
         ProgressView2.DefaultImpls.showProgress$default(view, false, 0, 2, null);
      }

      // -1 means the task finished without a message to show.
      if (messageRes != -1) {
         view = (ProgressView2)this.getPresenter();
         if (view != null) {
            DialogHelper2.DialogPresets.showError$default(view, messageRes, null, 2, null);
         }
      }

   }

   @Override
   public void onItemSelected(FooterInfo item) {
      Intrinsics.checkNotNullParameter(item, "item");
      AppSettings settings = AppSettings.instance;
      // Re-selecting the current language only leaves the screen and writes nothing.
      if (Intrinsics.areEqual(item, settings.getTranslationLanguage())) {
         ProgressView2 view = (ProgressView2)this.getPresenter();
         if (view != null) {
            view.navigateUp();
         }
      } else {
         settings.setTranslationLanguage(item);
         settings.setTranslationLanguageSelected(true);
         // Users with purchases skip the check and go straight to downloads. Everyone else waits
         // on the loader with a checking indicator.
         if (AppSecurePreferences.instance.hasPurchases()) {
            ProgressView2 view = (ProgressView2)this.getPresenter();
            if (view != null) {
               view.openDownloads();
            }
         } else {
            ProgressView2 view = (ProgressView2)this.getPresenter();
            if (view != null) {
               view.showProgress(true, R.string.checking);
            }

            this.loader.start();
         }
      }

   }

   @Override
   public void attachActivity(FragmentActivity activity) {
      // The loader gets the activity first, then the list is filled and the sync is started.
      super.attachActivity(activity);
      this.loader.bindActivity(new WeakReference(activity));
      this.setupAdapter();
      this.syncIfOnline();
   }
}
