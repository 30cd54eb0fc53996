/*
 * Models one row of a downloads list as a family of nested state classes, each fixing a
 * DownloadState, a label value and an icon, while the base class carries mutable display settings
 * such as title, colors, visibility, clickability and progress. A state's constructor chain first
 * applies the base field defaults, then an intermediate class (DeleteActionState,
 * DownloadActionState or BaseState) may adjust them, and finally the concrete state applies its
 * own overrides. Identity comes from a code packing type and subtype into one int, which Companion
 * splits back apart, so items with the same type and subtype compare equal whatever their state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.dordario.ev.view.downloads.objects.DownloadState;
import com.dordario.ev.view.downloads.objects.DownloadsType;
import com.dordario.ev.view.downloads.service.DownloadManager;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;
import com.mikepenz.iconics.typeface.IIcon;

public abstract class DownloadItem {
  public static final Companion Companion = new Companion();
  private boolean clickable = true;
  private int buttonColor = 2131099739;
  private int iconRes = 2131165412;
  private int activeTint = 2131100069;
  private int accentColor = 2131296262;
  private boolean visible = true;
  private int tint = 2131100069;
  private String title = "";
  /**
   * Each item starts with its own fresh DownloadProgress; setProgress replaces it and rejects
   * null.
   */
  private DownloadProgress progress = new DownloadProgress();
  private int backgroundColor = 2131296262;
  private int placeholderRes = 2131099817;
  /**
   * Starts false; BaseState subclasses set it true in their constructor.
   */
  private boolean selected;

  /**
   * Private, so only the classes nested here can extend DownloadItem.
   */
  private DownloadItem() {}

  public final void setSelected(boolean selected) {
    this.selected = selected;
  }

  public final void setTitle(String title) {
    // The Kotlin Intrinsics check throws on a null title, so the title is never null.
    Intrinsics.checkNotNullParameter(title, "<set-?>");
    this.title = title;
  }

  public final void setVisible(boolean visible) {
    this.visible = visible;
  }

  /**
   * Subclasses return the subtype given to their constructor; together with getType it forms the
   * code.
   */
  public abstract int getSubtype();

  public abstract IIcon getIcon();

  /**
   * Returns the held object itself, so a caller that changes it changes this item's progress.
   */
  public final DownloadProgress getProgress() {
    return this.progress;
  }

  public final int getPlaceholderRes() {
    return this.placeholderRes;
  }

  public final void setProgress(DownloadProgress progress) {
    Intrinsics.checkNotNullParameter(progress, "<set-?>");
    this.progress = progress;
  }

  public final boolean isClickable() {
    return this.clickable;
  }

  public final int getButtonColor() {
    return this.buttonColor;
  }

  public final int getIconRes() {
    return this.iconRes;
  }

  public final void setPlaceholderRes(int placeholderRes) {
    this.placeholderRes = placeholderRes;
  }

  public final void setClickable(boolean clickable) {
    this.clickable = clickable;
  }

  public final void setButtonColor(int buttonColor) {
    this.buttonColor = buttonColor;
  }

  public final void setIconRes(int iconRes) {
    this.iconRes = iconRes;
  }

  public final int getActiveTint() {
    return this.activeTint;
  }

  public final int getAccentColor() {
    return this.accentColor;
  }

  public final int getTint() {
    return this.tint;
  }

  public final void setAccentColor(int accentColor) {
    this.accentColor = accentColor;
  }

  public final void setTint(int tint) {
    this.tint = tint;
  }

  public abstract DownloadsType getType();

  public final String getTitle() {
    return this.title;
  }

  public final int getBackgroundColor() {
    return this.backgroundColor;
  }

  public final boolean isVisible() {
    return this.visible;
  }

  /**
   * SOUNDS items get one status value, and every other type gets the second.
   */
  public final int getStatusText() {
    if (getType() == DownloadsType.SOUNDS)
      return 2131951995;
    return 2131951993;
  }

  /**
   * Packs type and subtype as ordinal * 10 + subtype, so a type with ordinal 1 and subtype 3 gives
   * 13. The code is unique only while the subtype stays within 0 to 9; ordinal 0 with subtype 13
   * would also give 13.
   */
  public final int getCode() {
    return getType().ordinal() * 10 + getSubtype();
  }

  public abstract DownloadState getState();

  public abstract int getLabelRes();

  public final void setBackgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  public final boolean isSelected() {
    return this.selected;
  }

  /**
   * Compares codes only, so an IdleState and a CompletedState for the same type and subtype are
   * equal; state, title and progress play no part.
   */
  public boolean equals(Object other) {
    if ((other instanceof DownloadItem) && ((DownloadItem)other).getCode() == getCode())
      return true;
    return false;
  }

  /**
   * Consistent with equals, since both use getCode.
   */
  public int hashCode() {
    return getCode();
  }

  /**
   * Inverse of getCode: splits a code back into a type and a subtype.
   */
  public static final class Companion {

    private Companion() {

    }

    /**
     * Subtracts the decoded type's ordinal * 10; for code 13 this is 13 - PICTURES.ordinal() * 10.
     */
    public final int getSubtypeFromCode(int code) {
      return code - getTypeFromCode(code).ordinal() * 10;
    }

    /**
     * Codes of 10 and above map to PICTURES; anything lower, including negative codes, maps to
     * SOUNDS.
     */
    public final DownloadsType getTypeFromCode(int code) {
      if (code >= 10)
        return DownloadsType.PICTURES;
      return DownloadsType.SOUNDS;
    }
  }

  /**
   * Shared base for states that show the gmd_delete icon; it replaces the default icon value and
   * turns clicking off.
   */
  public static abstract class DeleteActionState extends DownloadItem {
    private IIcon icon = GoogleMaterial.Icon.gmd_delete;

    public DeleteActionState() {
      setIconRes(2131165411);
      setClickable(false);
    }

    @Override
    public IIcon getIcon() {
      return this.icon;
    }
  }

  /**
   * Shared base for states that show the gmd_arrow_downward icon and replaces the default button
   * color.
   */
  public static abstract class DownloadActionState extends DownloadItem {
    private IIcon icon = GoogleMaterial.Icon.gmd_arrow_downward;

    public DownloadActionState() {
      setButtonColor(2131100069);
    }

    @Override
    public IIcon getIcon() {
      return this.icon;
    }
  }

  /**
   * Shared base for states that hide the item, give it a transparent placeholder and mark it
   * selected.
   */
  public static abstract class BaseState extends DownloadItem {
    public BaseState() {
      setVisible(false);
      setPlaceholderRes(android.R.color.transparent);
      setSelected(true);
    }
  }

  public static final class IdleState extends DownloadActionState {
    private DownloadsType type;
    private int labelRes = 2131951976;
    private DownloadState state;
    private int subtype;

    public IdleState(int subtype, DownloadsType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      // Subtype and type are assigned before the size lookup below because getSubtype and getType
      // read these fields; if that lookup ran first, they would still be 0 and null.
      this.subtype = subtype;
      this.type = type;
      // After this, the total size is fetched from DownloadManager for this subtype and type, and
      // the title becomes that size as formatted by AppUtils.
      this.state = DownloadState.IDLE;
      ((DownloadActionState)this).getProgress().setTotalSize(DownloadManager.Companion.getSize(((DownloadActionState)this).getSubtype(), getType()));
      ((DownloadActionState)this).setTitle(AppUtils.formatFileSize(((DownloadActionState)this).getProgress().getTotalSize()));
    }

    @Override
    public int getSubtype() {
      return this.subtype;
    }

    @Override
    public DownloadState getState() {
      return this.state;
    }

    @Override
    public int getLabelRes() {
      return this.labelRes;
    }

    @Override
    public DownloadsType getType() {
      return this.type;
    }
  }

  public static final class CompletedState extends DeleteActionState {
    private DownloadsType type;
    private int labelRes = 2131951988;
    private DownloadState state;
    private int subtype;

    public CompletedState(int subtype, DownloadsType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.subtype = subtype;
      this.type = type;
      // Keeps the delete icon and the non-clickable setting from DeleteActionState, and changes
      // only the tint.
      this.state = DownloadState.COMPLETED;
      ((DeleteActionState)this).setTint(2131099889);
    }

    @Override
    public int getSubtype() {
      return this.subtype;
    }

    @Override
    public DownloadState getState() {
      return this.state;
    }

    @Override
    public int getLabelRes() {
      return this.labelRes;
    }

    @Override
    public DownloadsType getType() {
      return this.type;
    }
  }

  /**
   * Differs from FilesExistState only in its DownloadState and label value; both keep the
   * DeleteActionState defaults unchanged.
   */
  public static final class PartialFilesState extends DeleteActionState {
    private DownloadsType type;
    private int labelRes = 2131951990;
    private DownloadState state;
    private int subtype;

    public PartialFilesState(int subtype, DownloadsType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.subtype = subtype;
      this.type = type;
      this.state = DownloadState.FILES_EXISTS_PARTIAL;
    }

    @Override
    public int getSubtype() {
      return this.subtype;
    }

    @Override
    public DownloadState getState() {
      return this.state;
    }

    @Override
    public int getLabelRes() {
      return this.labelRes;
    }

    @Override
    public DownloadsType getType() {
      return this.type;
    }
  }

  public static final class FilesExistState extends DeleteActionState {
    private DownloadsType type;
    private int labelRes = 2131951970;
    private DownloadState state;
    private int subtype;

    public FilesExistState(int subtype, DownloadsType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.subtype = subtype;
      this.type = type;
      this.state = DownloadState.FILES_EXISTS;
    }

    @Override
    public int getSubtype() {
      return this.subtype;
    }

    @Override
    public DownloadState getState() {
      return this.state;
    }

    @Override
    public int getLabelRes() {
      return this.labelRes;
    }

    @Override
    public DownloadsType getType() {
      return this.type;
    }
  }

  public static final class PausedState extends DownloadActionState {
    private DownloadsType type;
    private int labelRes = 2131951974;
    private DownloadState state;
    private int subtype;

    public PausedState(int subtype, DownloadsType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.subtype = subtype;
      this.type = type;
      // Hidden and given a different background, but keeps the arrow icon and button color from
      // DownloadActionState.
      this.state = DownloadState.PAUSED;
      ((DownloadActionState)this).setBackgroundColor(2131296264);
      ((DownloadActionState)this).setVisible(false);
    }

    /**
     * The label value can be replaced after construction; among the states here, only this one and
     * ErrorState allow it.
     */
    public void setLabelRes(int labelRes) {
      this.labelRes = labelRes;
    }

    @Override
    public int getSubtype() {
      return this.subtype;
    }

    @Override
    public DownloadState getState() {
      return this.state;
    }

    @Override
    public int getLabelRes() {
      return this.labelRes;
    }

    @Override
    public DownloadsType getType() {
      return this.type;
    }
  }

  /**
   * Extends DownloadItem directly and supplies its own close icon, so no intermediate class
   * adjusts its defaults.
   */
  public static final class InQueueState extends DownloadItem {
    private DownloadsType type;
    private int labelRes = 2131951975;
    private DownloadState state;
    private int subtype;
    private IIcon icon;

    public InQueueState(int subtype, DownloadsType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.subtype = subtype;
      this.type = type;
      this.state = DownloadState.IN_QUEUE;
      this.icon = GoogleMaterial.Icon.gmd_close;
      ((DownloadItem)this).setIconRes(2131165413);
      ((InQueueState) this).setVisible(false);
    }

    @Override
    public int getSubtype() {
      return this.subtype;
    }

    @Override
    public IIcon getIcon() {
      return this.icon;
    }

    @Override
    public DownloadState getState() {
      return this.state;
    }

    @Override
    public int getLabelRes() {
      return this.labelRes;
    }

    @Override
    public DownloadsType getType() {
      return this.type;
    }
  }

  public static final class DownloadingState extends DownloadItem {
    private DownloadsType type;
    private int labelRes = 2131951977;
    private DownloadState state;
    private int subtype;
    private IIcon icon;

    /**
     * The title is copied from the fresh progress text at construction time; later progress
     * changes appear only after setTitle is called again.
     */
    public DownloadingState(int subtype, DownloadsType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.subtype = subtype;
      this.type = type;
      this.state = DownloadState.DOWNLOADING;
      this.icon = GoogleMaterial.Icon.gmd_pause;
      ((DownloadItem)this).setTitle(((DownloadItem)this).getProgress().getProgressText());
      ((DownloadItem)this).setIconRes(2131165413);
    }

    @Override
    public int getSubtype() {
      return this.subtype;
    }

    @Override
    public IIcon getIcon() {
      return this.icon;
    }

    @Override
    public DownloadState getState() {
      return this.state;
    }

    @Override
    public int getLabelRes() {
      return this.labelRes;
    }

    @Override
    public DownloadsType getType() {
      return this.type;
    }
  }

  /**
   * Takes the hidden, transparent and selected look from BaseState and adds an archive icon.
   */
  public static final class InstallingState extends BaseState {
    private DownloadsType type;
    private int labelRes = 2131951989;
    private DownloadState state;
    private int subtype;
    private IIcon icon;

    public InstallingState(int subtype, DownloadsType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.subtype = subtype;
      this.type = type;
      this.state = DownloadState.INSTALLING;
      this.icon = GoogleMaterial.Icon.gmd_archive;
    }

    @Override
    public int getSubtype() {
      return this.subtype;
    }

    @Override
    public IIcon getIcon() {
      return this.icon;
    }

    @Override
    public DownloadState getState() {
      return this.state;
    }

    @Override
    public int getLabelRes() {
      return this.labelRes;
    }

    @Override
    public DownloadsType getType() {
      return this.type;
    }
  }

  public static final class ErrorState extends DownloadActionState {
    private DownloadsType type;
    private int labelRes = 2131951973;
    private DownloadState state;
    private int subtype;
    private IIcon icon;

    public ErrorState(int subtype, DownloadsType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.subtype = subtype;
      this.type = type;
      this.state = DownloadState.ERROR;
      // Uses gmd_cancel instead of the arrow icon, then hides the item, turns clicking off and
      // sets its own tint, button color, icon value and background, which replaces the button
      // color DownloadActionState applied.
      this.icon = GoogleMaterial.Icon.gmd_cancel;
      ((DownloadItem)this).setVisible(false);
      ((DownloadItem)this).setTint(2131099816);
      ((DownloadActionState)this).setButtonColor(2131099816);
      ((DownloadItem)this).setClickable(false);
      ((DownloadItem)this).setIconRes(2131165411);
      ((DownloadActionState) this).setBackgroundColor(2131296264);
    }

    public void setLabelRes(int labelRes) {
      this.labelRes = labelRes;
    }

    @Override
    public int getSubtype() {
      return this.subtype;
    }

    @Override
    public IIcon getIcon() {
      return this.icon;
    }

    @Override
    public DownloadState getState() {
      return this.state;
    }

    @Override
    public int getLabelRes() {
      return this.labelRes;
    }

    @Override
    public DownloadsType getType() {
      return this.type;
    }
  }

  /**
   * Same BaseState look as InstallingState, but with a close icon and its own DownloadState and
   * label value.
   */
  public static final class DeletingState extends BaseState {
    private DownloadsType type;
    private int labelRes = 2131951972;
    private DownloadState state;
    private int subtype;
    private IIcon icon;

    public DeletingState(int subtype, DownloadsType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.subtype = subtype;
      this.type = type;
      this.state = DownloadState.DELETING_FILES;
      this.icon = GoogleMaterial.Icon.gmd_close;
    }

    @Override
    public int getSubtype() {
      return this.subtype;
    }

    @Override
    public IIcon getIcon() {
      return this.icon;
    }

    @Override
    public DownloadState getState() {
      return this.state;
    }

    @Override
    public int getLabelRes() {
      return this.labelRes;
    }

    @Override
    public DownloadsType getType() {
      return this.type;
    }
  }
}
