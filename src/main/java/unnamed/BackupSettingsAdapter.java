/*
 * Drives a two-row RecyclerView of backup settings. Each row is inflated from
 * BackupSettingsRowBinding into a BackupSettingsViewHolder, and bindHolder fills in the title, the
 * action buttons, the description and the auto-backup toggle by row index. Button clicks reach the
 * shared BackupSettingsPresenter through UploadClickAction and DownloadClickAction. The toggle and
 * the weekday buttons write straight to AppSettings.instance. Only the offline row shows the
 * weekday buttons, and its days layout fades in or out as the toggle changes.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.widgets.BackupToggleBtn;
import com.dordario.ev.view.widgets.CardViewButton;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.util.ArrayList;
import java.util.Iterator;

// Two backup rows: position 0 is the online backup, position 1 the offline one.
public final class BackupSettingsAdapter extends RecyclerView.Adapter {
   /**
    * Shared by both rows and handed to the holder on each bind, so button and description clicks
    * call into it.
    */
   private final BackupSettingsPresenter presenter;

   public BackupSettingsAdapter(BackupSettingsPresenter presenter) {
      super();
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      this.presenter = presenter;
   }

   @Override
   public int getItemCount() {
      // The count is fixed, and the bind methods test only index == 0, so any position other than
      // 0 takes the offline branches.
      return 2;
   }

   /**
    * Each call sets the title, buttons, description and toggle again for the given index, since
    * RecyclerView may bind a holder to a position other than the one it last showed.
    */
   public void bindHolder(BackupSettingsAdapter.BackupSettingsViewHolder holder, int index) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bindTitle(index);
      holder.bindButtons(index, this.presenter);
      holder.bindDescription(index, this.presenter);
      holder.bindToggle(index);
   }

   /**
    * attachToParent is false because RecyclerView adds the row view itself; the inflater comes
    * from the parent's context.
    */
   public final BackupSettingsRowBinding inflateBinding(ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Context context = parent.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      BackupSettingsRowBinding binding = BackupSettingsRowBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   @Override
   public BackupSettingsAdapter.BackupSettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      return new BackupSettingsAdapter.BackupSettingsViewHolder(this.inflateBinding(parent));
   }

   /**
    * Refreshes only position 1, the offline row, so it binds again and picks up a changed backup
    * path or settings.
    */
   public final void notifyBackupChanged() {
      this.notifyItemChanged(1);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Every holder comes from onCreateViewHolder, so this cast to BackupSettingsViewHolder
      // holds.
      this.bindHolder((BackupSettingsAdapter.BackupSettingsViewHolder)holder, position);
   }

   public static final class BackupSettingsViewHolder extends RecyclerView.ViewHolder {
      private final BackupSettingsRowBinding binding;

      public BackupSettingsViewHolder(BackupSettingsRowBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      /**
       * Row 0 formats the presenter's online backup label into a template. Row 1 formats the
       * current backup path and makes the text clickable, calling onBackupPathClicked.
       */
      public final void bindDescription(int index, BackupSettingsPresenter presenter) {
         Intrinsics.checkNotNullParameter(presenter, "presenter");
         Context context = this.binding.getRoot().getContext();
         String description;
         if(index == 0) {
            Intrinsics.checkNotNull(context);
            description = ContextExtensionsKt.formatString(context, presenter.getOnlineBackupLabel(), 2131951766);
         } else {
            this.binding.rowBackupDescription.setOnClickListener(view -> presenter.onBackupPathClicked());
            Intrinsics.checkNotNull(context);
            description = ContextExtensionsKt.formatString(context, BackupUris.getBackupPath(), 2131951765);
         }

         this.binding.rowBackupDescription.setText(description);
      }

      /**
       * Persists the toggle for its row; for the offline row it also animates the weekday layout
       * in or out to match.
       */
      private final void onToggleChanged(int index, CompoundButton cb, boolean isChecked) {
         if(index == 0) {
            AppSettings.instance.setAutoBackupOnline(isChecked);
         } else {
            AppSettings.instance.setAutoBackupOffline(isChecked);
            this.toggleAutoDaysLayout(isChecked);
         }

      }

      public final void bindToggle(final int index) {
         boolean checked;
         if(index == 0) {
            // The online row never shows weekday buttons, so the layout is hidden whatever state a
            // reused holder had.
            LinearLayout daysLayout = this.binding.rowBackupAutoDaysLayout;
            Intrinsics.checkNotNullExpressionValue(daysLayout, "rowBackupAutoDaysLayout");
            ViewExtensionsKt.setGone(daysLayout);
            checked = AppSettings.instance.isAutoBackupOnline();
         } else {
            LinearLayout daysLayout = this.binding.rowBackupAutoDaysLayout;
            Intrinsics.checkNotNullExpressionValue(daysLayout, "rowBackupAutoDaysLayout");
            AppSettings settings = AppSettings.instance;
            ViewExtensionsKt.setVisibleOrGone(daysLayout, settings.isAutoBackupOffline());
            checked = settings.isAutoBackupOffline();
         }

         // The old listener is dropped before setChecked so that restoring the saved state does
         // not fire onToggleChanged, which would rewrite AppSettings and animate the days layout.
         this.binding.rowBackupAutoCheckbox.setOnCheckedChangeListener(null);
         this.binding.rowBackupAutoCheckbox.setChecked(checked);
         this.binding.rowBackupAutoCheckbox.setOnCheckedChangeListener((cb, isChecked) -> this.onToggleChanged(index, cb, isChecked));
         if(index == 1) {
            // Day toggles in the order of the saved backup day indexes.
            ArrayList<BackupToggleBtn> dayButtons = new ArrayList<>();
            dayButtons.add(this.binding.rowBackupDaySaturday);
            dayButtons.add(this.binding.rowBackupDaySunday);
            dayButtons.add(this.binding.rowBackupDayMonday);
            dayButtons.add(this.binding.rowBackupDayTuesday);
            dayButtons.add(this.binding.rowBackupDayWednesday);
            dayButtons.add(this.binding.rowBackupDayThursday);
            dayButtons.add(this.binding.rowBackupDayFriday);
            Iterator<BackupToggleBtn> iterator = dayButtons.iterator();
            int dayIndex = 0;

            while(iterator.hasNext()) {
               BackupToggleBtn item = iterator.next();
               int nextIndex = dayIndex + 1;
               // Throws if the running index has overflowed; with seven buttons it stays within 0
               // to 6.
               if(dayIndex < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               if(item != null) {
                  // Each button gets a callback bound to its own position, so tapping the first
                  // one, Saturday, calls setBackUpDay(0, active).
                  item.setClickListener(new ActiveToggleCallback(dayIndex));
               }

               if(item != null) {
                  // Each button's shown state comes from the saved entry at the same index it
                  // writes through its callback.
                  item.setAsActive((Boolean)AppSettings.instance.getBackUpDays().get(dayIndex));
               }

               dayIndex = nextIndex;
            }

            // Tapping anywhere on the days layout clicks the checkbox, toggling offline
            // auto-backup through the same listener as a direct tap.
            this.binding.rowBackupAutoDaysLayout.setOnClickListener(view -> this.binding.rowBackupAutoCheckbox.performClick());
         }

      }

      /**
       * Row 0 and every other index get different title resources.
       */
      public final void bindTitle(int index) {
         int titleRes;
         if(index == 0) {
            titleRes = 2131951773;
         } else {
            titleRes = 2131951772;
         }

         this.binding.rowBackupTitle.setText(titleRes);
      }

      /**
       * Icons, labels and click actions are chosen per row: cloud upload and download icons for
       * row 0, database and restore icons otherwise. New click actions capture the index and
       * presenter, so each bind replaces the ones set before.
       */
      public final void bindButtons(final int index, final BackupSettingsPresenter presenter) {
         Intrinsics.checkNotNullParameter(presenter, "presenter");
         IIcon backupIcon;
         GoogleMaterial.Icon restoreIcon;
         int backupText;
         int restoreText;
         if(index == 0) {
            backupIcon = GoogleMaterial.Icon.gmd_cloud_upload;
            restoreIcon = GoogleMaterial.Icon.gmd_cloud_download;
            backupText = 2131951770;
            restoreText = 2131951771;
         } else {
            backupIcon = FontAwesome.Icon.faw_database;
            restoreIcon = GoogleMaterial.Icon.gmd_restore;
            backupText = 2131951768;
            restoreText = 2131951769;
         }

         CardViewButton backupButton = this.binding.rowBackupCreateButton;
         backupButton.setButtonIcon(backupIcon);
         backupButton.setButtonText(backupText);
         backupButton.setOnClickListener(new UploadClickAction(index, presenter));
         CardViewButton restoreButton = this.binding.rowBackupRestoreButton;
         restoreButton.setButtonIcon(restoreIcon);
         restoreButton.setButtonText(restoreText);
         restoreButton.setOnClickListener(new DownloadClickAction(index, presenter));
      }

      private final void toggleAutoDaysLayout(boolean isChecked) {
         LinearLayout daysLayout = this.binding.rowBackupAutoDaysLayout;
         // The same duration is used for both fading in and fading out.
         Long duration = 300L;
         if(isChecked) {
            Intrinsics.checkNotNull(daysLayout);
            ViewExtensionsKt.setVisible(daysLayout);
            // Alpha is reset to zero after the layout is made visible, so the fade-in starts from
            // transparent instead of showing the layout fully drawn first.
            daysLayout.setAlpha(0.0F);
            ViewAnimatorKt.fadeIn$default(daysLayout, duration, null, null, false, 14, null).subscribe();
         } else {
            Intrinsics.checkNotNull(daysLayout);
            // Hiding is handed to the fade-out's subscribe, so the layout is set gone after fading
            // rather than at once.
            ViewAnimatorKt.fadeOut$default(daysLayout, duration, null, null, false, 14, null).subscribe(new HideRowLayoutAction(daysLayout)::invoke);
         }

      }
   }
}
