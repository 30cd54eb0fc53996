/*
 * Radio button whose button tint can come from theme colors. The constructor applies an explicit
 * buttonTint attribute and only records the useMaterialThemeColors flag. onAttachedToWindow then
 * applies the lazily built theme tint if the flag is on and no tint list is set yet, while
 * setUseMaterialThemeColors applies or clears it directly.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.R;

public class MaterialRadioButton extends AppCompatRadioButton {

    private static final int defaultStyleRes = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
    /**
     * State sets for the theme tint, in match order; a negative attribute means that state must be
     * absent. ColorStateList picks the first matching row, so the colors array built in
     * getMaterialThemeColorsTintList must keep the same order.
     */
    private static final int[][] stateList = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    private ColorStateList materialThemeTints;
    private boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.radioButtonStyle);
    }

    /**
     * Built once and cached. The enabled and checked row uses ThemeColors.layer of
     * colorControlActivated over colorSurface at 1.0. The enabled and unchecked row uses
     * colorOnSurface at 0.54. Both disabled rows use colorOnSurface at 0.38, so a disabled button
     * looks the same checked or not.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialThemeTints == null) {
            int colorControlActivated = ThemeColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = ThemeColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = ThemeColors.getColor(this, R.attr.colorSurface);
            int[][] states = stateList;
            int[] colors = new int[states.length];
            int i = 0;
            colors[i] = ThemeColors.layer(colorSurface, colorControlActivated, 1.0F);
            colors[1] = ThemeColors.layer(colorSurface, colorOnSurface, 0.54F);
            colors[2] = ThemeColors.layer(colorSurface, colorOnSurface, 0.38F);
            colors[3] = ThemeColors.layer(colorSurface, colorOnSurface, 0.38F);
            this.materialThemeTints = new ColorStateList(states, colors);
        }

        return this.materialThemeTints;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint from the buttonTint attribute or from an earlier call takes precedence over the
        // theme colors here.
        if (this.useMaterialThemeColors && CompoundButtonTint.getButtonTintList(this) == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false sets the button tint list to null, which also removes a tint that came from
     * the buttonTint attribute.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if(useMaterialThemeColors) {
            CompoundButtonTint.setButtonTintList(this, this.getMaterialThemeColorsTintList());
        } else {
            CompoundButtonTint.setButtonTintList(this, (ColorStateList)null);
        }
    }

    public MaterialRadioButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // The superclass gets a context wrapped with the default style's theme overlay, so the
        // attributes below are read through getContext() rather than the argument.
        super(ThemeOverlayWrapper.wrap(context, attributeSet, defStyleAttr, defaultStyleRes), attributeSet, defStyleAttr);
        Context context1 = this.getContext();
        TypedArray a = StyledAttributesHelper.obtainStyledAttributes(context1, attributeSet, R.styleable.MaterialRadioButton, defStyleAttr, defaultStyleRes);
        if(a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonTint.setButtonTintList(this, ResourceAttributes.resolveColorStateList(context1, a, R.styleable.MaterialRadioButton_buttonTint));
        }

        this.useMaterialThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // Recycled only after the last read from the array.
        a.recycle();
    }

}
