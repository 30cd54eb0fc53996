/*
 * Binds a word-bank exercise layout, whose root is a ScrollView, to its two required child views.
 * bind works on an existing view, and inflate inflates the layout resource first and then calls
 * bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dordario.ev.view.widgets.exercise.ExerciseWordBankOptionsView;
import com.google.android.flexbox.FlexboxLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExerciseWordBankBinding
implements ViewBinding {
    private final ScrollView rootView;
    public final ExerciseWordBankOptionsView optionsView;
    public final FlexboxLayout optionsLayout;

    private ExerciseWordBankBinding(ScrollView rootView, ExerciseWordBankOptionsView optionsView, FlexboxLayout optionsLayout) {
        this.rootView = rootView;
        this.optionsView = optionsView;
        this.optionsLayout = optionsLayout;
    }

    public static ExerciseWordBankBinding bind(View view) {
        // id holds the resource id of the lookup in progress, so the exception names the first
        // view that was missing. If the options view is found but the layout is not, the message
        // uses the second id.
        int id = 2131362300;
        ExerciseWordBankOptionsView optionsView = (ExerciseWordBankOptionsView)ViewBindings.findChildViewById(view, 2131362300);
        if (optionsView != null) {
            id = 2131362301;
            FlexboxLayout optionsLayout = (FlexboxLayout)ViewBindings.findChildViewById(view, 2131362301);
            if (optionsLayout != null) {
                return new ExerciseWordBankBinding((ScrollView)view, optionsView, optionsLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ExerciseWordBankBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach set to false and added to the parent by hand, so the view passed to
        // bind is the inflated root itself, which bind then casts to ScrollView.
        View view = layoutInflater.inflate(2131558492, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ExerciseWordBankBinding.bind(view);
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }
}
