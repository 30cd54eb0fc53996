/*
 * Builds and shows the modal dialog where the user picks how sounds are played.
 * showSoundPlayerDialog inflates one layout, changes labels and hides sections for the given
 * SoundServiceType, and wires the check boxes so conflicting options switch each other off. The
 * three speed buttons act as one single-choice group through their selected state. The positive
 * button hands every widget to ConfirmListener, which reads them back into a QueueSettings.
 * speedButtonIds is shared with ConfirmListener, which turns a button's position in it into a
 * SoundSpeedMode.
 */
package unnamed;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.collections.CollectionsKt;
import com.dordario.ev.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.unit.soundPlayer.objects.SoundServiceType;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.ArrayList;
import java.util.List;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.IconicsDrawable;

public final class SoundPlayerDialogs {

    public static final SoundPlayerDialogs INSTANCE = new SoundPlayerDialogs();

    // Index order matches SoundBarView.SoundSpeedMode.values()
    private static final List speedButtonIds = CollectionsKt.listOf(new Integer[]{
            R.id.speed_1,
            R.id.speed_2,
            R.id.speed_3
    });

    private SoundPlayerDialogs() {
    }

    /**
     * ConfirmListener calls indexOf on this list, so reordering it changes which speed each button
     * means.
     */
    public static final List getSpeedButtonIds() {
        return speedButtonIds;
    }

    /**
     * Picks the icon colour from the state: dark grey when selected and white otherwise. It then
     * rebuilds the icon at speed_icon_size from the IIcon the button already shows. If the button
     * has no icon yet, only the selected flag changes. That flag must still be set, because
     * ConfirmListener reads it.
     */
    private final void updateSpeedIcon(IconicsImageView speedButton, boolean isSelected) {
        int colorRes = isSelected ? R.color.card_grey_dark_color : R.color.white;
        IconicsDrawable icon = speedButton.getIcon();
        if (icon != null) {
            IIcon icon2 = icon.getIcon();
            if (icon2 != null) {
                Intrinsics.checkNotNullExpressionValue(speedButton.getContext(), "getContext(...)");

                speedButton.setIcon(ImageUtilsKt.iconWithStyle(
                        speedButton.getContext(),
                        icon2,
                        R.dimen.speed_icon_size,
                        colorRes));
            }
        }
        speedButton.setSelected(isSelected);
    }

    /**
     * Each open creates a fresh layout, dialog and listener set, so nothing carries over between
     * calls.
     */
    public final void showSoundPlayerDialog(FragmentActivity context, SoundServiceType type, Function1 listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(listener, "listener");
        final View root = ContextExtensionsKt.inflateView(context, R.layout.sound_player_dialog_layout, null, false);

        final TextView startAtText = (TextView) root.findViewById(R.id.start_at_text);
        final TextView readingIndex = (TextView) root.findViewById(R.id.reading_index_text);

        final View finishIndexLayout = root.findViewById(R.id.finish_index_layout);
        final View repeatLayout = root.findViewById(R.id.repeat_layout);
        final TextView playNotes = (TextView) root.findViewById(R.id.play_notes);
        final View playNotesLayout = root.findViewById(R.id.play_notes_layout);

        final CheckBox playReverse = (CheckBox) root.findViewById(R.id.play_reverse);
        final TextView playReverseText = (TextView) root.findViewById(R.id.play_reverse_text);
        // The sub check boxes start hidden. Only checking play_reverse shows them, and only for
        // PLAY_ALL and PLAY_ALL_REVIEW, which install that listener.
        final View subCheckBoxesLayout = root.findViewById(R.id.sub_check_boxes_layout);

        Intrinsics.checkNotNull(subCheckBoxesLayout);
        ViewExtensionsKt.setGone(subCheckBoxesLayout);

        ArrayList speedButtons = new ArrayList(3);
        List speedButtonsList = speedButtons;

        // Buttons are gathered in speedButtonIds order, so position i in this list matches
        // position i of the id list.
        for (int i = 0; i < 3; ++i) {
            speedButtonsList.add(root.findViewById(((Number) speedButtonIds.get(i)).intValue()));
        }


        final CheckBox loopChecked = (CheckBox) root.findViewById(R.id.loop);
        final CheckBox nullLoop = (CheckBox) root.findViewById(R.id.null_loop);
        final CheckBox soundBarEnabled = (CheckBox) root.findViewById(R.id.enable_sound_bar);
        final CheckBox playSingleLoop = (CheckBox) root.findViewById(R.id.single_loop);
        final CheckBox repeatType = (CheckBox) root.findViewById(R.id.repeat_type);
        final CheckBox playAllInSeries = (CheckBox) root.findViewById(R.id.play_all_in_series);


        // Any tap makes the tapped button the only selected one. If no tap happens,
        // ConfirmListener falls back to SPEED_100.
        for (Object soundBar : speedButtons) {
            ((IconicsImageView) soundBar).setOnClickListener(clicked -> onSpeedButtonClick(speedButtonsList, clicked));
        }

        switch (type) {
            case PLAY_ALL:
                // single_loop and repeat_type exclude each other: checking one clears the other.
                // Both may still be unchecked.
                playSingleLoop.setOnCheckedChangeListener((button, isChecked) -> uncheckOnChecked(repeatType, button, isChecked));
                repeatType.setOnCheckedChangeListener((button, isChecked) -> uncheckOnCheckedAlt(playSingleLoop, button, isChecked));
                // Turning play_reverse off also unchecks play_all_in_series, so a hidden option
                // cannot stay checked and reach QueueSettings.
                playReverse.setOnCheckedChangeListener((button, isChecked) -> toggleReadingOption(subCheckBoxesLayout, playAllInSeries, button, isChecked));
                break;
            case PLAY_ALL_READING:
                // Reading mode relabels two texts and hides the finish, repeat, notes and
                // sub-option sections. It installs no check-box listeners, so the options stay
                // independent. Any type not named in the switch keeps the layout as inflated.
                startAtText.setText(R.string.start_at);
                readingIndex.setText(R.string.reading);
                Intrinsics.checkNotNull(finishIndexLayout);
                ViewExtensionsKt.setGone(finishIndexLayout);
                Intrinsics.checkNotNull(repeatLayout);
                ViewExtensionsKt.setGone(repeatLayout);
                Intrinsics.checkNotNull(playNotesLayout);
                ViewExtensionsKt.setGone(playNotesLayout);
                ViewExtensionsKt.setGone(subCheckBoxesLayout);
                playReverseText.setText(R.string.loop_line_section);
                break;
            case PLAY_ALL_REVIEW:
                Intrinsics.checkNotNull(playNotesLayout);
                ViewExtensionsKt.setGone(playNotesLayout);
                // The text is set on the notes view after its enclosing layout has been hidden.
                playNotes.setText(R.string.review_notes);

                playReverse.setOnCheckedChangeListener((button, isChecked) -> toggleReviewOption(subCheckBoxesLayout, playAllInSeries, button, isChecked));
                break;
        }

        MaterialDialog dialog = new MaterialDialog(context, ModalDialog.INSTANCE);
        DialogCustomViewExtKt.customView(dialog, null, root, false, true, false, false);
        dialog.create();
        dialog.negativeButton(R.string.down, null, new DismissListener(dialog));
        // The argument order here fixes what each ConfirmListener field means. Swapping two check
        // boxes swaps their settings silently, because every one of them is a CheckBox.
        dialog.positiveButton(R.string.repeat, null, new ConfirmListener(listener, dialog, context, loopChecked, nullLoop, soundBarEnabled, type, speedButtons, playSingleLoop, repeatType, playReverse, playAllInSeries));
        dialog.show();
    }

    private static final void onSpeedButtonClick(List playSpeedList, View clicked) {
        // The checkNotNullParameter message text comes from the captured variable's name.
        Intrinsics.checkNotNullParameter(playSpeedList, "$playSpeedList");
        for (IconicsImageView speedButton : (List<IconicsImageView>) playSpeedList) {
            // The selected state is true only where the id equals the clicked one, so exactly one
            // button ends up selected.
            SoundPlayerDialogs.INSTANCE.updateSpeedIcon(speedButton, speedButton.getId() == clicked.getId());
        }
    }

    /**
     * Acts only when a box becomes checked. The setChecked(false) it triggers re-enters the
     * partner listener with false, which does nothing, so there is no loop.
     */
    private static final void uncheckOnChecked(CheckBox repeatType, CompoundButton button, boolean isChecked) {
        if (isChecked) {
            repeatType.setChecked(false);
        }
    }

    private static final void uncheckOnCheckedAlt(CheckBox playSingleLoop, CompoundButton button, boolean isChecked) {
        if (isChecked) {
            playSingleLoop.setChecked(false);
        }
    }

    /**
     * Shows the sub options while play_reverse is checked. Unchecking play_reverse clears
     * play_all_in_series as it hides.
     */
    private static final void toggleReadingOption(View subCheckBoxesLayout, CheckBox playAllInSeries, CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNull(subCheckBoxesLayout);
        ViewExtensionsKt.setVisibleOrGone(subCheckBoxesLayout, isChecked);
        if (!isChecked) {
            playAllInSeries.setChecked(false);
        }
    }

    /**
     * Same body as toggleReadingOption; it is installed for PLAY_ALL_REVIEW.
     */
    private static final void toggleReviewOption(View subCheckBoxesLayout, CheckBox playAllInSeries, CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNull(subCheckBoxesLayout);
        ViewExtensionsKt.setVisibleOrGone(subCheckBoxesLayout, isChecked);
        if (!isChecked) {
            playAllInSeries.setChecked(false);
        }
    }
}
