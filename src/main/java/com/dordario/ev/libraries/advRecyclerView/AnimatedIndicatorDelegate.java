/*
 * Shows the expand/collapse state by inflating an icon into the indicator view and swapping its
 * drawable. When animate is set, it loads the transition drawable and starts it, and otherwise it
 * shows the final static icon.
 */
package com.dordario.ev.libraries.advRecyclerView;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;

import com.dordario.ev.R;

class AnimatedIndicatorDelegate extends ExpandableItemIndicator.IndicatorDelegate {
    private AppCompatImageView imageView;

    @Override
    public void attach(Context context, AttributeSet attrs, int i, ExpandableItemIndicator view) {
        // With attachToRoot true, inflate returns the indicator view itself, so findViewById
        // searches its newly added children for the icon.
        this.imageView = LayoutInflater.from(context).inflate(R.layout.view_animated_expand_button, view, true).findViewById(R.id.icon);
    }

    @Override
    public void update(boolean expand, boolean animate) {
        if (animate) {
            int iconResId = (expand ? R.drawable.ic_action_expanded_anim : R.drawable.ic_action_collapsed_anim);
            imageView.setImageResource(iconResId);

            // getDrawable returns the drawable just set; the cast requires both animated resources
            // to implement Animatable.
            Animatable and = (Animatable) imageView.getDrawable();
            and.start();
        } else {
            int iconResId = (expand ? R.drawable.ic_action_expanded : R.drawable.ic_action_collapsed);
            imageView.setImageResource(iconResId);
        }
    }
}
