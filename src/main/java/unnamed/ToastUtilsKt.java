/*
 * Context extension helpers that show a toast, either from a string resource or from a literal
 * message. There are four pairs: plain, long, short and error. Each builds the toast through its
 * own em3 factory (i, j, k or m) and calls show() immediately. The resource variants resolve their
 * text with Context.getString, which throws Resources.NotFoundException for an unknown id. Nothing
 * is returned, so callers get no handle to the shown toast.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public abstract class ToastUtilsKt {
   public static final void showToastRes(Context $this$showToastRes, int resId) {
      Intrinsics.checkNotNullParameter($this$showToastRes, "<this>");
      // The text is resolved before em3.i is called, so a bad resId fails before any toast is
      // built.
      em3.i($this$showToastRes, $this$showToastRes.getString(resId), 0, true).show();
   }

   public static final void showToastText(Context $this$showToastText, String msg) {
      Intrinsics.checkNotNullParameter($this$showToastText, "<this>");
      Intrinsics.checkNotNullParameter(msg, "msg");
      em3.i($this$showToastText, msg, 0, true).show();
   }

   public static final void showLongToastRes(Context $this$showLongToastRes, int resId) {
      Intrinsics.checkNotNullParameter($this$showLongToastRes, "<this>");
      // Same shape as showToastRes, with the same 0 and true arguments, but built through em3.j.
      em3.j($this$showLongToastRes, $this$showLongToastRes.getString(resId), 0, true).show();
   }

   public static final void showLongToastText(Context $this$showLongToastText, String msg) {
      Intrinsics.checkNotNullParameter($this$showLongToastText, "<this>");
      Intrinsics.checkNotNullParameter(msg, "msg");
      em3.j($this$showLongToastText, msg, 0, true).show();
   }

   public static final void showShortToastRes(Context $this$showShortToastRes, int resId) {
      Intrinsics.checkNotNullParameter($this$showShortToastRes, "<this>");
      // Unlike the other pairs, the short variants pass only the text and 0 to em3.k, with no
      // boolean argument.
      em3.k($this$showShortToastRes, $this$showShortToastRes.getString(resId), 0).show();
   }

   public static final void showShortToastText(Context $this$showShortToastText, String msg) {
      Intrinsics.checkNotNullParameter($this$showShortToastText, "<this>");
      Intrinsics.checkNotNullParameter(msg, "msg");
      em3.k($this$showShortToastText, msg, 0).show();
   }

   public static final void showErrorToastRes(Context $this$showErrorToastRes, int resId) {
      Intrinsics.checkNotNullParameter($this$showErrorToastRes, "<this>");
      // Error variant: same argument pattern as the plain pair, built through em3.m.
      em3.m($this$showErrorToastRes, $this$showErrorToastRes.getString(resId), 0, true).show();
   }

   public static final void showErrorToastText(Context $this$showErrorToastText, String msg) {
      Intrinsics.checkNotNullParameter($this$showErrorToastText, "<this>");
      Intrinsics.checkNotNullParameter(msg, "msg");
      em3.m($this$showErrorToastText, msg, 0, true).show();
   }
}
