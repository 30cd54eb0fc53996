/*
 * Adapts a list of StoredItem to the expandable-list library. Each item is a group row that shows
 * its question, and each group has exactly one child row that shows its answer. Both row kinds
 * share one holder type that exposes a single TextView. Every group may expand or collapse on any
 * touch.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordario.ev.R;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import java.util.List;

/** The FAQ list: each question (a group) opens to its answer (the group's one child). */
public final class FaqGroupAdapter extends AbstractExpandableItemAdapter<FaqGroupAdapter.Holder, FaqGroupAdapter.Holder> {
    /**
     * Stored by reference with no copy. If the caller changes this list, it must notify the
     * adapter itself.
     */
    private final List<StoredItem> items;

    public FaqGroupAdapter(List<StoredItem> items) {
        this.items = items;
        // The expandable wrapper needs stable ids.
        setHasStableIds(true);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the position, so ids stay stable only while the list order is unchanged.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group, childPosition is always 0, so every child id is 0. They are
        // still distinct as pairs with their group id.
        return childPosition;
    }

    @Override
    public Holder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faq_question, parent, false);
        // The question text is a view inside row_faq_question, found by id, while the click target
        // is the whole row.
        return new Holder(view, view.findViewById(R.id.faq_question));
    }

    @Override
    public Holder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faq_answer, parent, false);
        // The answer layout's root must itself be a TextView; any other root makes this cast throw
        // a ClassCastException.
        return new Holder(view, (TextView) view);
    }

    @Override
    public void onBindGroupViewHolder(Holder holder, int groupPosition, int viewType) {
        holder.text.setText(items.get(groupPosition).getQuestion());
    }

    @Override
    public void onBindChildViewHolder(Holder holder, int groupPosition, int childPosition, int viewType) {
        holder.text.setText(items.get(groupPosition).getAnswer());
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(Holder holder, int groupPosition, int x, int y, boolean expand) {
        // Ignores the holder, the position and the touch point, so a tap anywhere on any question
        // toggles it.
        return true;
    }

    static final class Holder extends AbstractExpandableItemViewHolder {
        final TextView text;

        Holder(View itemView, TextView text) {
            super(itemView);
            this.text = text;
        }
    }
}
