/*
 * View binding for a card layout that holds a sound bar and two MaterialCardViews. It has no
 * inflate helper: callers pass an already-inflated root to bind. bind resolves the three children
 * in order and throws a NullPointerException naming the first one it cannot find.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

public final class WordCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SoundBarView soundBar;

  @NonNull
  public final MaterialCardView primaryCard;

  @NonNull
  public final MaterialCardView secondaryCard;

  private WordCardBinding(@NonNull ConstraintLayout rootView, @NonNull SoundBarView soundBar,
      @NonNull MaterialCardView primaryCard, @NonNull MaterialCardView secondaryCard) {
    this.rootView = rootView;
    this.soundBar = soundBar;
    this.primaryCard = primaryCard;
    this.secondaryCard = secondaryCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordCardBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early means a lookup failed; id then still holds the id of the
    // child that was missing.
    missingId: {
      id = R.id.soundBar;
      SoundBarView soundBar = (SoundBarView) ViewBindings.findChildViewById(rootView, id);
      if (soundBar == null) {
        break missingId;
      }

      id = R.id.primaryCard;
      MaterialCardView primaryCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (primaryCard == null) {
        break missingId;
      }

      id = R.id.secondaryCard;
      MaterialCardView secondaryCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryCard == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WordCardBinding((ConstraintLayout) rootView, soundBar, primaryCard, secondaryCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the missing integer id into a readable name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
