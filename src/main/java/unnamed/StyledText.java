/*
 * Pairs a SpannableStringBuilder with a LinkedList of style containers. The constructor rejects
 * null for either, and both the constructor and the getters keep the objects by reference, so
 * changes made through a getter show up in this instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.SpannableStringBuilder;

import java.util.LinkedList;

public final class StyledText {
   private SpannableStringBuilder spannableStringBuilder;
   private LinkedList styleContainers;

   public StyledText(SpannableStringBuilder spannableStringBuilder, LinkedList styleContainers) {
      Intrinsics.checkParameterIsNotNull(spannableStringBuilder, "spannableStringBuilder");
      Intrinsics.checkParameterIsNotNull(styleContainers, "styleContainers");
      this.spannableStringBuilder = spannableStringBuilder;
      this.styleContainers = styleContainers;
   }

   public final SpannableStringBuilder getSpannableStringBuilder() {
      return this.spannableStringBuilder;
   }

   public final LinkedList getStyleContainers() {
      return this.styleContainers;
   }
}
