/*
 * Builds styled IconicsDrawable icons and loads images into views or callbacks through Glide; each
 * helper's first parameter acts as the receiver and is checked under the name "<this>". Icon
 * helpers make an IconicsDrawable and pass a style lambda to apply: either a shared singleton such
 * as IconStyleDefault, or a local class that captures the icon, size or color. Several loaders get
 * a file name from the URL through AppUtils and look up a local copy through BackupUris. If that
 * copy exists they load the file with disk caching off; otherwise they load the URL with fileName
 * as its Glide signature.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.io.File;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

public abstract class ImageUtilsKt {
   /**
    * Binds the icon in the constructor and lets the shared IconStyleDefault set its size and color
    * through apply.
    */
   public static final IconicsDrawable iconWithDefaultStyle(Context context, IIcon icon){
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(icon, "icon");
      IconicsDrawable drawable = new IconicsDrawable(context, icon);
      return drawable.apply((Function1)IconStyleDefault.INSTANCE);
   }

   /**
    * The icon is set inside the style lambda, not in the constructor; colorRes is captured by a
    * local class, so each call allocates a new style object.
    */
   public static final IconicsDrawable backArrowIcon(Context context, final int colorRes){
      Intrinsics.checkNotNullParameter(context, "<this>");
      final class BackArrowStyle extends Lambda implements Function1 {
         BackArrowStyle(){ super(1); }

         /**
          * Sets the back-arrow glyph, a fixed size resource that searchIcon also uses, and the
          * captured colorRes.
          */
         public final void c(IconicsDrawable $this$apply){
            Intrinsics.checkNotNullParameter($this$apply, "$this$apply");
            $this$apply.setIcon(GoogleMaterial.Icon.gmd_arrow_back);
            IconicsDrawableExtensionsKt.setSizeRes($this$apply, 2131165879);
            IconicsDrawableExtensionsKt.setColorRes($this$apply, colorRes);
         }

         @Override
         public Object invoke(Object value) {
            this.c((IconicsDrawable)value);
            return Unit.INSTANCE;
         }

      }

      // No icon is passed here because c sets it when apply runs.
      IconicsDrawable drawable = new IconicsDrawable(context);
      return drawable.apply((Function1)(new BackArrowStyle()));
   }

   // Default-argument variant: bit 0 of the mask selects the default color.
   public static IconicsDrawable backArrowIcon$default(Context context, int colorRes, int mask, Object marker){
      // Only bit 0 is tested: mask 1 or 3 replaces the passed colorRes with the fixed resource,
      // while mask 0 or 2 keeps it.
      if((mask & 1) != 0){
         colorRes = 2131100069;
      }
      return backArrowIcon(context, colorRes);
   }

   /**
    * Built the same way as iconWithDefaultStyle, but the size and color come from
    * IconStyleCompact.
    */
   public static final IconicsDrawable iconWithCompactStyle(Context context, IIcon icon){
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(icon, "icon");
      IconicsDrawable drawable = new IconicsDrawable(context, icon);
      return drawable.apply((Function1)IconStyleCompact.INSTANCE);
   }

   /**
    * Returns the drawable bound to icon with no style applied, so its size and color stay at
    * IconicsDrawable's own defaults.
    */
   public static final IconicsDrawable newIconBuilder(Context context, IIcon icon){
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(icon, "icon");
      return new IconicsDrawable(context, icon);
   }

   /**
    * sizeRes must name a dimension resource and colorRes a color resource; the captured values are
    * read only when apply runs c.
    */
   public static final IconicsDrawable iconWithStyle(Context context, final IIcon icon, final int sizeRes, final int colorRes){
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(icon, "icon");
      final class IconWithSizeAndColor extends Lambda implements Function1 {
         IconWithSizeAndColor(){ super(1); }

         public final void c(IconicsDrawable $this$apply){
            Intrinsics.checkNotNullParameter($this$apply, "$this$apply");
            $this$apply.setIcon(icon);
            IconicsDrawableExtensionsKt.setSizeRes($this$apply, sizeRes);
            IconicsDrawableExtensionsKt.setColorRes($this$apply, colorRes);
         }

         @Override
         public Object invoke(Object value) {
            this.c((IconicsDrawable)value);
            return Unit.INSTANCE;
         }

      }

      IconicsDrawable drawable = new IconicsDrawable(context);
      return drawable.apply((Function1)(new IconWithSizeAndColor()));
   }

   /**
    * Like iconWithStyle, but the color is fixed to the same resource IconStyleCompact uses, so
    * only the size varies.
    */
   public static final IconicsDrawable iconWithSize(Context context, final IIcon icon, final int sizeRes){
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(icon, "icon");
      final class IconWithSize extends Lambda implements Function1 {
         IconWithSize() {
            super(1);
         }

         public final void c(IconicsDrawable $this$apply){
            Intrinsics.checkNotNullParameter($this$apply, "$this$apply");
            $this$apply.setIcon(icon);
            IconicsDrawableExtensionsKt.setSizeRes($this$apply, sizeRes);
            IconicsDrawableExtensionsKt.setColorRes($this$apply, 2131100085);
         }

         @Override
         public Object invoke(Object value) {
            this.c((IconicsDrawable)value);
            return Unit.INSTANCE;
         }

      }

      IconicsDrawable drawable = new IconicsDrawable(context);
      return drawable.apply((Function1)(new IconWithSize()));
   }

   /**
    * IconStyleBare sets only the size, so the icon keeps the drawable's default color.
    */
   public static final IconicsDrawable iconWithBareStyle(Context context, IIcon icon){
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(icon, "icon");
      IconicsDrawable drawable = new IconicsDrawable(context, icon);
      return drawable.apply((Function1)IconStyleBare.INSTANCE);
   }

   /**
    * Works like backArrowIcon but with the search glyph; the size resource is the same, and only
    * the color varies per call.
    */
   public static final IconicsDrawable searchIcon(Context context, final int colorRes){
      Intrinsics.checkNotNullParameter(context, "<this>");
      final class SearchStyle extends Lambda implements Function1 {
         SearchStyle() {
            super(1);
         }

         public final void c(IconicsDrawable $this$apply){
            Intrinsics.checkNotNullParameter($this$apply, "$this$apply");
            $this$apply.setIcon(GoogleMaterial.Icon.gmd_search);
            IconicsDrawableExtensionsKt.setSizeRes($this$apply, 2131165879);
            IconicsDrawableExtensionsKt.setColorRes($this$apply, colorRes);
         }

         @Override
         public Object invoke(Object value) {
            this.c((IconicsDrawable)value);
            return Unit.INSTANCE;
         }

      }

      IconicsDrawable drawable = new IconicsDrawable(context);
      return drawable.apply((Function1)(new SearchStyle()));
   }

   // Default-argument variant: bit 0 of the mask selects the default color.
   public static IconicsDrawable searchIcon$default(Context context, int colorRes, int mask, Object marker){
      // Any odd mask takes the fixed color that backArrowIcon$default and IconStyleDefault also
      // use; an even mask keeps the caller's colorRes.
      if((mask & 1) != 0){
         colorRes = 2131100069;
      }
      return searchIcon(context, colorRes);
   }

   /**
    * Applies IconStyleLarge, whose size and color resources equal IconStyleDefault's.
    */
   public static final IconicsDrawable iconWithLargeStyle(Context context, IIcon icon){
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(icon, "icon");
      IconicsDrawable drawable = new IconicsDrawable(context, icon);
      return drawable.apply((Function1)IconStyleLarge.INSTANCE);
   }

   /**
    * Makes a letter tile from the first character of text through the TextDrawable builder chain;
    * value.b is called with the same letter that is drawn.
    */
   public static final Drawable createLetterDrawable(String text, float sizeValue){
      Intrinsics.checkNotNullParameter(text, "<this>");
      // The float is truncated toward zero: 48.7 becomes 48 and takes the sized branch, calling c
      // and e with 48; -1.0 and -1.5 both become -1 and take the unsized branch.
      int size = (int)sizeValue;
      ColorGenerator value = ColorGenerator.d;
      // Empty text yields "?"; otherwise only the first char is used with its case kept, so
      // "apple" gives "a".
      String letter = String.valueOf(text.length() != 0 ? text.charAt(0) : '?');
      return (Drawable)(size != -1?TextDrawable.a().d().c(size).e(size).a().b(letter, value.b(letter)):TextDrawable.a().b(letter, value.b(letter)));
   }

   /**
    * Changes the view's visibility as the load ends: it becomes visible once a non-null drawable
    * is set and gone when the load fails.
    */
   public static final void loadImageWithCache(final ImageView view, String url){
      Intrinsics.checkNotNullParameter(view, "<this>");
      Intrinsics.checkNotNullParameter(url, "url");
      // fileName names the local copy, and for URL loads it also becomes the request signature.
      String fileName = AppUtils.getFileName(url);
      File file = AppUtils.toFile(BackupUris.INSTANCE.getImageFilePath(fileName));

      RequestOptions option = new RequestOptions();
      // A local file is read straight from storage, so it is not cached again; a URL load caches
      // only the original source data, not the transformed result.
      if (file.exists()) {
         option.diskCacheStrategy(DiskCacheStrategy.NONE);
      } else {
         option.diskCacheStrategy(DiskCacheStrategy.DATA);
      }

      // Scales the image to fit the view's bounds, then rounds its corners with a fixed radius of
      // 35 pixels.
      option.transform(new MultiTransformation(new FitCenter(), new RoundedCorners(35)));

      RequestManager imageRequest = Glide.with(view);
      RequestBuilder requestManager;
      if(file.exists()) {
         requestManager = imageRequest.load(file);
      } else {
         // The ObjectKey signature is added only for URL loads, which folds fileName into Glide's
         // cache key for that request.
         requestManager = imageRequest.load(url)
                 .signature(new ObjectKey(fileName));
      }

      // Turns off the transition animation when the image appears.
      requestManager.dontAnimate();
      requestManager
              .apply(option)
              .into(
                      new DrawableImageViewTarget(view) {
                          @Override
                          public void onLoadFailed(Drawable drawable) {
                              super.onLoadFailed(drawable);
                              ViewExtensionsKt.setGone(view);
                          }

                          @Override
                          protected void setResource(Drawable drawable) {
                              super.setResource(drawable);
                              if (drawable != null) {
                                  ViewExtensionsKt.setVisible(view);
                              }

                          }
                      }
              );
   }

   /**
    * Plain URL load with no local-file lookup, no transformation and no signature; both source and
    * transformed data are cached on disk.
    */
   public static final void loadImage(ImageView view, String url){
      Intrinsics.checkNotNullParameter(view, "<this>");
      Intrinsics.checkNotNullParameter(url, "url");
      RequestManager imageRequest = Glide.with(view);
      imageRequest.load(url)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .into(view);
   }

   /**
    * Calls onImageReady with the Bitmap on success or with null on failure, so the callback must
    * accept null; it is not called when the request is cleared.
    */
   public static final void loadBitmap(Context context, String url, final Function1 onImageReady){
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(onImageReady, "onImageReady");
      String fileName = AppUtils.getFileName(url);
      File file = AppUtils.toFile(BackupUris.INSTANCE.getImageFilePath(fileName));
      RequestManager imageRequest = Glide.with(context);
      // asBitmap makes the target receive a Bitmap, and the cast in onResourceReady depends on
      // that.
      RequestBuilder<Bitmap> requestManager = imageRequest.asBitmap()
              .dontAnimate();

      (file.exists()
              ? requestManager.load(file).diskCacheStrategy(DiskCacheStrategy.NONE)
              : requestManager.load(url).diskCacheStrategy(DiskCacheStrategy.ALL).signature(new ObjectKey(fileName)))
              .into(
              new CustomTarget() {
                  // The no-argument CustomTarget asks for the original image size, so the bitmap
                  // is not scaled down to fit any view.
                  public void onBitmapReady(Bitmap resource, Transition transition) {
                      Intrinsics.checkNotNullParameter(resource, "resource");
                      onImageReady.invoke(resource);
                  }

                  @Override
                  public void onLoadFailed(Drawable errorDrawable) {
                      onImageReady.invoke(null);
                  }

                  @Override
                  public void onLoadCleared(Drawable placeholder) {
                  }

                  @Override
                  public void onResourceReady(Object resource, Transition transition) {
                      this.onBitmapReady(( Bitmap ) resource, transition);
                  }
              }
      );
   }

   /**
    * A non-null placeholderText gives a letter tile of unspecified size (-1), so "Zoe" shows a "Z"
    * tile while loading; null falls back to a fixed drawable resource read from the view's
    * context.
    */
   public static final void loadImageWithPlaceholder(ImageView view, String url, String placeholderText){
      Intrinsics.checkNotNullParameter(view, "<this>");
      Intrinsics.checkNotNullParameter(url, "url");
      Drawable placeholderDrawable;
      if(placeholderText != null) {
         placeholderDrawable = createLetterDrawable(placeholderText, -1);
      } else {
         placeholderDrawable = ContextCompat.getDrawable(view.getContext(), 2131689475);
      }

      // Loads the URL as a Bitmap straight into the view with full disk caching; unlike the
      // file-aware loaders, there is no local lookup or signature here.
      RequestBuilder request = (RequestBuilder) Glide.with(view)
              .asBitmap()
              .load(url)
              .diskCacheStrategy(DiskCacheStrategy.ALL);

      ((RequestBuilder) request.placeholder(placeholderDrawable))
              .into(view);
   }

   public static final void loadImageWithRadius(final ImageView view, String url, int radius, int placeholderRes){
      Intrinsics.checkNotNullParameter(view, "<this>");
      Intrinsics.checkNotNullParameter(url, "url");
      // An empty url skips Glide entirely: the placeholder is set directly when given, and
      // otherwise the view keeps its current image.
      if(url.length() == 0) {
         if(placeholderRes != -1) {
            view.setImageResource(placeholderRes);
         }

      } else {
         String fileName = AppUtils.getFileName(url);
         File file = AppUtils.toFile(BackupUris.INSTANCE.getImageFilePath(fileName));

          RequestOptions option = new RequestOptions();

          // -1 means no placeholder; any other value is passed to Glide as a drawable resource.
          if (placeholderRes != -1) {
              option.placeholder(placeholderRes);
          }

         if (file.exists()) {
            option.diskCacheStrategy(DiskCacheStrategy.NONE);
         } else {
            option.diskCacheStrategy(DiskCacheStrategy.DATA);
         }

         // CenterInside shrinks only images larger than the view, keeping their aspect ratio, and
         // the corners are then rounded by radius pixels.
         option.transform(new MultiTransformation(new CenterInside(), new RoundedCorners(radius)));

         RequestManager imageRequest = Glide.with(view);
         RequestBuilder requestManager;

         if(file.exists()) {
            requestManager = imageRequest.load(file);
         } else {
            requestManager = imageRequest
                    .load(url)
                    .signature(new ObjectKey(fileName));
         }

         // This target leaves the view's visibility alone, so a failed load does not hide the
         // view.
         requestManager.apply(option)
                 .into(view);
      }
   }

   /**
    * The dimension resource is converted to pixels and used as both width and height, so a
    * non-square drawable is stretched to a square; 24dp at 3x density gives a 72 by 72 bitmap.
    */
   public static final Drawable scaleDrawable(Context context, Drawable drawable, int sizeRes) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(drawable, "drawable");
      sizeRes = context.getResources().getDimensionPixelSize(sizeRes);
      Bitmap cacheBitmap = DrawableKt.toBitmap(drawable, sizeRes, sizeRes, null);
      return new BitmapDrawable(context.getResources(), cacheBitmap);
   }

   /**
    * The caller supplies fileName here instead of deriving it from url, and afterLoad receives the
    * loaded drawable's intrinsic width, or null.
    */
   public static final void loadImageSize(final ImageView view, String url, String fileName, final Function1 afterLoad) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      Intrinsics.checkNotNullParameter(afterLoad, "afterLoad");
      File file = AppUtils.toFile(BackupUris.INSTANCE.getImageFilePath(fileName));

      RequestOptions option = new RequestOptions();
      if (file.exists()) {
         option.diskCacheStrategy(DiskCacheStrategy.NONE);
      } else {
         option.diskCacheStrategy(DiskCacheStrategy.DATA);
      }
      // Same fit-then-round pipeline as loadImageWithCache, with a smaller 20-pixel corner radius.
      option.transform(new MultiTransformation(new FitCenter(), new RoundedCorners(20)));

      RequestManager imageRequest = Glide.with(view);
      RequestBuilder requestManager;

      if(file.exists()) {
         requestManager = imageRequest.load(file);
      } else {
         requestManager = imageRequest
                 .load(url)
                 .signature(new ObjectKey(fileName));
      }

      // Fixed drawable resources are shown while loading and when the load fails.
      requestManager.placeholder(2131230976);
      requestManager.error(2131230977);
      requestManager.apply(option).into(
              new DrawableImageViewTarget(view) {
                  @Override
                  protected void setResource(Drawable drawable) {
                      super.setResource(drawable);
                      afterLoad.invoke(drawable != null?drawable.getIntrinsicWidth():null);
                  }
              }
      );
   }

   /**
    * Replaces the view's background with a fixed framework color resource, dropping any background
    * drawable set before.
    */
   public static final void clearBackground(View view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setBackgroundResource(17170445);
   }
}
