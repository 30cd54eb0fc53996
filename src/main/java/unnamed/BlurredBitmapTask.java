/*
 * Background task that looks up a cached bitmap keyed by owner.adResponse.adSettings.f, blurs it
 * with RenderScript when the settings allow, and posts the resulting drawable through
 * AdUtilities.mainHandler. execute() reads every input from owner.adResponse.adSettings and
 * owner.context, so the owner must be fully populated before the task runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

final class BlurredBitmapTask extends ThreadHost {
    final AdHolder owner;

    BlurredBitmapTask(AdHolder owner, ThreadRunner runner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void execute() {
        android.graphics.Bitmap bitmap;
        AdHolder owner = this.owner;
        // A cache miss ends the task with nothing posted, so the holder gets no callback in that
        // case.
        if ((bitmap = AdServices.getBitmapCache().getBitmap(owner.adResponse.adSettings.f)) != null) {
            AdServices.getUtilities();
            android.graphics.drawable.BitmapDrawable bitmapDrawable;
            owner = this.owner;
            // Blur only when enabled and the radius is within RenderScript's (0, 25] range
            if (owner.adResponse.adSettings.d) {
                // For example e = 10 is blurred, while e = 0 or e = 30 goes straight to the
                // original bitmap.
                if (!(owner.adResponse.adSettings.e <= 0f) && !(owner.adResponse.adSettings.e > 25f)) {
                    try {
                        // The blur input is a same-size scaled copy and the output starts as a
                        // further copy, so the cached bitmap itself is never written.
                        android.graphics.Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                        android.graphics.Bitmap createdBitmap = Bitmap.createBitmap(bitmap2);
                        // The inner finally releases the RenderScript context even when a blur
                        // step throws.
                        RenderScript rs = RenderScript.create(owner.context);
                        try {
                            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                            Allocation input = Allocation.createFromBitmap(rs, bitmap2);
                            Allocation output = Allocation.createFromBitmap(rs, createdBitmap);
                            scriptIntrinsicBlur.setRadius(owner.adResponse.adSettings.e);
                            scriptIntrinsicBlur.setInput(input);
                            scriptIntrinsicBlur.forEach(output);
                            output.copyTo(createdBitmap);
                            input.destroy();
                            output.destroy();
                            scriptIntrinsicBlur.destroy();
                        } finally {
                            rs.destroy();
                        }
                        bitmapDrawable = new BitmapDrawable(owner.context.getResources(), createdBitmap);
                    } catch (RuntimeException unused) {
                        bitmapDrawable = new BitmapDrawable(owner.context.getResources(), bitmap);
                    }
                } else {
                    bitmapDrawable = new BitmapDrawable(owner.context.getResources(), bitmap);
                }
            } else {
                bitmapDrawable = new BitmapDrawable(owner.context.getResources(), bitmap);
            }

            // The result goes to BlurResultRunnable through AdUtilities.mainHandler instead of
            // being applied on this task's thread.
            AdUtilities.mainHandler.post(new BlurResultRunnable(this, bitmapDrawable));
        }
    }
}
