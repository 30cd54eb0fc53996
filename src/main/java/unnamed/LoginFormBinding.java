/*
 * Holds typed references to the views of one layout whose root is a ConstraintLayout, covering
 * text inputs with their TextInputLayout wrappers, text views, guidelines, a ScrollView, a
 * divider, an EmptyView and a ProgressView. bind looks up every required child by resource id in a
 * fixed order and throws naming the first id it can't find. inflate creates the layout detached,
 * attaches it to the parent if asked, then calls bind, and getRoot returns the root that bind
 * received.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dordario.ev.view.widgets.EmptyView;
import com.dordario.ev.view.widgets.ProgressView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginFormBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final Space space;
   @NonNull
   public final Guideline firstGuideline;
   @NonNull
   public final Guideline secondGuideline;
   @NonNull
   public final TextView profileChangePasswordButton;
   @NonNull
   public final TextInputEditText profileConfirmPassword;
   @NonNull
   public final TextInputLayout profileConfirmPasswordLayout;
   @NonNull
   public final TextInputEditText profileEmail;
   @NonNull
   public final TextInputLayout profileEmailLayout;
   @NonNull
   public final EmptyView profileEmptyView;
   @NonNull
   public final TextView profileErrorMessage;
   @NonNull
   public final TextView profileExtraButton;
   @NonNull
   public final ScrollView profileForm;
   @NonNull
   public final TextView profileLogOutButton;
   @NonNull
   public final TextView profileMessage;
   @NonNull
   public final TextInputEditText profileName;
   @NonNull
   public final TextInputLayout profileNameLayout;
   @NonNull
   public final TextInputEditText profileNewPassword;
   @NonNull
   public final TextInputLayout profileNewPasswordLayout;
   @NonNull
   public final TextInputEditText profilePassword;
   @NonNull
   public final TextInputLayout profilePasswordLayout;
   @NonNull
   public final ProgressView progressView;
   @NonNull
   public final TextView profileSaveButton;
   /**
    * Typed as a plain View, so a view of any type with this id binds.
    */
   @NonNull
   public final View profileTopDivider;

   /**
    * Assigns parameters in the order bind finds them. The generic parameter names map to fields as
    * written: firstInput becomes profileConfirmPassword, secondInput profileEmail, thirdInput
    * profileName, fourthInput profileNewPassword and fifthInput profilePassword.
    */
   private LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull Space space, @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline, @NonNull TextView firstTextView, @NonNull TextInputEditText firstInput, @NonNull TextInputLayout firstInputLayout, @NonNull TextInputEditText secondInput, @NonNull TextInputLayout secondInputLayout, @NonNull EmptyView emptyView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull ScrollView scrollView, @NonNull TextView fourthTextView, @NonNull TextView fifthTextView, @NonNull TextInputEditText thirdInput, @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputEditText fourthInput, @NonNull TextInputLayout fourthInputLayout, @NonNull TextInputEditText fifthInput, @NonNull TextInputLayout fifthInputLayout, @NonNull ProgressView progressView, @NonNull TextView sixthTextView, @NonNull View lastView) {
      this.rootView = rootView;
      this.space = space;
      this.firstGuideline = firstGuideline;
      this.secondGuideline = secondGuideline;
      this.profileChangePasswordButton = firstTextView;
      this.profileConfirmPassword = firstInput;
      this.profileConfirmPasswordLayout = firstInputLayout;
      this.profileEmail = secondInput;
      this.profileEmailLayout = secondInputLayout;
      this.profileEmptyView = emptyView;
      this.profileErrorMessage = secondTextView;
      this.profileExtraButton = thirdTextView;
      this.profileForm = scrollView;
      this.profileLogOutButton = fourthTextView;
      this.profileMessage = fifthTextView;
      this.profileName = thirdInput;
      this.profileNameLayout = thirdInputLayout;
      this.profileNewPassword = fourthInput;
      this.profileNewPasswordLayout = fourthInputLayout;
      this.profilePassword = fifthInput;
      this.profilePasswordLayout = fifthInputLayout;
      this.progressView = progressView;
      this.profileSaveButton = sixthTextView;
      this.profileTopDivider = lastView;
   }

   @NonNull
   public static LoginFormBinding bind(@NonNull View rootView) {
      // id is updated just before each lookup, so when one returns null, id still holds the
      // missing view's id for the message at the end.
      int id = 2131361977;
      // Searches the root's descendants. The generic result is cast to the declared variable type,
      // so a view of the wrong type under this id throws ClassCastException rather than returning
      // null.
      Space space = ViewBindings.findChildViewById(rootView, 2131361977);
      if (space != null) {
         id = 2131362372;
         // Each lookup runs only after every earlier one succeeded, so the order decides which id
         // is reported when several views are missing.
         Guideline firstGuideline = ViewBindings.findChildViewById(rootView, 2131362372);
         if (firstGuideline != null) {
            id = 2131362378;
            Guideline secondGuideline = ViewBindings.findChildViewById(rootView, 2131362378);
            if (secondGuideline != null) {
               id = 2131362669;
               TextView firstTextView = ViewBindings.findChildViewById(rootView, 2131362669);
               if (firstTextView != null) {
                  id = 2131362670;
                  TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, 2131362670);
                  if (firstInput != null) {
                     id = 2131362671;
                     TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, 2131362671);
                     if (firstInputLayout != null) {
                        id = 2131362672;
                        TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, 2131362672);
                        if (secondInput != null) {
                           id = 2131362673;
                           TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, 2131362673);
                           if (secondInputLayout != null) {
                              id = 2131362674;
                              // EmptyView and ProgressView are app widget types, so the view under
                              // each id must be that class or a subclass.
                              EmptyView emptyView = ViewBindings.findChildViewById(rootView, 2131362674);
                              if (emptyView != null) {
                                 id = 2131362675;
                                 TextView secondTextView = ViewBindings.findChildViewById(rootView, 2131362675);
                                 if (secondTextView != null) {
                                    id = 2131362676;
                                    TextView thirdTextView = ViewBindings.findChildViewById(rootView, 2131362676);
                                    if (thirdTextView != null) {
                                       id = 2131362677;
                                       // The ScrollView is looked up like any other child, so the
                                       // views inside it are reached through the same descendant
                                       // search.
                                       ScrollView scrollView = ViewBindings.findChildViewById(rootView, 2131362677);
                                       if (scrollView != null) {
                                          id = 2131362679;
                                          TextView fourthTextView = ViewBindings.findChildViewById(rootView, 2131362679);
                                          if (fourthTextView != null) {
                                             id = 2131362680;
                                             TextView fifthTextView = ViewBindings.findChildViewById(rootView, 2131362680);
                                             if (fifthTextView != null) {
                                                id = 2131362681;
                                                TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, 2131362681);
                                                if (thirdInput != null) {
                                                   id = 2131362682;
                                                   TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, 2131362682);
                                                   if (thirdInputLayout != null) {
                                                      id = 2131362683;
                                                      TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, 2131362683);
                                                      if (fourthInput != null) {
                                                         id = 2131362684;
                                                         TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, 2131362684);
                                                         if (fourthInputLayout != null) {
                                                            id = 2131362685;
                                                            TextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, 2131362685);
                                                            if (fifthInput != null) {
                                                               id = 2131362686;
                                                               TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, 2131362686);
                                                               if (fifthInputLayout != null) {
                                                                  id = 2131362687;
                                                                  ProgressView progressView = ViewBindings.findChildViewById(rootView, 2131362687);
                                                                  if (progressView != null) {
                                                                     id = 2131362688;
                                                                     TextView sixthTextView = ViewBindings.findChildViewById(rootView, 2131362688);
                                                                     if (sixthTextView != null) {
                                                                        id = 2131362689;
                                                                        // The last lookup; only when it succeeds are all
                                                                        // twenty-three children known to be present.
                                                                        View lastView = ViewBindings.findChildViewById(rootView, 2131362689);
                                                                        if (lastView != null) {
                                                                           // The root itself is cast to ConstraintLayout, so a
                                                                           // layout with any other root type throws
                                                                           // ClassCastException.
                                                                           return new LoginFormBinding((ConstraintLayout)rootView, space, firstGuideline, secondGuideline, firstTextView, firstInput, firstInputLayout, secondInput, secondInputLayout, emptyView, secondTextView, thirdTextView, scrollView, fourthTextView, fifthTextView, thirdInput, thirdInputLayout, fourthInput, fourthInputLayout, fifthInput, fifthInputLayout, progressView, sixthTextView, lastView);
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName gives the id's full package, type and entry name, and throws
      // Resources.NotFoundException for an id the resources don't know.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static LoginFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false still uses parent, when given, to build the layout
      // params, but adds nothing to it.
      View view = inflater.inflate(2131558514, parent, false);
      if (attachToParent) {
         // parent must be non-null whenever attachToParent is true.
         parent.addView(view);
      }

      // bind runs after attaching, so a missing view throws after the view has already been added
      // to the parent.
      return bind(view);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
