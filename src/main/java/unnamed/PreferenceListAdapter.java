/*
 * List adapter for settings rows: each ViewState2 item becomes a row with a title, subtitle, badge
 * and checkbox, and user actions go to one shared SettingsItemListener presenter. The adapter
 * hands the base adapter a mutable copy of the incoming list and inflates a PreferenceRowBinding
 * for each row. On bind, the holder sets text and visibility from the item, then wires three
 * listeners. Checkbox changes report the new checked state; a row tap reports the item with a weak
 * reference to the checkbox and hides the badge; a long tap returns the presenter's answer.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;

public final class PreferenceListAdapter extends BaseAdapter<ViewState2, PreferenceRowBinding, SettingsItemListener> {
    public static final class PreferenceViewHolder extends BaseViewHolder<ViewState2, PreferenceRowBinding, SettingsItemListener> {
        public PreferenceViewHolder(PreferenceRowBinding view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        /**
         * Forwards the new checked state with the bound item. It fires only for changes made after
         * bind, because bind installs it after setting the checked state.
         */
        private static final void bind$lambda$0(SettingsItemListener settingsItemListener, ViewState2 menuItem, CompoundButton compoundButton, boolean z) {
            Intrinsics.checkNotNullParameter(settingsItemListener, "$presenter");
            Intrinsics.checkNotNullParameter(menuItem, "$item");
            settingsItemListener.onCheckedChanged(z, menuItem);
        }

        private static final void bind$lambda$1(SettingsItemListener settingsItemListener, PreferenceViewHolder preferenceViewHolder, ViewState2 menuItem, View view) {
            Intrinsics.checkNotNullParameter(settingsItemListener, "$presenter");
            Intrinsics.checkNotNullParameter(preferenceViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(menuItem, "$item");
            // A weak reference lets the presenter reach the checkbox without keeping the row's
            // views alive.
            settingsItemListener.onItemClicked(new WeakReference<>(preferenceViewHolder.getCheckbox()), menuItem);
            // The badge is hidden on the spot; it shows again only if a later bind finds isActive
            // true.
            ViewExtensionsKt.setGone(preferenceViewHolder.getBadgeView());
        }

        private static final boolean bind$lambda$2(SettingsItemListener settingsItemListener, ViewState2 menuItem, View view) {
            Intrinsics.checkNotNullParameter(settingsItemListener, "$presenter");
            Intrinsics.checkNotNullParameter(menuItem, "$item");
            // The returned value tells Android whether the long click was consumed.
            return settingsItemListener.onItemLongClicked(menuItem);
        }

        public final TextView getBadgeView() {
            TextView textView = ((PreferenceRowBinding) getBinding()).preferenceBadge;
            Intrinsics.checkNotNullExpressionValue(textView, "preferenceBadge");
            return textView;
        }

        public final CheckBox getCheckbox() {
            CheckBox checkBox = ((PreferenceRowBinding) getBinding()).preferenceCheckbox;
            Intrinsics.checkNotNullExpressionValue(checkBox, "preferenceCheckbox");
            return checkBox;
        }

        @Override
        public void bind(ViewState2 menuItem, SettingsItemListener settingsItemListener) {
            Intrinsics.checkNotNullParameter(menuItem, "item");
            Intrinsics.checkNotNullParameter(settingsItemListener, "presenter");
            ((PreferenceRowBinding) getBinding()).preferenceTitle.setText(menuItem.getTitle());
            ((PreferenceRowBinding) getBinding()).preferenceSubtitle.setText(menuItem.getSubtitle());
            ViewExtensionsKt.setVisibleOrGone(getBadgeView(), menuItem.isActive());
            // The checkbox of an item that is not ready cannot be toggled directly, but tapping
            // the row still reaches the presenter.
            getCheckbox().setClickable(menuItem.isReady());
            ViewExtensionsKt.setVisibleOrGone(getCheckbox(), menuItem.isVisible());
            // Holders are recycled, so the previous item's listener is removed first; otherwise
            // setChecked would report a change for that old item.
            getCheckbox().setOnCheckedChangeListener(null);
            getCheckbox().setChecked(menuItem.isEnabled());
            // Installed after setChecked, so restoring the state during bind reports no change.
            getCheckbox().setOnCheckedChangeListener((compoundButton, z) -> bind$lambda$0(settingsItemListener, menuItem, compoundButton, z));
            ((PreferenceRowBinding) getBinding()).getRoot().setOnClickListener(view -> bind$lambda$1(settingsItemListener, this, menuItem, view));
            ((PreferenceRowBinding) getBinding()).getRoot().setOnLongClickListener(view -> bind$lambda$2(settingsItemListener, menuItem, view));
        }
    }

    public PreferenceListAdapter(List<ViewState2> list, SettingsItemListener settingsItemListener) {
        // toMutableList gives the base adapter its own list, separate from the caller's.
        super(CollectionsKt.toMutableList(list), settingsItemListener);
        Intrinsics.checkNotNullParameter(list, "itemList");
        Intrinsics.checkNotNullParameter(settingsItemListener, "presenter");
    }

    @Override
    public PreferenceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        PreferenceRowBinding binding = (PreferenceRowBinding) obtainBinding(viewGroup);
        return new PreferenceViewHolder(binding);
    }

    @Override
    public PreferenceRowBinding createBinding(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The parent is passed only for layout parameters; attachToParent is false, so the row is
        // attached later by the list.
        PreferenceRowBinding binding = PreferenceRowBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }
}
