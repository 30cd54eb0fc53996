/*
 * Declares a final, empty subclass of the Glide class g.
 */
package unnamed;

import com.bumptech.glide.g;

public final class AppGlideComponent extends g {
}
