/*
 * Binds the view_exercise_text layout to typed fields. inflate creates the layout and optionally
 * attaches it, then bind looks up the title view and three ExerciseSelectableText children by id.
 * It returns a binding that holds them together with the root ScrollView. If any child is missing,
 * bind throws a NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.exercise.ExerciseSelectableText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExerciseTextBinding implements ViewBinding {
	private final ScrollView root;
	
	public final ExerciseSelectableText firstText;
	
	public final ExerciseSelectableText secondText;
	
	public final TextView titleView;
	
	public final ExerciseSelectableText thirdText;
	
	private ExerciseTextBinding(ScrollView root,
									 ExerciseSelectableText first_,
									 ExerciseSelectableText second,
									 TextView title,
									 ExerciseSelectableText third) {
		this.root = root;
		this.firstText = first_;
		this.secondText = second;
		this.titleView = title;
		this.thirdText = third;
	}
	
	@Override
	public ScrollView getRoot() {
		return root;
	}
	
	public static ExerciseTextBinding inflate(LayoutInflater inflater,
													   ViewGroup parent,
													   boolean attachToParent) {
		// Inflated with attachToParent false so that inflate returns the layout's own root rather
		// than the parent. The root is added by hand below, so parent must be non-null in that
		// case.
		View root = inflater.inflate(R.layout.view_exercise_text, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	public static ExerciseTextBinding bind(View rootView) {
		// Holds the id currently being looked up, so that after a break the message names the
		// first view that was not found.
		int id;
		missingId:
		{
			id = R.id.first_text;
			ExerciseSelectableText first_ = (ExerciseSelectableText) ViewBindings.findChildViewById(rootView,
																			R.id.first_text);
			if (first_ == null) {
				break missingId;
			}
			
			id = R.id.second_text;
			ExerciseSelectableText second = (ExerciseSelectableText) ViewBindings.findChildViewById(rootView,
																			 R.id.second_text);
			if (second == null) {
				break missingId;
			}
			
			id = R.id.title_view;
			TextView title = (TextView) ViewBindings.findChildViewById(rootView,
																		   R.id.title_view);
			if (title == null) {
				break missingId;
			}
			
			id = R.id.third_text;
			ExerciseSelectableText third = (ExerciseSelectableText) ViewBindings.findChildViewById(rootView,
																			 R.id.third_text);
			if (third == null) {
				break missingId;
			}
			
			// rootView must itself be a ScrollView, or this cast throws ClassCastException.
			return new ExerciseTextBinding((ScrollView) rootView,
													first_,
													second,
													title,
													third);
		}
		// getResourceName gives the full package:type/entry name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
