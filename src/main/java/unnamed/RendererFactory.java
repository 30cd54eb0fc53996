/*
 * Declares a support check for a media Format and a method that creates a FormatRenderer for it.
 */
package unnamed;

import androidx.media2.exoplayer.external.Format;

public interface RendererFactory {

    boolean supports(Format format);


    FormatRenderer createRenderer(Format format);

}
