package unnamed;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A BaseFragment for form screens (profile, login): helpers for the text fields and for
 * switching between the forms.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    /** Removes the error shown on layout as soon as the user edits input. */
    public final void clearErrorOnInput(TextInputEditText input, final TextInputLayout layout) {
        ViewExtensionsKt.addAfterTextChangedListener(input, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object text) {
                clearError(layout);
                return Unit.INSTANCE;
            }
        });
    }

    /** A person's name: words start with a capital letter. */
    public final void setupNameInput(TextInputEditText input) {
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    }

    public final void setupEmailLayout(TextInputLayout layout) {
        EditText input = layout.getEditText();
        if (input != null) {
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    public final void setupNameLayout(TextInputLayout layout) {
        EditText input = layout.getEditText();
        if (input instanceof TextInputEditText) {
            setupNameInput((TextInputEditText) input);
        }
    }

    /** A password field with the show/hide toggle. */
    public final void setupPasswordLayout(TextInputLayout layout) {
        EditText input = layout.getEditText();
        if (input != null) {
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        layout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
    }

    public final void clearError(TextInputLayout layout) {
        if (layout != null) {
            layout.setError(null);
            layout.setErrorEnabled(false);
        }
    }

    /** Runs change, which switches the form inside form; with animate the switch fades. */
    public final void animateFormChange(View form, boolean animate, Function0 change) {
        if (animate && form instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) form, new Fade());
        }
        change.invoke();
    }
}
