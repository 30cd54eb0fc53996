/*
 * Builds Typefaces from streams or resources and picks the font entry that best fits a style.
 * Content is copied to a temporary file, turned into a Typeface and the temp file is removed.
 * Matching turns the style bits into a target weight and italic flag, then scores each font.
 * Subclasses supply creation from font files and font info.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

abstract class FontBuilder {
   private ConcurrentHashMap typefaceCache = new ConcurrentHashMap();

   /**
    * Bit 1 of style selects weight 700 instead of 400, and bit 2 asks for italic. For example,
    * style 3 looks for a bold italic font at weight 700.
    */
   private static Object findBestFontForStyle(Object[] fonts, int style, FontBuilder.FontScorer scorer) {
      int weight = 400;
      if ((style & 1) != 0) {
         weight = 700;
      }

      int italic;
      if ((style & 2) == 0) {
         italic = 0;
      } else {
         italic = 1;
      }

      return findBestFontByWeight(fonts, weight, italic > 0, scorer);
   }

   /**
    * An empty array returns null. On equal scores the earlier font is kept, because only a
    * strictly lower score replaces the current best.
    */
   private static Object findBestFontByWeight(Object[] fonts, int weight, boolean italic, FontBuilder.FontScorer scorer) {
      Object best = null;
      int bestScore = Integer.MAX_VALUE;

      for(Object font : fonts) {
         // Weight distance counts twice as much as an italic mismatch.
         int score = Math.abs(scorer.getWeight(font) - weight) * 2 + (scorer.isItalic(font) == italic ? 0 : 1);
         if (best == null || bestScore > score) {
            best = font;
            bestScore = score;
         }
      }

      return best;
   }

   /**
    * Returns null if no temp file is available, if copying fails, or if Typeface creation throws a
    * RuntimeException. The finally block deletes the temp file in all of these cases.
    */
   protected Typeface createFromStream(Context context, InputStream stream) {
      File tempFile = FontFileUtils.getTempFile(context);
      if (tempFile == null) {
         return null;
      } else {
         Typeface typeface;
         try {
            if (FontFileUtils.copyToFile(tempFile, stream)) {
               typeface = Typeface.createFromFile(tempFile.getPath());
               return typeface;
            }

            typeface = null;
         } catch (RuntimeException e) {
            typeface = null;
            return typeface;
         } finally {
            tempFile.delete();
         }

         return typeface;
      }
   }

   public abstract Typeface createFromFontFiles(Context context, CancellationSignal signal, FontFdSource.Entry[] fonts, int style);

   public abstract Typeface createFromFontInfo(Context context, FontInfoSource.FamilyEntry entry, Resources resources, int style);

   /**
    * Works the same way as createFromStream, but copies the resource with the given id into the
    * temp file. The path argument is not used here.
    */
   public Typeface createFromResources(Context context, Resources resources, int id, String path, int style) {
      File tempFile = FontFileUtils.getTempFile(context);
      if (tempFile == null) {
         return null;
      } else {
         Typeface typeface;
         try {
            if (FontFileUtils.copyResourceToFile(tempFile, resources, id)) {
               typeface = Typeface.createFromFile(tempFile.getPath());
               return typeface;
            }

            typeface = null;
         } catch (RuntimeException e) {
            typeface = null;
            return typeface;
         } finally {
            tempFile.delete();
         }

         return typeface;
      }
   }

   /**
    * Adapts FontFdSource entries to the scorer by reading their weight and italic flag directly.
    */
   protected FontFdSource.Entry findBestFont(FontFdSource.Entry[] fonts, int style) {
      return (FontFdSource.Entry)findBestFontForStyle(fonts, style, (FontBuilder.FontScorer)(new FontBuilder.FontScorer() {
         @Override
         public int getWeight(Object font) {
            return this.weightOf((FontFdSource.Entry)font);
         }

         @Override
         public boolean isItalic(Object font) {
            return this.italicOf((FontFdSource.Entry)font);
         }

         public int weightOf(FontFdSource.Entry font) {
            return font.getWeight();
         }

         public boolean italicOf(FontFdSource.Entry font) {
            return font.isItalic();
         }
      }));
   }

   private interface FontScorer {
      boolean isItalic(Object font);

      int getWeight(Object font);
   }
}
