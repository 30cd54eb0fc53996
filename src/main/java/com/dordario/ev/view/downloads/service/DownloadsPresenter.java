/*
 * Counts which expected sound and picture files exist on disk, turns each count into a
 * DownloadItem state and pushes the items to a weakly held DownloadListener. attach starts one
 * scan per type, bind deletes a file, unbind saves a file and re-measures, and detach marks a
 * subtype deleted and then resets it to idle. Background work runs on the RxJava IO scheduler and
 * results come back on the Android main thread. attach must run before unbind's callbacks fire,
 * because those callbacks read the context that attach stores.
 */
package com.dordario.ev.view.downloads.service;

import android.content.Context;

import com.dordario.ev.view.downloads.objects.DownloadsType;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.AppUtils;
import unnamed.BackupUris;
import unnamed.ComponentLifecycle;
import unnamed.ContextExtensionsKt;
import unnamed.DownloadItem;
import unnamed.DownloadItemFactory;
import unnamed.EncryptedBody;
import kotlin.jvm.functions.Function1;
import unnamed.FolderStats;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DownloadsPresenter implements ComponentLifecycle {
    /**
     * Files expected per subtype: 600 paged names plus 30 trailing names, matching the loop in
     * measureFiles. buildItem and formatProgress compare against the literal 630, so a change here
     * must be made there too.
     */
    private final int BENCHMARK_FILES_COUNT = 630;
    private CompositeDisposable disposables;
    /**
     * Held weakly so the presenter does not keep the listener or context alive. getService and the
     * context reads return null once the referent is collected, and every caller checks for that.
     */
    private final WeakReference weakService;
    private WeakReference weakContext;
    /**
     * Set true when a measurement, save or mark starts, and set false in its result or error
     * callback.
     */
    private boolean loading;

    /**
     * Re-measures the item's subtype on an IO thread, then back on the main thread passes the
     * FolderStats to callback. On failure it posts an error state for the item instead. The stats
     * are wrapped in an EncryptedBody to cross threads and are unwrapped in the success consumer.
     */
    private final void loadNext(final DownloadItem item, final Function1 callback) {
        Intrinsics.checkNotNullExpressionValue(Single.fromCallable(new Callable() {
            @Override
            public final EncryptedBody call() {
                DownloadsPresenter.this.loading = true;
                // Items carry a zero-based subtype while folders and file names use one-based
                // numbers, so 1 is added back here.
                FolderStats result = DownloadsPresenter.this.measureFiles(item.getType(), item.getSubtype() + 1);
                return AppUtils.wrapEncryptedBody(result);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void onSuccess(EncryptedBody result) {
                FolderStats counters = (FolderStats)(result != null ? result.getData() : null);
                if (counters != null) {
                    DownloadsPresenter.this.loading = false;
                    callback.invoke(counters);
                }
            }

            @Override
            public void accept(Object result) {
                onSuccess((EncryptedBody) result);
            }
        }, (Consumer)(new Consumer() {
            public final void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                DownloadsPresenter.this.loading = false;
                DownloadsPresenter.this.postStatus(item, 2131951980);
            }

            @Override
            public void accept(Object error) {
                onError((Throwable) error);
            }
        })), "subscribe(...)");
    }

    /**
     * Counts the expected files that exist for type and subtype and sums their byte lengths.
     * Sounds use one folder per subtype and .ogg names. Pictures share one folder, use .jpg names
     * and are looked up by hash. The count ranges from 0 to 630.
     */
    private final FolderStats measureFiles(DownloadsType type, int subtype) {
        String folder;
        String baseFileName;
        if (type == DownloadsType.PICTURES) {
            folder = BackupUris.INSTANCE.getPicturesFolder();
            baseFileName = ".jpg";
        } else {
            folder = BackupUris.INSTANCE.getSoundsFolder(subtype);
            baseFileName = ".ogg";
        }
        int count = 0;
        long sizeSum = 0L;

        int fileIndex;
        int pageIndex;
        String it;
        for(fileIndex = 0; fileIndex < BENCHMARK_FILES_COUNT; ++fileIndex) {
            // The last 30 indices use short names: with subtype 2, index 600 gives 2_1.ogg and
            // index 629 gives 2_30.ogg.
            if (fileIndex >= 600) {
                it = subtype + "_" + (fileIndex - 600 + 1) + baseFileName;
            } else {
                // The first 600 indices form 30 pages of 20. With subtype 2, index 45 is in page
                // 2, so the name is 2_3_6.ogg (page 3, file 46 - 40 = 6).
                pageIndex = fileIndex / 20;
                byte pageSize = 20;
                it = subtype + "_" + (pageIndex + 1) + "_" + (fileIndex + 1 - pageIndex * pageSize) + baseFileName;
            }

            // pictures are stored under the hash code of their file name
            if (type == DownloadsType.PICTURES) {
                it = String.valueOf(it.hashCode());
            }

            File file = new File(folder, it);
            if (file.exists()) {
                sizeSum += file.length();
                ++count;
            }
        }

        return new FolderStats(count, sizeSum);
    }

    /**
     * Builds a cold Observable that measures the six subtypes of type and emits one item for each.
     * Each emitted item is forwarded to the listener if it is still alive. The Disposable goes
     * into the composite so that onDestroy can cancel the scan.
     */
    private final void scheduleScan(final DownloadsType type) {
        DownloadsPresenter presenter = this;
        Observable scan = Observable.create((emitter) -> {
            emitProgress(presenter, type, (ObservableEmitter) emitter);
        });
        Intrinsics.checkNotNullExpressionValue(scan, "create(...)");
        CompositeDisposable composite = this.disposables;

        Function1 updater = new Function1() {
            public void updateItem(DownloadItem item) {
                DownloadListener service = DownloadsPresenter.this.getService();
                if (service != null) {
                    Intrinsics.checkNotNull(item);
                    DownloadListener.DownloadListenerDefaults.updateItemAndView$default(service, item, false, 2, (Object)null);
                }

            }

            @Override
            public Object invoke(Object item) {
                this.updateItem((DownloadItem) item);
                return Unit.INSTANCE;
            }
        };
        Disposable disposable = AppUtils.applySchedulers(scan).subscribe(item -> updater.invoke(item));
        composite.add(disposable);
    }

    /**
     * Measures subtypes 1 to 6 in order and emits each item as soon as it is measured, so rows
     * fill in one at a time.
     */
    private static final void emitProgress(DownloadsPresenter this$0, DownloadsType type, ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(emitter, "emitter");

        for(int i = 0; i < 6; ++i) {
            int subtype = i + 1;
            // The item receives the zero-based index i while measureFiles receives i + 1; loadNext
            // relies on this offset.
            DownloadItem item = this$0.buildItem(type, this$0.measureFiles(type, subtype), i);
            emitter.onNext(item);
        }

    }

    /**
     * Chooses the state from the file count: 50 to 629 files gives a partial state, exactly 630
     * gives a complete state, and anything else gives an idle state. For example, 120 files gives
     * a partial item titled 120/630 followed by the formatted size.
     */
    private final DownloadItem buildItem(DownloadsType type, FolderStats stats, int subtype) {
        DownloadItem item;
        String titleProgress = this.formatProgress(stats);
        if (50 <= stats.getCount() && stats.getCount() < 630) {
            item = new DownloadItem.PartialFilesState(subtype, type);
            item.setTitle(titleProgress);
        } else if (stats.getCount() == 630) {
            item = new DownloadItem.FilesExistState(subtype, type);
            item.setTitle(titleProgress);
        } else {
            // The idle state keeps its own title behind the count; for example, 12 files gives
            // 12/630 followed by that title.
            item = new DownloadItem.IdleState(subtype, type);
            String title = item.getTitle();
            String progressTitle = stats.getCount() + "/" + 630 + " " + title;
            item.setTitle(progressTitle);
        }

        return item;
    }

    /**
     * A count of -1 returns only the formatted size. Any other count gives the count, /630, a
     * space and the size.
     */
    final String formatProgress(FolderStats stats) {
        String formattedFileSize = AppUtils.formatFileSize(stats.getSize());
        return stats.getCount() != -1 ? stats.getCount() + "/" + 630 + " " + formattedFileSize : formattedFileSize;
    }

    final DownloadListener getService() {
        return (DownloadListener)this.weakService.get();
    }

    public DownloadsPresenter(WeakReference weakService) {
        super();
        Intrinsics.checkNotNullParameter(weakService, "weakService");
        this.weakService = weakService;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Replaces the item's row with an error state built from errorMessage, shown only while the
     * listener is alive.
     */
    private final void postStatus(DownloadItem item, int errorMessage) {
        DownloadItem.ErrorState errorItem = DownloadItemFactory.createError(item, errorMessage);
        DownloadListener service = this.getService();
        if (service != null) {
            DownloadListener.DownloadListenerDefaults.updateItemAndView$default(service, (DownloadItem)errorItem, false, 2, (Object)null);
        }

    }

    @Override
    public void attach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.weakContext = new WeakReference(context);
        this.scheduleScan(DownloadsType.SOUNDS);
        this.scheduleScan(DownloadsType.PICTURES);
    }

    @Override
    public void bind(final DownloadItem item, Function0 callback) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Completable.fromCallable(new DeleteFileTask(item)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((CompletableObserver) (new CompletableObserverAdapter(callback)));
    }

    @Override
    public void unbind(final DownloadItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String folder;
        if (item.getType() == DownloadsType.SOUNDS) {
            folder = BackupUris.getSoundsRoot();
        } else {
            folder = BackupUris.instance.getPicturesRoot();
        }

        final String path = folder;
        final String fileName = BackupUris.instance.getFileNameByCode(item.getCode());
        this.loading = true;
        BackupUris.instance.saveFile(fileName, path, new Function0() {
            @Override
            public Object invoke() {
                this.invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                DownloadsPresenter.this.loading = false;
                DownloadsPresenter.this.loadNext(item, new ProgressResultHandler(item, DownloadsPresenter.this));

                // A failed deletion is logged and does not stop the report below.
                try {
                    BackupUris.deleteFile(AppUtils.toFile(fileName));
                } catch (Exception e) {
                    AppUtils.logErrorDefault$default(e, false, false, 2, null);
                }

                Context context = (Context) DownloadsPresenter.this.weakContext.get();
                if (context != null) {
                    ContextExtensionsKt.reportDownloadError(context, false, item.getCode(), "");
                }

            }
        }, new Function1() {
            public void invoke(Throwable error) {
                DownloadsPresenter.this.loading = false;
                DownloadsPresenter.this.postStatus(item, 2131951983);
                DownloadListener service = DownloadsPresenter.this.getService();
                if (service != null) {
                    service.onFailure(item, error);
                }

                Context context = (Context) DownloadsPresenter.this.weakContext.get();
                if (context != null) {
                    int code = item.getCode();
                    String message;
                    // A null Throwable, or one without a message, is reported with an empty
                    // string.
                    if (error == null || (message = error.getMessage()) == null) {
                        message = "";
                    }
                    ContextExtensionsKt.reportDownloadError(context, true, code, message);
                }

            }

            @Override
            public Object invoke(Object error) {
                this.invoke((Throwable) error);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void detach(final DownloadItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullExpressionValue(Single.fromCallable(new Callable() {
            @Override
            public final EncryptedBody call() {
                DownloadsPresenter.this.loading = true;
                if (item.getType() == DownloadsType.SOUNDS) {
                    BackupUris.instance.markSoundDeleted(item.getSubtype() + 1);
                } else {
                    BackupUris.instance.markPictureDeleted(item.getSubtype() + 1);
                }

                // The item itself is returned so the success consumer can pass it to loadNext.
                return AppUtils.wrapEncryptedBody(item);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void onSuccess(EncryptedBody result) {
                DownloadItem deleted = (DownloadItem) (result != null ? result.getData() : null);
                if (deleted != null) {
                    DownloadsPresenter.this.loading = false;
                    DownloadsPresenter.this.loadNext(deleted, new EmptyResultHandler(deleted, DownloadsPresenter.this));
                }

            }

            @Override
            public void accept(Object result) {
                onSuccess((EncryptedBody) result);
            }

        }, (Consumer)(new Consumer() {

            public final void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                DownloadsPresenter.this.loading = false;
                DownloadsPresenter.this.postStatus(item, 2131951982);
                AppUtils.logErrorDefault$default(error, true, false, 2, null);
            }

            @Override
            public void accept(Object error) {
                this.onError((Throwable) error);
            }

        })), "subscribe(...)");
    }

    @Override
    public void onDestroy() {
        // Cancels the scan subscriptions held in the composite. A disposed CompositeDisposable
        // also disposes anything added to it later.
        this.disposables.dispose();
    }

}
