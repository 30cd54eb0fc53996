/*
 * Form fragment for writing a support ticket, with a type spinner, subject and message fields, a
 * send button and a progress view. onViewCreated creates the presenter with a weak reference to
 * this fragment and the SupportActivity's ticket helper, then wires up the spinner, send button
 * and focus listeners. A send click packs the spinner position and both texts into a
 * TicketRequestData and passes it to the presenter. The presenter validates the data and answers
 * through showFieldError, setLoading and handleNavigation. A field error stays visible until that
 * field gains focus again.
 */
package com.dordario.ev.view.support.fragments.newTicket;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.support.SupportActivity;
import com.dordario.ev.view.support.fragments.objects.SupportTicketTypes;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.lang.ref.WeakReference;

import kotlin.NoWhenBranchMatchedException;

import com.mikepenz.iconics.IconicsDrawable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ImageUtilsKt;
import unnamed.ActivityHost;
import unnamed.NewTicketPresenter;
import unnamed.BaseMvpFragment;
import unnamed.NewTicketBinding;
import unnamed.TicketRequestData;

public final class SupportFragmentNewTicket extends BaseMvpFragment<NewTicketPresenter, NewTicketBinding> implements NewTicketView {

    /**
     * Set in onViewCreated. Reading it through getPresenter before that throws an
     * uninitialized-property exception.
     */
    public NewTicketPresenter presenter;

    /**
     * Maps each field constant to its TextInputLayout. The default branch throws
     * NoWhenBranchMatchedException, so any new constant in SupportNewTicketEditTexts needs its own
     * case here.
     */
    private final TextInputLayout getLayoutFor(SupportFragmentNewTicketPresenterImpl.SupportNewTicketEditTexts editText) {
        TextInputLayout textInputLayout;
        switch (editText) {
            case EDIT_TEXT_MESSAGE:
                textInputLayout = ((NewTicketBinding) getBinding()).supportFragmentNewTicketMessageLayout;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "supportFragmentNewTicketMessageLayout");
                return textInputLayout;
            case EDIT_TEXT_SUBJECT:
                textInputLayout = ((NewTicketBinding) getBinding()).supportFragmentNewTicketSubjectLayout;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "supportFragmentNewTicketSubjectLayout");
                return textInputLayout;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Resets both the error text and the error-enabled flag, undoing both steps taken by
     * showFieldError.
     */
    private final void clearError(TextInputLayout textInput) {
        textInput.setError(null);
        textInput.setErrorEnabled(false);
    }

    private final void bindFocusListener(EditText textView, final TextInputLayout textInput) {
        textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean z) {
                SupportFragmentNewTicket.onFocusChanged(textInput, SupportFragmentNewTicket.this, view, z);
            }
        });
    }

    /**
     * Only gaining focus clears the error; losing focus leaves any shown error in place.
     */
    private static final void onFocusChanged(TextInputLayout textInput, SupportFragmentNewTicket supportFragmentNewTicket, View v, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(supportFragmentNewTicket, "this$0");
        if (hasFocus && textInput != null) {
            supportFragmentNewTicket.clearError(textInput);
        }
    }

    /**
     * Each text field is paired with its own layout, so focusing the subject clears only the
     * subject error.
     */
    private final void setupFocusListeners() {
        TextInputEditText textInputEditText = ((NewTicketBinding) getBinding()).supportFragmentNewTicketSubject;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "supportFragmentNewTicketSubject");
        bindFocusListener(textInputEditText, ((NewTicketBinding) getBinding()).supportFragmentNewTicketSubjectLayout);
        TextInputEditText textInputEditText2 = ((NewTicketBinding) getBinding()).supportFragmentNewTicketMessage;
        Intrinsics.checkNotNullExpressionValue(textInputEditText2, "supportFragmentNewTicketMessage");
        bindFocusListener(textInputEditText2, ((NewTicketBinding) getBinding()).supportFragmentNewTicketMessageLayout);
    }

    /**
     * The icon is built only while the fragment has an activity. Otherwise null is passed, and the
     * button shows no start drawable.
     */
    private final void setupSendIcon() {
        FragmentActivity activity = getActivity();
        IconicsDrawable iconicsDrawable = null;
        if (activity != null) {
            iconicsDrawable = ImageUtilsKt.iconWithSize(activity, GoogleMaterial.Icon.gmd_send, 2131165862);
        }
        if (iconicsDrawable != null) {
            // setCompoundDrawablesRelative draws the drawable with its existing bounds, so they
            // are set to its intrinsic size first; without this the icon would have no size.
            iconicsDrawable.setBounds(0, 0, iconicsDrawable.getIntrinsicWidth(), iconicsDrawable.getIntrinsicHeight());
        }
        ((NewTicketBinding) getBinding()).sendButton.setCompoundDrawablesRelative(iconicsDrawable, null, null, null);
        ((NewTicketBinding) getBinding()).sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SupportFragmentNewTicket.onSendClicked(SupportFragmentNewTicket.this, view);
            }
        });
    }

    /**
     * Reads the form as it stands at click time and leaves all validation to the presenter.
     */
    private static final void onSendClicked(SupportFragmentNewTicket supportFragmentNewTicket, View v) {
        Intrinsics.checkNotNullParameter(supportFragmentNewTicket, "this$0");
        TicketRequestData requestData = new TicketRequestData();
        // The spinner position indexes SupportTicketTypes.values(), so the spinner's entries must
        // be in the same order as the enum constants. For example, position 2 picks the third
        // constant.
        requestData.setType(SupportTicketTypes.values()[((NewTicketBinding) supportFragmentNewTicket.getBinding()).typeSpinner.getSelectedItemPosition()]);
        // If the Editable or its string is null, the field stays an empty string, which the
        // presenter then reports as blank.
        String messageString = "";
        String str = "";
        Editable subjectText = ((NewTicketBinding) supportFragmentNewTicket.getBinding()).supportFragmentNewTicketSubject.getText();
        if (subjectText != null) {
            String string = subjectText.toString();
            if (string != null) {
                str = string;
            }
        }
        requestData.setSubject(str);
        Editable messageText = ((NewTicketBinding) supportFragmentNewTicket.getBinding()).supportFragmentNewTicketMessage.getText();
        if (messageText != null) {
            String string2 = messageText.toString();
            if (string2 != null) {
                messageString = string2;
            }
        }
        requestData.setMessage(messageString);
        supportFragmentNewTicket.getPresenter().submitTicket(requestData);
    }

    /**
     * Fills the spinner from an array resource with separate item and drop-down layouts, then
     * selects position 0 so the first type is chosen by default.
     */
    private final void setupTypeSpinner() {
        FragmentActivity requireActivity = getActivity();
        if (requireActivity != null) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireActivity, 2130903062, 2131558689);
            adapter.setDropDownViewResource(2131558690);
            Intrinsics.checkNotNullExpressionValue(adapter, "apply(...)");
            ((NewTicketBinding) getBinding()).typeSpinner.setAdapter(adapter);
        }
        ((NewTicketBinding) getBinding()).typeSpinner.setSelection(0);
    }

    @Override
    public void showFieldError(SupportFragmentNewTicketPresenterImpl.SupportNewTicketEditTexts editText, int message) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        TextInputLayout layoutFor = getLayoutFor(editText);
        if (layoutFor != null) {
            layoutFor.setErrorEnabled(true);
        }
        TextInputLayout layoutFor2 = getLayoutFor(editText);
        if (layoutFor2 != null) {
            layoutFor2.setError(getString(message));
        }
    }

    @Override
    public NewTicketPresenter getPresenter() {
        // Returns the presenter or throws through throwUninitializedPropertyAccessException when
        // onViewCreated has not yet set it.
        NewTicketPresenter newTicketPresenter = this.presenter;
        if (newTicketPresenter != null) {
            return newTicketPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public void setPresenter(NewTicketPresenter newTicketPresenter) {
        Intrinsics.checkNotNullParameter(newTicketPresenter, "<set-?>");
        this.presenter = newTicketPresenter;
    }

    @Override
    public NewTicketBinding inflateBinding(ViewGroup container) {
        // attachToParent is false, so the container only supplies layout parameters, and the
        // fragment framework adds the view itself.
        NewTicketBinding binding = NewTicketBinding.inflate(getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public void setLoading(boolean isLoading) {
        ((NewTicketBinding) getBinding()).progressView.setLoading(isLoading);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // Under any other activity type the ticket helper is null, and the presenter receives null
        // for it.
        SupportActivity supportActivity = activity instanceof SupportActivity ? (SupportActivity) activity : null;
        ActivityHost ticketHelper = supportActivity != null ? supportActivity.getTicketHelper() : null;
        // The presenter is set before any listener is wired, so a send click always finds it.
        setPresenter(new SupportFragmentNewTicketPresenterImpl(new WeakReference<>(this), ticketHelper));
        getPresenter().attachActivity(getActivity());
        setupTypeSpinner();
        setupSendIcon();
        setupFocusListeners();
    }

    @Override
    public void handleNavigation(int destinationId, Bundle arg) {
        // Navigation is skipped without notice when getBaseActivity() returns null.
        Intrinsics.checkNotNullParameter(arg, "arg");
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.navigateToDestination(destinationId, arg);
        }
    }
}
