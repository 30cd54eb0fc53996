/*
 * RecyclerView holder that looks up the textView child of its item view once, at construction, and
 * exposes it for binding.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.date.R;

public final class TextViewHolder extends RecyclerView.ViewHolder {
   private final TextView textView;

   public TextViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      View view = itemView.findViewById(R.id.textView);
      // Fails at construction with an exception when itemView has no child with that ID, instead
      // of storing null.
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.textView)");
      this.textView = (TextView)view;
   }

   public final TextView getTextView() {
      return this.textView;
   }
}
