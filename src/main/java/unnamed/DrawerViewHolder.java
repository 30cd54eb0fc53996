/*
 * Binds navigation-drawer rows in a RecyclerView through a closed hierarchy: the private
 * constructor is reached only through the marker constructor, which both nested holders call. The
 * row holder fills title, icon, badge and click handling from a DrawerItem.Entry, and enlarges
 * text, icon and padding for a LargeEntry. It forwards the entry's action to the caller's click
 * function. The spacer holder binds nothing beyond the base argument checks.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

public abstract class DrawerViewHolder extends RecyclerView.ViewHolder {
    public static final class DrawerRowViewHolder extends DrawerViewHolder {
        private final DrawerRowBinding binding;

        public DrawerRowViewHolder(DrawerRowBinding binding) {
            super(binding.getRoot(), null);

            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public DrawerRowBinding getBinding() {
            return this.binding;
        }

        @Override
        public void bindItem(DrawerItem object, Function1 function1) {
            Intrinsics.checkNotNullParameter(object, "item");
            Intrinsics.checkNotNullParameter(function1, "clickListener");

            // The cast assumes row holders are bound only to Entry items; any other DrawerItem
            // throws ClassCastException here.
            DrawerItem.Entry itemModel = (DrawerItem.Entry)object;
            View v = getBinding().getRoot();

            Intrinsics.checkNotNullExpressionValue(v, "getRoot(...)");

            Context v1 = v.getContext();

            getBinding().subtitleText.setText(itemModel.getTitle());
            // The value is held in an IntRef so the icon lambda below reads the size chosen after
            // the LargeEntry check.
            Ref.IntRef drawable = new Ref.IntRef();
            drawable.element = 2131165422;

            if (object instanceof DrawerItem.LargeEntry) {
                drawable.element = 2131165423;

                int integer = itemView.getContext().getResources().getInteger(2131427345);
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the integer resource is taken as a size
                // in sp.
                getBinding().subtitleText.setTextSize(2, integer);
                int padding = itemView.getContext().getResources().getDimensionPixelSize(2131165426);

                // Only top and bottom padding change; left and right keep their current values.
                v.setPadding(v.getPaddingLeft(), padding, v.getPaddingRight(), padding);
            }

            IconicsImageView iconicsImageView = this.getBinding().icon;
            Intrinsics.checkNotNull(v1);
            iconicsImageView.setIcon(ImageUtilsKt.newIconBuilder(v1, itemModel.getIcon()).apply(d -> {
                IconicsDrawableExtensionsKt.setColorRes((IconicsDrawable)d, 2131099818);

                IconicsDrawableExtensionsKt.setSizeRes((IconicsDrawable)d, drawable.element);

                return Unit.INSTANCE;
            }));
            // Each bind replaces the previous listener, so a recycled holder reports the action of
            // the item it was bound to last.
            v.setOnClickListener(v2 -> onRowClicked(function1, itemModel, v2));

            // A positive count is shown as a number; zero or a negative count clears the text.
            if ((itemModel.getBadgeCount()) > 0) {
                this.getBinding().drawerRowBadge.setText((CharSequence)String.valueOf(itemModel.getBadgeCount()));
            } else {
                this.getBinding().drawerRowBadge.setText("");
            }

            TextView drawerRowBadge = this.getBinding().drawerRowBadge;
            Intrinsics.checkNotNullExpressionValue(drawerRowBadge, "drawerRowBadge");
            // The flag is true for a count of 0 as well, so a cleared badge is still flagged
            // visible; only a negative count, e.g. -1, passes false.
            ViewExtensionsKt.setVisibleOrGone((View)drawerRowBadge, itemModel.getBadgeCount() >= 0);
        }

        private static void onRowClicked(Function1 function1, DrawerItem.Entry itemModel, View v) {
            Intrinsics.checkNotNullParameter(function1, "clickListener");
            Intrinsics.checkNotNullParameter(itemModel, "itemModel");
            function1.invoke(itemModel.getAction());
        }
    }

    public static final class DrawerSpacerViewHolder extends DrawerViewHolder {
        private final DrawerSpacerBinding binding;
        public DrawerSpacerViewHolder(DrawerSpacerBinding spacerBinding) {
            super(spacerBinding.getRoot(), null);

            Intrinsics.checkNotNullParameter(spacerBinding, "binding");
            this.binding = spacerBinding;
        }
    }



    private DrawerViewHolder(View view) {
         super(view);
    }

    /**
     * The base binding only checks its arguments; the spacer inherits this and shows nothing
     * item-specific.
     */
    public void bindItem(DrawerItem drawerItem, Function1 function1) {

        Intrinsics.checkNotNullParameter(drawerItem, "item");
        Intrinsics.checkNotNullParameter(function1, "clickListener");
    }

    /**
     * Public entry to the private constructor; the marker is ignored, and both nested holders pass
     * null.
     */
    public DrawerViewHolder(View itemView, DefaultConstructorMarker defaultConstructorMarker) {
        this(itemView);
    }
}
