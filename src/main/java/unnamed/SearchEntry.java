/*
 * Search list entries in two nested forms. HistoryItem carries text and an icon that starts as the
 * history icon and can be switched to the search icon. SearchItem carries text plus a label and
 * integer padding, icon and tint settings. Both constructors reject null text.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;
import com.mikepenz.iconics.typeface.IIcon;

public abstract class SearchEntry {

    private SearchEntry() {
    }

    public static final class HistoryItem extends SearchEntry {
        private IIcon icon;
        private String text;

        public HistoryItem(String text) {
            super(null);
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.icon = GoogleMaterial.Icon.gmd_history;
        }

        public final IIcon getIcon() {
            return this.icon;
        }

        public String getText() {
            return this.text;
        }

        /**
         * The switch is one-way; this class has no way back to gmd_history.
         */
        public final void useSearchIcon() {
            this.icon = GoogleMaterial.Icon.gmd_search;
        }
    }

    public static final class SearchItem extends SearchEntry {
        private String label;
        private int padding;
        private String text;
        /**
         * startIcon, tint, endIcon and padding all start at -1, so readers must handle -1 when no
         * setter has run.
         */
        private int startIcon = -1;
        private int tint = -1;
        private int endIcon = -1;

        public SearchItem(String text) {
            super(null);
            // label starts empty and setLabel rejects null, so getLabel never returns null.
            this.label = "";
            this.padding = -1;
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

        public final int getPadding() {
            return this.padding;
        }

        public final String getLabel() {
            return this.label;
        }

        public String getText() {
            return this.text;
        }

        public final int getStartIcon() {
            return this.startIcon;
        }

        public final int getEndIcon() {
            return this.endIcon;
        }

        public final void setPadding(int padding) {
            this.padding = padding;
        }

        public final void setLabel(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.label = str;
        }

        public final void setStartIcon(int iconId) {
            this.startIcon = iconId;
        }

        public final void setEndIcon(int iconId) {
            this.endIcon = iconId;
        }

        public final void setTint(int color) {
            this.tint = color;
        }
    }

    /**
     * Public constructor whose marker argument is ignored; the nested classes pass null, and it
     * only delegates to the private constructor.
     */
    public SearchEntry(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
