/*
 * Inflates the about layout and looks up its buttons and texts once, keeping them in final fields
 * for AboutFragment and AboutPresenter. The lookups run in the private constructor, reached only
 * through inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;

/**
 * View binding of layout about (AboutFragment). Its buttons carry the ids AboutPresenter.onClick
 * tells apart: comment = in-app review, contact = rate dialog, share, site = website; the two
 * social buttons without an icon are bookmarksButton = Instagram and faqButton = help (Telegram).
 */
public final class AboutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView aboutCommentButton;
    public final TextView aboutContactButton;
    public final TextView aboutShareButton;
    public final TextView aboutSiteButton;
    /**
     * These two are typed as plain View, being buttons without text; they are looked up by the
     * Telegram and Instagram ids.
     */
    public final View aboutFaqButton;
    public final View aboutBookmarksButton;
    public final TextView aboutVersionText;
    public final TextView aboutLegalText;

    /**
     * Plain findViewById with no check: a view absent from the layout leaves its field null
     * instead of throwing.
     */
    private AboutBinding(LinearLayout rootView) {
        this.rootView = rootView;
        aboutCommentButton = rootView.findViewById(R.id.about_comment_button);
        aboutContactButton = rootView.findViewById(R.id.about_contact_button);
        aboutShareButton = rootView.findViewById(R.id.about_share_button);
        aboutSiteButton = rootView.findViewById(R.id.about_site_button);
        aboutFaqButton = rootView.findViewById(R.id.about_telegram_button);
        aboutBookmarksButton = rootView.findViewById(R.id.about_instagram_button);
        // The version text lives under the about_message id.
        aboutVersionText = rootView.findViewById(R.id.about_message);
        aboutLegalText = rootView.findViewById(R.id.about_copyright_text);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent only supplies layout parameters; the view is
        // then added only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout, or this cast throws.
        return new AboutBinding((LinearLayout) root);
    }
}
