/*
 * Looks up every view of the reading layout once with findViewById and keeps them as fields,
 * grouping the sound controls and the edit toolbar into nested holders. Unlike the bindings that
 * check each child, nothing here is checked: an id absent from the layout leaves its field null.
 * Only inflate builds a binding, passing the freshly inflated root to the private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsTextView;

/**
 * View binding of layout reading (ReadingFragment): the reading's card (picture, title and its
 * translation, text and its translation; title and text flip to their edit fields), the sound
 * section and the edit toolbar.
 */
public final class ReadingBinding implements ViewBinding {
    private final View rootView;
    public final View container;
    public final MaterialCardView cardView;
    public final ImageView iconView;
    public final ViewFlipper firstButton;
    public final TextView title;
    public final EditText inputField;
    public final TextView titleTranslation;
    public final ViewFlipper secondButton;
    public final TextView content;
    public final EditText note;
    public final TextView contentTranslate;
    public final SoundSection soundSection;
    public final EditToolbar editToolbar;

    /** Play and translate buttons, and the sound bar that replaces them. */
    public static final class SoundSection {
        private final ConstraintLayout root;
        public final MaterialCardView soundButton;
        public final MaterialCardView translateButton;
        public final SoundBarView soundBar;

        /**
         * Each lookup searches the whole reading tree from its root, not the section's own
         * ConstraintLayout, so an id repeated elsewhere in the layout could resolve to a view
         * outside the section.
         */
        SoundSection(View rootView) {
            this.root = rootView.findViewById(R.id.reading_sound_section);
            this.soundButton = rootView.findViewById(R.id.reading_sound_button);
            this.translateButton = rootView.findViewById(R.id.reading_translate_button);
            this.soundBar = rootView.findViewById(R.id.reading_sound_bar);
        }

        public ConstraintLayout getRoot() {
            return root;
        }
    }

    /** Cancel, save and delete of an edit. */
    public static final class EditToolbar {
        private final MaterialCardView root;
        public final IconicsTextView cancelButton;
        public final IconicsTextView submitButton;
        public final IconicsTextView deleteButton;

        /**
         * Like SoundSection, looks up from the reading root, and a missing id leaves its field
         * null with no error.
         */
        EditToolbar(View rootView) {
            this.root = rootView.findViewById(R.id.reading_edit_toolbar);
            this.cancelButton = rootView.findViewById(R.id.reading_edit_cancel);
            this.submitButton = rootView.findViewById(R.id.reading_edit_submit);
            this.deleteButton = rootView.findViewById(R.id.reading_edit_delete);
        }

        public MaterialCardView getRoot() {
            return root;
        }
    }

    /**
     * Each assignment casts to the field's type; a view with a matching id but another class
     * throws ClassCastException here.
     */
    private ReadingBinding(View rootView) {
        this.rootView = rootView;
        this.container = rootView.findViewById(R.id.reading_container);
        this.cardView = rootView.findViewById(R.id.reading_card);
        this.iconView = rootView.findViewById(R.id.reading_picture);
        this.firstButton = rootView.findViewById(R.id.reading_title_flipper);
        this.title = rootView.findViewById(R.id.reading_title);
        this.inputField = rootView.findViewById(R.id.reading_title_edit);
        this.titleTranslation = rootView.findViewById(R.id.reading_title_translation);
        this.secondButton = rootView.findViewById(R.id.reading_text_flipper);
        this.content = rootView.findViewById(R.id.reading_text);
        this.note = rootView.findViewById(R.id.reading_text_edit);
        this.contentTranslate = rootView.findViewById(R.id.reading_text_translation);
        // Both holders get the reading root itself, so their lookups cover the whole layout, as in
        // SoundSection.
        this.soundSection = new SoundSection(rootView);
        this.editToolbar = new EditToolbar(rootView);
    }

    /**
     * The root is kept as a plain View, so unlike the other bindings no cast of the root can fail.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true the root is added to parent, so parent must then be non-null;
     * either way the binding wraps the inflated root, not parent.
     */
    public static ReadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ReadingBinding(root);
    }
}
