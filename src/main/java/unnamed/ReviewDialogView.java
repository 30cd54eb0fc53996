package unnamed;

/**
 * The review activity as its screen presenter (ReviewPresenter2) sees it: a place to show
 * messages.
 */
public interface ReviewDialogView extends DialogHelper2 {
}
