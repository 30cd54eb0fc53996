package unnamed;

/**
 * The search presenter that SearchSuggestionsPresenter implements.
 */
public interface SearchPresenterContract extends SearchPresenter {
}
