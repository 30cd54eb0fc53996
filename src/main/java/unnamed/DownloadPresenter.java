/*
 * Runs the queue that downloads a user's purchased books one at a time and reports each outcome to
 * an ItemActionListener. bindActivity must come first: it stores the application context and
 * creates the download library, and every other method reads both. setItems and setCount check a
 * book's flag and the network, then build a task from an encrypted request payload and add it to
 * the queue. processQueue then prepares the queue head. The head stays queued until setStartValue
 * or setEndValue removes it, and that removal starts the next head. When the queue is empty, the
 * presenter is dismissed.
 */
package unnamed;

import com.dordario.ev.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppSecurePreferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DownloadPresenter implements StateView {

    /**
     * Receives all feedback: messages as string resources through onSelected, a per-book status
     * through onRangeChanged (-1, or a resource on failure), onAction for a finished book, and
     * onDismiss once the queue is empty.
     */
    private final ItemActionListener presenter;
    private final UserProfile securePreferences;
    private final BooksDownloadListener listener;

    /**
     * Holds the application context weakly and is set only by bindActivity; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private WeakReference weakContext;

    /**
     * Pending tasks in order. Only the first element is ever handed to the download library.
     */
    private List downloadQueue;
    private DownloadTaskHost downloadLibrary;
    /**
     * Index into a book's URL list at which its download starts. enqueueDownload resets it to 0
     * when it is not below the URL count, so 2 with two URLs becomes 0.
     */
    private int selectedIndex;
    /**
     * Per-book flags indexed from zero: setItems enqueues a book whose flag is 1, and
     * checkDownloadAllowed refuses one whose flag is 0 as needing purchase.
     */
    private List purchasedItems;

    public DownloadPresenter(ItemActionListener itemActionListener) {
        Intrinsics.checkNotNullParameter(itemActionListener, "presenter");
        this.presenter = itemActionListener;
        this.downloadQueue = new ArrayList();
        this.listener = new BooksDownloadListener(this);
        this.purchasedItems = CollectionsKt.emptyList();
        this.securePreferences = AppSecurePreferences.instance.getUserInfo2();
    }


    private void addToQueue(TaskWrapper task) {
        // contains uses TaskWrapper equality, so a task equal to one already queued is not added a
        // second time.
        if (!this.downloadQueue.contains(task)) {
            this.downloadQueue.add(task);
        }

    }

    private void enqueueDownload(int bookId) {
        WeakReference contextRef = this.weakContext;
        if (contextRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weakContext");
            contextRef = null;
        }

        // Once the context has been collected, only a message resource is reported and nothing is
        // enqueued.
        Context context = (Context) contextRef.get();
        if (context == null) {
            this.presenter.onSelected(2131951860);
        } else {
            // purchase flags are indexed from zero, book ids from one
            int bookIndex = bookId - 1;
            // The check uses the zero-based index, so bookId 3 reads purchasedItems.get(2).
            if (this.checkDownloadAllowed(bookIndex)) {
                BackupUris backupUris = BackupUris.INSTANCE;
                String title = backupUris.getDatabasePath(context, bookId);
                SyncPayload syncPayload = new SyncPayload();
                syncPayload.setUserId(this.securePreferences.getUserId());
                syncPayload.setToken(this.securePreferences.getToken());
                // Falls back to getDeviceId when no device value is stored.
                String device = this.securePreferences.getDevice();
                if (device == null) {
                    device = this.securePreferences.getDeviceId();
                }
                syncPayload.setDevice(device);
                syncPayload.setBook(bookId);
                // The download URLs come from the encrypted JSON of the payload holding the user,
                // token, device and book.
                List uri = backupUris.getUris(syncPayload.toEncryptedJson());
                if (this.getPosition() >= uri.size()) {
                    this.setPosition(0);
                }

                DownloadTaskData bd = new DownloadTaskData();
                // The task id is the zero-based index, the same id that isQueued, removeFromQueue
                // and onRangeChanged use.
                bd.setId(bookIndex);
                bd.setUrls(uri);
                bd.setPath(title);
                bd.setUrlIndex(this.getPosition());
                TaskWrapper task = null;
                DownloadTaskHost library = this.downloadLibrary;

                if (library == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadLibrary");

                } else {
                     task = (TaskWrapper) library.createTask(bd);
                }
                this.addToQueue(task);
            } else {
                // A refused book gets -1 and no task.
                this.presenter.onRangeChanged(bookIndex, -1);
            }

        }
    }

    private boolean isQueued(int bookId) {
        Iterable queue = this.downloadQueue;
        boolean queued = false;
        // An empty collection skips the scan, and the result stays false.
        if (!(queue instanceof Collection) || !((Collection) queue).isEmpty()) {
            Iterator iterator = queue.iterator();

            while (iterator.hasNext()) {
                TaskWrapper task = (TaskWrapper) iterator.next();
                Integer itemId = task.getItemId();
                // Tasks without an id never match.
                if (itemId != null && itemId == bookId) {
                    queued = true;
                    break;
                }
            }
        }

        return queued;
    }

    /**
     * A null index skips the purchase check, so only the network decides. An index beyond
     * purchasedItems throws from List.get.
     */
    private boolean checkDownloadAllowed(Integer index) {
        WeakReference contextRef = this.weakContext;
        if (contextRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weakContext");
            contextRef = null;
        }

        Context context = (Context) contextRef.get();
        // A collected context refuses the download without any message.
        if (context == null) {
            return false;
        } else {
            boolean allowed = false;
            if (ContextExtensionsKt.hasNetworkConnection(context)) {
                // Flag 0 means not purchased. Any other value is allowed.
                if (index != null && ((Number) this.purchasedItems.get(index)).intValue() == 0) {
                    this.presenter.onSelected(R.string.s_req_must_purchase);
                } else {
                    allowed = true;
                }
            } else {
                this.presenter.onSelected(R.string.service_unavailable);
            }

            return allowed;
        }
    }

    private void removeFromQueue(int bookId) {
        Iterator iterator = this.downloadQueue.iterator();

        TaskWrapper found;
        while (true) {
            if (iterator.hasNext()) {
                TaskWrapper task = (TaskWrapper) iterator.next();
                Integer itemId = task.getItemId();
                // Stops at the first task with a matching id, so only that one task is removed.
                if (itemId == null || itemId != bookId) {
                    continue;
                }

                found = task;
                break;
            }

            found = null;
            break;
        }

        if (found != null) {
            this.downloadQueue.remove(found);
        }

    }

    /**
     * Used whenever a book finishes, fails or is refused, so that the next queued book starts.
     */
    private void removeAndContinue(int bookId) {
        this.removeFromQueue(bookId);
        this.processQueue();
    }

    private void downloadFirst() {
        // An empty queue does nothing here; processQueue is the one that reports dismissal.
        if (!((Collection) this.downloadQueue).isEmpty()) {
            TaskWrapper task = (TaskWrapper) CollectionsKt.first(this.downloadQueue);
            // The check is repeated for the head because the network or the context may have
            // changed since it was enqueued.
            if (this.checkDownloadAllowed(task.getItemId())) {
                try {

                    DownloadTaskHost library = this.downloadLibrary;
                    if (library == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadLibrary");
                        library = null;
                    }

                    // Any previous registration of the task is removed before preparing it. A
                    // failure is only logged, and preparation still runs.
                    library.removeWrapper(task);
                } catch (Exception e) {
                    AppUtils.logErrorDefault(e, true, false, 2, null);
                }

                DownloadTaskHost library = this.downloadLibrary;
                if (library == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadLibrary");
                    library = null;
                }

                // The head stays in the queue while it runs and leaves only through
                // removeAndContinue.
                library.prepareWrapper(task);
            } else {
                Integer taskItemId = task.getItemId();
                if (taskItemId != null) {
                    int itemId = taskItemId;
                    this.presenter.onRangeChanged(itemId, -1);
                    this.removeAndContinue(itemId);
                }
            }

        }
    }

    private void processQueue() {
        if (this.downloadQueue.isEmpty()) {
            // Reached when every task is done or none was enqueued, for example when setItems got
            // only zeros.
            this.presenter.onDismiss();
        } else {
            this.downloadFirst();
        }

    }


    /**
     * Stores the URL start index that enqueueDownload uses for the next task it builds.
     */
    @Override
    public void setPosition(int position) {
        this.selectedIndex = position;
    }


    /**
     * Success path: the presenter gets the index and a callback, and calling that callback with a
     * book id removes that task and starts the next. A null index is ignored.
     */
    @Override
    public void setStartValue(Integer index) {
        if (index != null) {
            final class ActionCallback extends Lambda implements Function1 {
                ActionCallback() {
                    super(1);
                }

                public final void onResult(int bookId) {
                    DownloadPresenter.this.removeAndContinue(bookId);
                }

                @Override
                public Object invoke(Object value) {
                    onResult(((Number) value).intValue());
                    return Unit.INSTANCE;
                }
            }
            this.presenter.onAction(index, new ActionCallback());
        }

    }

    /**
     * Failure path: reports file_download_failed for the book, drops its task and continues. A
     * null index is ignored.
     */
    @Override
    public void setEndValue(Integer index) {
        if (index != null) {
            int itemId = index;
            this.presenter.onRangeChanged(index, R.string.file_download_failed);
            this.removeAndContinue(itemId);
        }

    }

    @Override
    public int getPosition() {
        return this.selectedIndex;
    }


    /**
     * Cancels the head in the library and removes it there, reports -1 for every queued book, and
     * empties the queue. With an empty queue, CollectionsKt.first throws NoSuchElementException,
     * which is caught and logged, and nothing else happens.
     */
    @Override
    public void clear() {

        try {
            TaskWrapper task = (TaskWrapper) CollectionsKt.first(this.downloadQueue);

            DownloadTaskHost library = this.downloadLibrary;
            if (library == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloadLibrary");
                library = null;
            }

            library.cancelWrapper(task);

            library = this.downloadLibrary;
            if (library == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloadLibrary");
                library = null;
            }

            library.removeWrapper(task);


            for (Object o : downloadQueue) {
                TaskWrapper queued = (TaskWrapper) o;
                if (queued.getItemId() != null) {
                    int itemId = queued.getItemId();
                    presenter.onRangeChanged(itemId, -1);
                } else
                    return;
            }

            downloadQueue.clear();


        } catch (Exception e) {
            AppUtils.logErrorDefault(e, false, false, 2, null);
        }


    }

    /**
     * The argument is a zero-based index; enqueueDownload gets index plus one. The queue is
     * processed even when the book was already queued. A refused book is reported with -1, as the
     * queue reports one, and the queue goes on.
     */
    @Override
    public void setCount(int bookId) {
        if (this.checkDownloadAllowed(bookId)) {
            if (!this.isQueued(bookId)) {
                this.enqueueDownload(bookId + 1);
            }
        } else {
            this.presenter.onRangeChanged(bookId, -1);
        }

        this.processQueue();
    }

    /**
     * Must run before any other call. A null activity stores a reference to null, so later checks
     * fail quietly. The library is created with this presenter's BooksDownloadListener.
     */
    @Override
    public void bindActivity(FragmentActivity activity) {
        this.weakContext = new WeakReference(activity != null ? activity.getApplicationContext() : null);
        this.downloadLibrary = DownloadLibraryProvider.INSTANCE.create(this.listener);
    }

    /**
     * Example: [1, 0, 1] enqueues books 1 and 3, whose tasks have ids 0 and 2; then the task with
     * id 0 is prepared.
     */
    @Override
    public void setItems(List purchasedList) {
        Intrinsics.checkNotNullParameter(purchasedList, "purchasedList");
        this.purchasedItems = purchasedList;
        int index = 0;
        Iterator iterator = purchasedList.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            int bookId = index + 1;
            // Guards against the int index wrapping around on a list longer than
            // Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            Number flag = (Number) item;
            if (flag.intValue() == 1) {
                this.enqueueDownload(bookId);
            }
            index = bookId;
        }

        // Runs even when nothing was enqueued, so an all-zero list leads straight to onDismiss.
        this.processQueue();
    }
}
