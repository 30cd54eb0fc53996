/*
 * Builds Typefaces with the platform Font and FontFamily builders from one font resource, from
 * resource-backed font entries, or from font files opened through a ContentResolver. The
 * multi-font paths gather every font that loads into one family, then pick the member closest to
 * the requested style bits. They build a custom-fallback Typeface with that member's style. Any
 * other exception, or a family with no loadable fonts, returns null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class ResourceFontProvider extends FontBuilder {
    private Font findBestFont(FontFamily family, int style) {
        // Style bit 1 picks weight 700 instead of 400, and bit 2 picks italic slant. For example,
        // style 3 asks for 700 italic.
        FontStyle desiredStyle = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
        // A linear scan from the first font. On a tie the earlier font is kept, because only a
        // strictly lower score replaces it.
        Font bestMatch = family.getFont(0);
        int bestScore = styleDistance(desiredStyle, bestMatch.getStyle());
        for (int i = 1; i < family.getSize(); i++) {
            Font candidate = family.getFont(i);
            int score = styleDistance(desiredStyle, candidate.getStyle());
            if (score < bestScore) {
                bestMatch = candidate;
                bestScore = score;
            }
        }
        return bestMatch;
    }

    private static int styleDistance(FontStyle a, FontStyle b) {
        // Each full 100 units of weight difference costs 1, and a slant mismatch costs 2. For
        // example, wanting 700 italic scores 3 + 2 = 5 against 400 upright and 2 against 700
        // upright; 750 against 700 costs 0.
        return (Math.abs(a.getWeight() - b.getWeight()) / 100) + (a.getSlant() == b.getSlant() ? 0 : 2);
    }

    @Override
    protected FontFdSource.FontFile findBestFontFile(FontFdSource.FontFile[] fonts, int targetStyle) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromResources(Context context, Resources resources, int id, String path, int style) {
        try {
            Font font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Typeface createFromFontInfo(Context context, FontInfoSource.FamilyEntry file, Resources resources, int style) {
        FontFamily.Builder familyBuilder = null;
        try {
            FontInfoSource.FileEntry[] infos = file.getEntries();
            for (FontInfoSource.FileEntry info : infos) {
                // An IOException skips only this entry. The first font that loads seeds the
                // builder, because FontFamily.Builder needs a font up front.
                try {
                    Font font = new Font.Builder(resources, info.getResourceId())
                            .setWeight(info.getWeight())
                            .setSlant(info.isItalic() ? 1 : 0)
                            .setTtcIndex(info.getTtcIndex())
                            .setFontVariationSettings(info.getVariationSettings())
                            .build();
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font);
                    } else {
                        familyBuilder.addFont(font);
                    }
                } catch (IOException error) {
                }
            }
            if (familyBuilder == null) {
                return null;
            }
            FontFamily family = familyBuilder.build();
            return new Typeface.CustomFallbackBuilder(family)
                    .setStyle(findBestFont(family, style).getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Typeface createFromFontFiles(Context context, CancellationSignal signal, FontFdSource.FontFile[] files, int style) {
        FontFamily.Builder familyBuilder = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            for (FontFdSource.FontFile fontFile : files) {
                // An IOException from opening a file or building its font skips that file. Other
                // exceptions reach the outer catch and return null.
                try {
                    // The cancellation signal can abort the open, and a null descriptor skips the
                    // entry.
                    ParcelFileDescriptor descriptor = resolver.openFileDescriptor(fontFile.getUri(), "r", signal);
                    if (descriptor != null) {
                        Throwable error = null;
                        try {
                            Font font = new Font.Builder(descriptor)
                                    .setWeight(fontFile.getWeight())
                                    .setSlant(fontFile.isItalic() ? 1 : 0)
                                    .setTtcIndex(fontFile.getTtcIndex())
                                    .build();
                            if (familyBuilder == null) {
                                familyBuilder = new FontFamily.Builder(font);
                            } else {
                                familyBuilder.addFont(font);
                            }
                        } catch (Throwable t) {
                            error = t;
                            throw t;
                        } finally {
                            if (error == null) {
                                descriptor.close();
                            } else {
                                try {
                                    descriptor.close();
                                } catch (Throwable t2) {
                                    error.addSuppressed(t2);
                                }
                            }
                        }
                    }
                } catch (IOException e2) {
                }
            }
            if (familyBuilder != null) {
                FontFamily family = familyBuilder.build();
                return new Typeface.CustomFallbackBuilder(family)
                        .setStyle(findBestFont(family, style).getStyle())
                        .build();
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
