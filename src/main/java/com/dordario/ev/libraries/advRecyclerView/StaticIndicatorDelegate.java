/*
 * Inflates the same icon layout as the animated delegate but always shows the static expanded or
 * collapsed drawable.
 */
package com.dordario.ev.libraries.advRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;

import com.dordario.ev.R;

class StaticIndicatorDelegate extends ExpandableItemIndicator.IndicatorDelegate {
    private AppCompatImageView imageView;

    @Override
    public void attach(Context context, AttributeSet attrs, int i, ExpandableItemIndicator view) {
        this.imageView = LayoutInflater.from(context).inflate(R.layout.view_animated_expand_button, view, true).findViewById(R.id.icon);
    }

    @Override
    public void update(boolean expand, boolean animate) {
        // The animate flag is ignored, so update(true, true) shows ic_action_expanded at once with
        // no transition.
        int iconResId = (expand ? R.drawable.ic_action_expanded : R.drawable.ic_action_collapsed);
        imageView.setImageResource(iconResId);
    }
}
