/*
 * Mutable holder for text, size, text appearance and icon font settings. Only setFont returns the
 * builder, so it can be chained; the other setters return void.
 */
package unnamed;
import com.mikepenz.iconics.typeface.IIcon;

public class TextStyleBuilder2 {
    private String text;
    /**
     * Defaults to the platform medium text appearance; textSize stays 0 until set.
     */
    public int textAppearance = android.R.style.TextAppearance_Medium;
    private int textSize;
    private IIcon font;

    public IIcon getFont() {
        return this.font;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public String getText() {
        return this.text;
    }

    public TextStyleBuilder2 setFont(IIcon iconSource) {
        this.font = iconSource;
        return this;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setText(String str) {
        this.text = str;
    }
}
