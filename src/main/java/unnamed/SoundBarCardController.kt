/*
 * Connects a fragment's sound bar card area to a SoundBarPresenter, which receives its clicks, and
 * to a WordMenuController, to which it passes menu and progress events. Incoming PlaybackEvent2
 * values enter through handleEvent and change the title, both cards and the sound bar, animating
 * them or simply showing and hiding them. Views are looked up again on every access, so each step
 * quietly does nothing while a view is missing. Animation and click subscriptions collect in one
 * CompositeDisposable. onDestroy disposes and replaces it, and onResume binds again.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dordario.ev.util.preferences.AppSettings
import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView
import com.google.android.material.card.MaterialCardView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.dordario.ev.R
import java.lang.ref.WeakReference

class SoundBarCardController(
    private val weakFragment: WeakReference<Fragment>,
    private val presenter: SoundBarPresenter
) : BaseController() {

    /**
     * Built while this controller is being constructed. It gets the fragment reference, the
     * presenter and this controller.
     */
    private val controller = WordMenuController(getFragmentRef(), presenter, this)

    /**
     * Each read calls findViewById again, so the result is null whenever the view is not currently
     * in the layout.
     */
    private val titleView: TextView? get() = findViewById(R.id.word_sound_bar_title) as TextView?

    private val soundBar: SoundBarView? get() = findViewById(R.id.word_sound_bar) as SoundBarView?

    private val cardView: MaterialCardView? get() = findViewById(R.id.word_sound_bar_card) as MaterialCardView?

    // Initial translation of the card, used as the offset for its show/hide animations
    private val cardTranslationY by lazy { cardView?.translationY ?: -1f }

    private val secondCardView: MaterialCardView? get() = findViewById(R.id.word_sound_bar_card_2) as MaterialCardView?

    private val secondCardTranslationY by lazy { secondCardView?.translationY ?: -1f }

    /**
     * A var so that onDestroy can swap in a new container. A disposed CompositeDisposable disposes
     * anything added to it later, which would end new click subscriptions at once.
     */
    private var disposables = CompositeDisposable()

    fun setAnimating(isAnimating: Boolean) {
        controller.setButtonsEnabled(isAnimating)
    }


    /**
     * Each listener goes into disposables, so onDestroy removes it. The title allows one click per
     * 1000 ms, the second card one per 100 ms, and the main card uses the helper's default
     * interval.
     */
    private fun bindClickListeners() {

        titleView?.onClickThrottled(waitMillis = 1000) {
            presenter.onTitleClick()
        }?.addTo(disposables)

        secondCardView?.onClickThrottled(waitMillis = 100) {
            presenter.onSecondCardClick()
        }?.addTo(disposables)

        cardView?.onClickThrottled {
            presenter.onCardClick()
        }?.addTo(disposables)
    }

    override fun getFragmentRef(): WeakReference<Fragment> {
        return weakFragment
    }

    fun getPresenter(): SoundBarPresenter {
        return presenter
    }

    /**
     * Releases the menu controller and the sound bar before disposing the shared subscriptions. It
     * then leaves a new, empty container so a later onResume can register again.
     */
    fun onDestroy() {
        controller.release()
        soundBar?.checkDisposable()
        disposables.dispose()
        disposables = CompositeDisposable()
    }

    fun onResume() {
        bindClickListeners()
        controller.attach()
        soundBar?.bindActions()
    }

    fun bindEventListener() {
        controller.reattach()
        soundBar?.setOnEventUpdateListener(presenter.eventListener)
    }

    private fun applyState(state: PlaybackEvent2.StateEvent) {
        titleView?.apply {

            // A change is animated only when the requested visibility differs from isShown, so
            // repeated identical states do not restart an animation.
            if (state.isAnimated) {
                if (state.isVisible && !isShown) {
                    slideFromAbove50().addTo(disposables)
                } else if (!state.isVisible && isShown) {
                    slideInFrom50().addTo(disposables)
                }
            } else {
                setVisibleOrGone(state.isVisible)
            }
        }
    }

    /**
     * When animated, true uses fadeSlideIn and false uses slideInAndFadeIn, both with yVal as the
     * offset. When not animated, visibility is set directly. The default -1 matches the fallback
     * of the cached translations.
     */
    private fun animateVisibility(view: View, isAnimated: Boolean, forceVisible: Boolean, yVal: Float = -1f) {
        if (isAnimated) {
            if (forceVisible) {
                view.fadeSlideIn(yVal).addTo(disposables)
            } else{
                view.slideInAndFadeIn(yVal).addTo(disposables)
            }
        } else {
            view.setVisibleOrGone(forceVisible)
        }
    }

    /**
     * Updates the title and each card from the same state, then passes the state on to the menu
     * controller.
     */
    private fun handleState(state: PlaybackEvent2.StateEvent) {
        applyState(state)

        cardView?.apply {

            animateVisibility(
                view = this,
                isAnimated = state.isAnimated,
                forceVisible = state.isCardVisible,
                yVal = cardTranslationY
            )
        }

        secondCardView?.apply {

            animateVisibility(
                view = this,
                isAnimated = state.isAnimated,
                forceVisible = state.isSecondCardVisible,
                yVal = secondCardTranslationY
            )
        }

        controller.onMenuEvent(state)
    }

    private fun applyLayoutState(
        soundBarShown: Boolean,
        showMenu: Boolean,
        isPlaying: Boolean,
        animate: Boolean
    ) {
        secondCardView?.apply {

            animateVisibility(
                view = this,
                isAnimated = animate,
                forceVisible = showMenu,
                yVal = secondCardTranslationY
            )
        }

        // The menu controller gets a fresh StateEvent that carries only the animation and playing
        // flags, and only when the configured menu type is not linear.
        if (!AppSettings.instance.evalMenuType.isLinear) {
            controller.onMenuEvent(PlaybackEvent2.StateEvent().apply {
                isAnimated = animate
                this.isPlaying = isPlaying
            })
        }

        cardView?.apply {

            // Invisible rather than gone, so the card keeps its layout space while the sound bar
            // transition runs against it.
            setVisibleOrInvisible(showMenu)

            if (animate) {
                // With animation on and a fragment present, the sound bar is moved with a
                // transition inside the fragment's root view. The early return then skips the
                // plain visibility change below. In every other case that change is applied.
                fragment?.let { currentFragment ->
                    if (soundBarShown) {
                        soundBar?.hideWithTransition(this, currentFragment.view as ViewGroup)
                    } else {
                        soundBar?.showWithTransition(this, currentFragment.view as ViewGroup)
                    }
                    return
                }
            }
        }

        soundBar?.setVisibleOrGone(soundBarShown)
    }

    /**
     * Always animated and called without yVal, so both cards use the -1 default instead of their
     * cached translations.
     */
    fun setCardsVisible(isVisible: Boolean) {
        cardView?.apply {

            animateVisibility(
                view = this,
                isAnimated = true,
                forceVisible = isVisible
            )
        }

        secondCardView?.apply {

            animateVisibility(
                view = this,
                isAnimated = true,
                forceVisible = isVisible
            )
        }
    }

    fun handleEvent(event: PlaybackEvent2) {
        // A statement `when`, so other PlaybackEvent2 subtypes are ignored.
        when (event) {
            is PlaybackEvent2.StateEvent -> {
                handleState(event)
            }
            is PlaybackEvent2.ProgressEvent -> {
                controller.onButtonsEvent(event)
            }
            is PlaybackEvent2.LayoutEvent -> {
                applyLayoutState(event.isSoundBarShown, event.showMenu, event.isPlaying, event.animate)
            }
        }
    }
}
