/*
 * Edits one stored entry's title and note, keeping an original entry beside a draft loaded from
 * the database or built from the view's inputs. initialize keeps the context weakly, loads the
 * draft and fills the view. hide starts editing, directly or after a confirmation dialog. setSize
 * builds a new draft from the inputs, saves it and closes the view. setPosition runs a batch
 * update, drops the draft and closes the view. Database work happens only while the weakly held
 * context is alive. The saving flag links beginEdit, isReady, isVisible and resetState.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.afollestad.materialdialogs.MaterialDialog;
import android.content.Context;

import com.dordario.ev.util.preferences.AppPreferences;

import java.lang.ref.WeakReference;

public final class EntryEditPresenter implements OverlayHost {
    /**
     * Set by initialize; fills in title and note when the view has no text, and supplies the
     * translate fields copied onto a loaded draft.
     */
    private EntryModel original;
    /**
     * Null means no draft. When present it is shown instead of original, and it is what
     * ConfigUpdateAction writes to the database.
     */
    private EntryModel draft;
    private int entryId;
    private int entryType;
    /**
     * Set by beginEdit and cleared by resetState. beginEdit changes the view only while this is
     * false, so a second call leaves the view alone.
     */
    private boolean saving;
    private final ViewHost presenter;
    /**
     * Starts empty, so withContext shows its error until initialize supplies a context.
     */
    private WeakReference contextRef;

    public EntryEditPresenter(ViewHost presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
        this.contextRef = new WeakReference((Context)null);
    }

    /**
     * Static accessor used by ConfigUpdateAction to read the current draft when it runs.
     */
    public static final EntryModel getDraftOf(EntryEditPresenter target) {
        return target.draft;
    }

    /**
     * Static entry point for the dialog button actions to start editing.
     */
    public static final void beginEditFor(EntryEditPresenter target) {
        target.beginEdit();
    }

    private final void finishEditing() {
        EntryEditView view = this.getView();
        if (view != null) {
            view.close();
        }

        // Runs even when the view is gone, so the saving flag still clears.
        this.resetState();
    }

    private final void saveDraft(String title, String note) {
        this.createDraft(title, note);
        // Must follow createDraft, because it edits this.draft; in the reverse order it would
        // blank the previous draft.
        this.clearDraftIfSame(note);
        // The presenter is told after the draft is final, including any blanked reading.
        this.presenter.onDraftChanged();
    }

    private final void createDraft(String title, String note) {
        EntryModel entry = new EntryModel();
        // Null inputs become empty strings: with no view and no original, the title is "".
        entry.setTitle((title != null) ? title : "");
        entry.setReading((note != null) ? note : "");
        this.draft = entry;
    }

    private final void updateEntry(final int x, final int y) {
        // The update runs synchronously inside withContext, before the caller's next step.
        this.withContext(new EntryUpdateAction(x, y));
    }

    private final void resetState() {
        EntryEditView view = this.getView();
        if (view != null) {
            view.clearErrors();
        }

        // The view is looked up again before each call rather than cached.
        view = this.getView();
        if (view != null) {
            view.setSavingState(false);
        }

        view = this.getView();
        if (view != null) {
            view.setInputEnabled(true);
        }

        this.saving = false;
    }

    /**
     * Any non-null view text wins, even an empty one. Only a missing view or null text falls back
     * to the original title, and the result is null if both are absent.
     */
    private final String getCurrentTitle() {
        String s = null;
        EntryEditView view = this.getView();
        if (view != null) {
            s = view.getInputText();
            if (s != null) {
                return s;
            }
        }
        EntryModel orig = this.original;
        if (orig != null) {
            s = orig.getTitle();
        }
        return s;
    }

    private final EntryModel loadEntry(Context context) {
        // Looks up the stored session by entryId and entryType. Null means none exists, and the
        // draft then stays null. Otherwise its translate fields are always replaced by the
        // original's, or by "" when the original or its value is null.
        EntryModel entry = AppDatabase.instance.getDao(context).getSessionByPage(this.entryId, this.entryType);
        if (entry != null) {
            EntryModel orig = this.original;
            String categoryValue = "";
            if (orig != null) {
                String categ = orig.getTitleTranslate();
                if (categ != null) {
                    categoryValue = categ;
                }
            }
            entry.setTitleTranslate(categoryValue);
            String subtitle = "";
            orig = this.original;
            if (orig != null) {
                String subtitleValue = orig.getReadingTranslate();
                if (subtitleValue != null) {
                    subtitle = subtitleValue;
                }
            }
            entry.setReadingTranslate(subtitle);
        }
        return entry;
    }

    /**
     * Same fallback order as getCurrentTitle, with the original's reading as the fallback.
     */
    private final String getCurrentNote() {
        String s = null;
        EntryEditView view = this.getView();
        if (view != null) {
            s = view.getNoteText();
            if (s != null) {
                return s;
            }
        }
        EntryModel orig = this.original;
        if (orig != null) {
            s = orig.getReading();
        }
        return s;
    }

    private final EntryEditView getView() {
        return (EntryEditView)this.presenter.getViewRef().get();
    }

    // Runs the block with the stored context, or shows an error when the context is gone.
    private final void withContext(Function1 block) {
        Context context = (Context)this.contextRef.get();
        if (context != null) {
            block.invoke(context);
        } else {
            EntryEditView view = this.getView();
            if (view != null) {
                DialogHelper2.DialogPresets.showError(view, 2131951860, null, 2, null);
            }
        }
    }

    private final void refreshView() {
        // The draft takes precedence. With neither present, state is null and nothing is read from
        // it.
        EntryModel state = (this.draft != null) ? this.draft : this.original;
        String text;
        if (state != null) {
            text = state.getTitle();
        } else {
            text = null;
        }

        // A blank title falls back to the original entry's title.
        String tv = (text == null || kotlin.text.StringsKt.isBlank(text)) ? ((this.original != null) ? this.original.getTitle() : null) : (state != null ? state.getTitle() : null);
        EntryEditView view = this.getView();
        if (view != null) {
            view.setInputText(tv);
        }

        view = this.getView();
        if (view != null) {
            // The note has no fallback, so a draft reading blanked by clearDraftIfSame shows as
            // empty.
            view.setNoteText((state != null) ? state.getReading() : null);
        }

    }

    // An unchanged text is stored empty, so the page keeps showing the original with its word links.
    private final void clearDraftIfSame(String note) {
        EntryModel orig = this.original;
        // The comparison handles null, so a null note with no original also counts as unchanged.
        // Nothing happens without a draft.
        if (Intrinsics.areEqual(note, orig != null ? orig.getReading() : null) && this.draft != null) {
            this.draft.setReading("");
        }
    }

    // Returns true when a confirmation dialog is shown instead of starting the edit directly.
    private final boolean confirmDiscard() {
        // The preference is read on every call, so turning it off takes effect on the next hide.
        if(AppPreferences.INSTANCE.getShouldShowReadingEditDialog()) {
            DialogHelper2 view = this.getView();
            if (view != null) {
                view.showDialog(2131952493,  2131952492,  new DialogContent());
            }
            // Returns true even when no view exists; hide then does not start editing.
            return true;
        } else {
            return false;
        }
    }

    private final void updateEntryInDb(final int width, final int height) {
        // The action reads the draft only when invoked, so it sees the draft that saveDraft just
        // built.
        this.withContext(new ConfigUpdateAction(width, height));
    }

    private final void beginEdit() {
        // isReady reports the saving flag, so the loading and disabled state is applied once per
        // edit.
        if (!this.isReady()) {
            EntryEditView view = this.getView();
            if (view != null) {
                view.showLoading();
            }

            view = this.getView();
            if (view != null) {
                view.setSavingState(true);
            }

            view = this.getView();
            if (view != null) {
                view.setInputEnabled(false);
            }
        }

        this.saving = true;
    }

    @Override
    public void release() {
        // Refreshes before closing, then clears the view's errors and saving state.
        this.refreshView();
        this.finishEditing();
    }

    @Override
    public EntryModel getState() {
        return this.draft;
    }

    @Override
    public boolean isReady() {
        return this.saving;
    }

    @Override
    public void initialize(Context context, EntryModel entry, int entryId, int entryType) {
        this.contextRef = new WeakReference(context);
        this.original = entry;
        this.entryId = entryId;
        this.entryType = entryType;
        // With a null context the database is not queried and the draft is null.
        this.draft = (context != null) ? this.loadEntry(context) : null;
        this.refreshView();
    }

    @Override
    public void setSize(int width, int height) {
        // The inputs are read into the draft first, because finishEditing closes the view that
        // getCurrentTitle and getCurrentNote read.
        this.saveDraft(this.getCurrentTitle(), this.getCurrentNote());
        this.updateEntryInDb(width, height);
        this.finishEditing();
    }

    @Override
    public void setPosition(int x, int y) {
        this.updateEntry(x, y);
        // With the draft cleared, refreshView shows the original's title and reading.
        this.draft = null;
        this.presenter.onDraftChanged();
        this.refreshView();
        this.finishEditing();
    }

    @Override
    public boolean isVisible() {
        // Reports the saving flag and, only when it was set, clears it and restores the view. A
        // false result changes nothing.
        boolean ready = this.isReady();
        if (ready) {
            this.resetState();
        }

        return ready;
    }

    @Override
    public void hide() {
        // Starts editing directly only when no confirmation dialog was shown; otherwise a dialog
        // button starts it.
        if(!confirmDiscard()) this.beginEdit();
    }

    /**
     * Static, since it needs only the two coordinates.
     */
    private static final class EntryUpdateAction extends Lambda implements Function1 {
        final int x;
        final int y;

        EntryUpdateAction(int x, int y) {
            super(1);
            this.x = x;
            this.y = y;
        }

        public final void apply(Context it) {
            Intrinsics.checkNotNullParameter(it, "it");
            AppDatabase.instance.getDao(it).updateBatchStatus(x, y);
        }

        @Override
        public Object invoke(Object o) {
            apply((Context) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Inner class, so it can read the enclosing presenter's draft.
     */
    private final class ConfigUpdateAction extends Lambda implements Function1 {
        private final int width;
        private final int height;

        ConfigUpdateAction(int width, int height) {
            super(1);
            this.width = width;
            this.height = height;
        }

        public final void save(Context it) {
            Intrinsics.checkNotNullParameter(it, "it");
            EntryModel entry = getDraftOf(EntryEditPresenter.this);
            // With no draft, nothing is saved.
            if(entry != null) {
                int w = width;
                int h = height;
                // width and height are stored unchanged as bookId and unitId.
                entry.setBookId(w);
                entry.setUnitId(h);
                AppDatabase.instance.getDao(it).saveSession(entry);
            }
        }

        @Override
        public Object invoke(Object o) {
            save((Context)o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Configures the confirmation dialog; both of its buttons go on to start editing.
     */
    final class DialogContent extends Lambda implements Function1 {
        DialogContent() {
            super(1);
        }

        public final void build(MaterialDialog $this$showDialog) {
            Intrinsics.checkNotNullParameter($this$showDialog, "$this$showDialog");
            $this$showDialog.positiveButton(2131951677, null, new PositiveAction(EntryEditPresenter.this));
            $this$showDialog.negativeButton(2131951673, null, new NegativeAction(EntryEditPresenter.this));
        }

        @Override
        public Object invoke(Object o) {
            build((MaterialDialog)o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Starts editing and leaves the dialog preference unchanged.
     */
    static final class PositiveAction extends Lambda implements Function1 {
        final EntryEditPresenter owner;

        PositiveAction(EntryEditPresenter owner) {
            super(1);
            this.owner = owner;
        }

        public final void onConfirm(MaterialDialog it) {
            Intrinsics.checkNotNullParameter(it, "it");
            beginEditFor(owner);
        }

        @Override
        public Object invoke(Object o) {
            onConfirm((MaterialDialog) o);
            return Unit.INSTANCE;
        }
    }

    // Turns the confirmation off for later edits, then starts editing.
    static final class NegativeAction extends Lambda implements Function1 {
        final EntryEditPresenter owner;

        NegativeAction(EntryEditPresenter owner) {
            super(1);
            this.owner = owner;
        }

        public final void onCancel(MaterialDialog it) {
            Intrinsics.checkNotNullParameter(it, "it");
            AppPreferences.INSTANCE.setShouldShowReadingEditDialog(false);
            beginEditFor(owner);
        }

        @Override
        public Object invoke(Object o) {
            onCancel((MaterialDialog) o);
            return Unit.INSTANCE;
        }
    }
}
