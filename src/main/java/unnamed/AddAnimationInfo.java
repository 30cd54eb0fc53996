/*
 * Holds one view holder for an add animation and lets it be cleared by identity, after which
 * getHolder returns null.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Animation record for a view holder that is being added.
 */
public class AddAnimationInfo extends AnimationInfo {

    public AddAnimationInfo(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    public RecyclerView.ViewHolder holder;

    @Override
    public void clearHolder(RecyclerView.ViewHolder holder) {
        // Compares by reference, so clearing a different holder leaves the stored one in place.
        if (this.holder == holder)
            this.holder = null;
    }

    @Override
    public RecyclerView.ViewHolder getHolder() {
        return holder;
    }

    @Override
    public String toString() {
        return "AddAnimationInfo{" +
                "holder=" + holder +
                '}';
    }

}
