/*
 * Presents one tab of download items, all of a single DownloadsType, and forwards user actions to
 * the shared DownloadsActivityPresenter. The items sit in an insertion-ordered map keyed by item
 * code, seeded with six idle entries, and that map is turned into a DownloadAdapter shown by the
 * view. attachActivity picks the list layout, builds the adapter and then lets the activity
 * presenter cancel by type. Until it runs, onItemAdded only updates the map. The view is reached
 * only through getPresenter(), which may return null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.downloads.objects.DownloadsType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class DownloadsPresenter extends ActivityBoundPresenter implements DownloadsPresenterContract {
   private final DownloadsType downloadsType;
   private final DownloadsActivityPresenter activityPresenter;
   private final WeakReference viewReference;
   /**
    * Keyed by item code; LinkedHashMap keeps the first insertion order, so a code that is put
    * again keeps its slot.
    */
   private Map items;
   private DownloadAdapter adapter;
   private WeakReference contextReference;

   public DownloadsPresenter(DownloadsType type, DownloadsActivityPresenter activityPresenter, WeakReference viewWeakReference) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(activityPresenter, "activityPresenter");
      Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
      this.downloadsType = type;
      this.activityPresenter = activityPresenter;
      this.viewReference = viewWeakReference;
      this.items = new LinkedHashMap();
      // The view may already be gone, so attaching is skipped on null.
      DownloadsListView view = (DownloadsListView)this.getPresenter();
      if(view != null) {
         view.attachPresenter(this);
      }

      // Seeds codes 0 through 5 with IdleState entries, so the list has one row per code before
      // any update arrives.
      for(int code = 0; code < 6; ++code) {
         DownloadItem item = new DownloadItem.IdleState(code, this.downloadsType);
         this.items.put(item.getCode(), item);
      }

   }

   /**
    * Copies the map values, in map order, into a fresh list, so the adapter gets a snapshot and
    * later changes reach it only through updateStatus.
    */
   private final void rebuildAdapter() {
      Map items = this.items;
      ArrayList list = new ArrayList(items.size());
      for(Map.Entry entry : (Set<Map.Entry>)items.entrySet()) {
         list.add((DownloadItem)entry.getValue());
      }

      DownloadAdapter adapter = new DownloadAdapter(list, this);
      DownloadsListView view = (DownloadsListView)this.getPresenter();
      if(view != null) {
         view.showAdapter(adapter);
      }

      this.adapter = adapter;
   }

   @Override
   public void onItemAdded(DownloadItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Replacing by code keeps one entry per code; with no adapter yet, the change shows at the
      // next rebuildAdapter.
      this.items.put(item.getCode(), item);
      DownloadAdapter adapter = this.adapter;
      if(adapter != null) {
         adapter.updateStatus(item);
      }

   }

   @Override
   public WeakReference getPresenterRef() {
      return this.viewReference;
   }

   @Override
   public boolean isItemChecked(DownloadItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // The answer comes from the activity presenter's showDownloadError for this item's code.
      return this.activityPresenter.showDownloadError(item.getCode());
   }

   @Override
   public void onItemSelected(DownloadItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      this.activityPresenter.startDownload(item.getCode());
   }

   @Override
   public void onRefresh() {
      this.activityPresenter.requestCancelByType(this.downloadsType);
   }

   @Override
   public void attachActivity(FragmentActivity activity) {
      Context context;
      if(activity != null) {
         context = activity.getApplicationContext();
      } else {
         context = null;
      }

      // Stores the application context rather than the activity; a null activity stores a
      // reference to null.
      this.contextReference = new WeakReference(context);
      DownloadsListView view;
      if(this.downloadsType == DownloadsType.PICTURES) {
         view = (DownloadsListView)this.getPresenter();
         if(view != null) {
            view.setupPicturesList();
         }
      } else {
         view = (DownloadsListView)this.getPresenter();
         if(view != null) {
            view.setupDefaultList();
         }
      }

      // The adapter is built after the view's list setup call, and only then does cancelByType run
      // for this tab's type.
      this.rebuildAdapter();
      this.activityPresenter.cancelByType(this.downloadsType);
   }
}
