/*
 * Contract for a delegate behind a sectioned RecyclerView adapter. Position methods take a
 * position plus a section index, and holders are created separately for items and for headers.
 * Binding comes in a plain form and in a form carrying payload lists, as in RecyclerView's own
 * partial-update binding.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface AdapterDelegate
{
    int getSpanSize(int position);

    int getAbsolutePosition(int position, int section);

    boolean isFullSpan(int position);

    long getCombinedId(int position, int section);

    int getItemViewType(int position);

    RecyclerView.c0 createViewHolder(ViewGroup parent, int viewType);

    RecyclerView.c0 createHeaderViewHolder(ViewGroup parent, int viewType);

    void setupViewHolder(RecyclerView.c0 holder, int position, int section, int viewType);

    void updateViewHolder(RecyclerView.c0 holder, int position, int section, int viewType, List payloads);

    void bindViewHolder(RecyclerView.c0 holder, int position, int section);

    void bindViewHolderWithPayloads(RecyclerView.c0 holder, int position, int section, List payloads);

    long getItemId(int position);

    int getItemCount();

    boolean animateMove(RecyclerView.c0 holder, int fromX, int fromY, int toX, boolean sectionChanged);

    boolean isForViewType(int position, boolean isHeader, Object data);

    boolean isForViewTypeAt(int position, boolean isHeader, Object data);
}
