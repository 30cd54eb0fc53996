/*
 * Drives a search screen. While the user types, it lists suggestions drawn from saved search
 * history and from databases; search() runs a full query and shows either results or an empty
 * state. Edits reach onTextChanged through SearchTextWatcher. Short queries are handled inline,
 * while longer ones build suggestions through an Observable and apply them only if no newer edit
 * or search has bumped suggestionRequestId. historyItems and resultItems back the two adapters
 * given to the view, and ignoreTextChange swallows the text event caused by search writing the
 * query into the field.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppPreferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

import io.reactivex.rxjava3.core.Observable;

public final class SearchSuggestionsPresenter extends BasePresenter implements SearchPresenterContract {
   public static final Companion companion = new Companion((DefaultConstructorMarker)null);
   /**
    * True while the results list is on screen; showHistory resets it, and clearQuery checks it to
    * decide whether to tell the view the search was cleared.
    */
   private boolean showingResults;
   private final WeakReference presenterRef;
   /**
    * One-shot flag: setQueryText sets it and the next onTextChanged clears it instead of
    * rebuilding suggestions.
    */
   private boolean ignoreTextChange;
   /**
    * Bumped by every edit and every search; a suggestions callback compares the id it captured
    * with this to drop stale results. Example: typing "ab" then "abc" gives ids 1 and 2, so a late
    * result for id 1 is discarded.
    */
   private int suggestionRequestId;
   /**
    * The same list instance is handed to each history adapter, so it is always cleared and
    * refilled rather than replaced.
    */
   private final List historyItems;
   /**
    * Handed to each results adapter; search() clears and refills it only when a query returns
    * something.
    */
   private List resultItems;
   private final View.OnTouchListener touchListener;
   private final View.OnFocusChangeListener focusChangeListener;

   public SearchSuggestionsPresenter(WeakReference viewWeakReference) {
      super();
      Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
      this.presenterRef = viewWeakReference;
      this.historyItems = (List)(new ArrayList());
      this.resultItems = (List)(new ArrayList());
      SearchSuggestionsPresenter presenter = this;
      this.touchListener = (view, event) -> {
         return handleTouch(presenter, view, event);
      };
      this.focusChangeListener = (view, hasFocus) -> {
         handleFocusChange(view, hasFocus);
      };
   }

   /**
    * Static bridges that the inner SuggestionsCallback and SearchTextWatcher use to reach this
    * presenter's members.
    */
   public static final List getSuggestions(SearchSuggestionsPresenter presenter) {
      return presenter.historyItems;
   }

   public static final void dispatchTextChange(SearchSuggestionsPresenter presenter, AfterTextChangeEvent event) {
      presenter.onTextChanged(event);
   }

   public static final void dispatchShowHistory(SearchSuggestionsPresenter presenter) {
      presenter.showHistory();
   }

   /**
    * Asks fetchSuggestions for at most 4 database matches and turns each into a history-style row
    * that keeps only the text and shows a search icon.
    */
   private final List loadPrefixSuggestions(String query) {
      Iterable suggestions = (Iterable)this.fetchSuggestions(query, 4);
      Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(suggestions, 10)));
      Iterator iterator = suggestions.iterator();

      while(iterator.hasNext()) {
         SearchEntry.SearchItem wordItem = (SearchEntry.SearchItem)iterator.next();
         SearchEntry.HistoryItem historyEntry = new SearchEntry.HistoryItem(wordItem.getText());
         historyEntry.useSearchIcon();
         destination.add(historyEntry);
      }

      return (List)destination;
   }

   /**
    * Wraps the saved-history entries that filterHistory picks (at most two, last-stored first) as
    * plain history rows.
    */
   private final List loadHistoryMatches(String query) {
      Iterable matches = (Iterable)this.filterHistory(AppPreferences.INSTANCE.getSearchHistoryList(), query);
      Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(matches, 10)));
      Iterator iterator = matches.iterator();

      while(iterator.hasNext()) {
         String historyText = (String)iterator.next();
         destination.add(new SearchEntry.HistoryItem(historyText));
      }

      return (List)destination;
   }

   /**
    * Non-Arabic queries are matched with the regex from buildSearchPattern. Arabic ones use a
    * case-insensitive substring test instead, since that pattern strips every character outside
    * ASCII letters, digits, '*' and space.
    */
   private final List filterHistory(List history, String query) {
      Regex regexPattern;
      if (!StringUtilsKt.containsArabic(query)) {
         regexPattern = this.buildSearchPattern(query);
      } else {
         regexPattern = null;
      }

      Iterable entries = (Iterable)history;
      Collection matches = (Collection)(new ArrayList());
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         Object entry = iterator.next();
         String text = (String)entry;
         if (regexPattern != null ? regexPattern.containsMatchIn(text) : StringsKt.contains(text, query, true)) {
            matches.add(entry);
         }
      }

      // Keeps the last two matches and reverses them. Example: matches [a, b, c] give [c, b].
      return CollectionsKt.reversed((Iterable)CollectionsKt.takeLast((List)matches, 2));
   }

   /**
    * Returns true only when the bundle holds a non-blank "search_query"; it then reruns search
    * with the trimmed text, otherwise the caller shows recent history.
    */
   private final boolean restoreSearchQuery(Bundle savedInstanceState) {
      if (savedInstanceState != null) {
         String restored = savedInstanceState.getString("search_query");
         String normalized = null;
         if (restored != null) {
            Intrinsics.checkNotNull(restored);
            normalized = StringsKt.trim((CharSequence) restored).toString();
         }

         if (normalized != null && !StringsKt.isBlank(normalized)) {
            this.search(normalized);
            return true;
         }
      }

      return false;
   }

   private final void clearQuery(EditText editText) {
      // Read before clearing, because clearing fires the text watcher, and the empty-query path
      // ends in showHistory, which sets showingResults to false.
      boolean wasShowingResults = this.showingResults;
      editText.getText().clear();
      editText.setCompoundDrawablesRelative(null, null, null, null);
      editText.requestFocus();
      if (wasShowingResults) {
         SearchScreen view = (SearchScreen)this.getPresenter();
         if (view != null) {
            view.onSearchCleared();
         }

         this.showingResults = false;
      }

   }

   // Puts the cursor at the end when the field gains focus. (Re-setting the text here would fire
   // the text watcher, which swapped the results of a search opened with a query for suggestions.)
   private static final void handleFocusChange(View view, boolean hasFocus) {
      if (hasFocus && view instanceof EditText) {
         EditText editText = (EditText)view;
         editText.setSelection(editText.length());
      }

   }

   private final void onTextChanged(AfterTextChangeEvent event) {
      try {
         // Trimmed first, so " a " counts as one character and takes the short-query branch.
         String query = StringsKt.trim((CharSequence) String.valueOf(event.getEditable())).toString();
         // Bumped even when the edit is then ignored, so any suggestions still pending for earlier
         // text are dropped.
         final int requestId = ++this.suggestionRequestId;
         SearchScreen view = (SearchScreen)this.getPresenter();
         if (view != null) {
            view.onQueryEdited();
         }

         if (!this.ignoreTextChange) {
            // Two or more characters go through the Observable; one or zero are handled inline
            // below.
            if (query.length() > 1) {
               // Resets historyItems to just the typed query with a search icon. The callback
               // later appends the fetched rows below it, and only then is the list redrawn.
               this.setSingleSuggestion(query);
               final class SuggestionsCallback extends Lambda implements Function1 {
                  SuggestionsCallback() {
                     super(1);
                  }

                  public final void addSuggestions(List list) {
                     Intrinsics.checkNotNullParameter(list, "list");
                     // Drops the result if another edit or a search has bumped the id since this
                     // request began.
                     if (requestId != SearchSuggestionsPresenter.this.suggestionRequestId) {
                        return;
                     }
                     getSuggestions(SearchSuggestionsPresenter.this).addAll((Collection)list);
                     dispatchShowHistory(SearchSuggestionsPresenter.this);
                  }

                  @Override
                  public Object invoke(Object o) {
                     this.addSuggestions((List)o);
                     return Unit.INSTANCE;
                  }
               }
               // Earlier subscriptions are left running; the id check in addSuggestions is what
               // keeps their late results off the screen.
               AppUtils.applySchedulers(this.createSuggestionsObservable(query)).subscribe(new SuggestionsCallback()::invoke);
            } else {
               Collection entries;
               // An empty field shows the four most recent history entries; a single character
               // shows just that character as a search row.
               if (query.length() == 0) {
                  entries = (Collection)this.loadRecentHistory();
               } else {
                  SearchEntry.HistoryItem item = new SearchEntry.HistoryItem(query);
                  item.useSearchIcon();
                  entries = (Collection)CollectionsKt.listOf(item);
               }

               this.historyItems.clear();
               this.historyItems.addAll(entries);
               this.showHistory();
            }
         } else {
            // Consumes the flag set by setQueryText, so the text that search() wrote does not
            // replace its results with suggestions.
            this.ignoreTextChange = false;
         }
      } catch (Exception e) {
         // A failure while handling an edit is logged rather than thrown back into the text
         // watcher.
         AppUtils.logErrorDefault$default(e, false, false, 2, (Object)null);
      }

   }

   // A tap on the trailing drawable area clears the query.
   private static final boolean handleTouch(SearchSuggestionsPresenter presenter, View v, MotionEvent event) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      if (v instanceof EditText) {
         EditText et = (EditText)v;
         // A hit is any x at or beyond width minus total right padding, an area that includes the
         // trailing drawable. Example: width 500 and totalPaddingRight 60 make x ≥ 440 a hit.
         if (event.getX() >= (float)(et.getWidth() - et.getTotalPaddingRight())) {
            // Action 1 is ACTION_UP, so the field clears on release; other events in the area are
            // still consumed by returning true.
            if (event.getAction() == 1) {
               presenter.clearQuery(et);
            }

            return true;
         }
      }

      return false;
   }

   private final List loadRecentHistory() {
      // Takes the last four stored entries and reverses them so the last stored shows first; with
      // fewer than four stored, all of them are returned.
      Iterable recent = (Iterable)CollectionsKt.reversed((Iterable)CollectionsKt.takeLast((List)AppPreferences.INSTANCE.getSearchHistoryList(), 4));
      Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(recent, 10)));
      Iterator iterator = recent.iterator();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         destination.add(new SearchEntry.HistoryItem(key));
      }

      return (List)destination;
   }

   private final void setSingleSuggestion(String query) {
      // An empty query leaves the current list untouched.
      if (query.length() > 0) {
         this.historyItems.clear();
         SearchEntry.HistoryItem historyItem = new SearchEntry.HistoryItem(query);
         historyItem.useSearchIcon();
         this.historyItems.add(historyItem);
      }

   }

   private final void saveHistoryEntry(String query) {
      AppPreferences.INSTANCE.moveToRecentSearch(query);
   }

   private final Observable createSuggestionsObservable(String query) {
      SearchSuggestionsPresenter presenter = this;

      // fromSupplier defers buildSuggestions until subscription, with the trimmed query captured
      // by the lambda.
      Observable source = Observable.fromSupplier(() -> {
         return buildSuggestions(query, presenter);
      });
      Intrinsics.checkNotNullExpressionValue(source, "fromSupplier(...)");
      return source;
   }

   private static final List buildSuggestions(String text, SearchSuggestionsPresenter presenter) {
      Intrinsics.checkNotNullParameter(text, "$text");
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      List suggestions;
      // Non-empty text yields saved-history matches first, then up to four database rows. Empty
      // text clears historyItems and returns recent history instead.
      if (text.length() > 0) {
         List historyMatches = presenter.loadHistoryMatches(text);
         List prefixSuggestions = presenter.loadPrefixSuggestions(text);
         suggestions = new ArrayList();
         suggestions.addAll((Collection)historyMatches);
         suggestions.addAll((Collection)prefixSuggestions);
      } else {
         presenter.historyItems.clear();
         suggestions = presenter.loadRecentHistory();
      }

      return suggestions;
   }

   // A limit of -1 means no limit.
   private final List fetchSuggestions(String query, int limit) {
      // Without a live activity there is no context for the databases, so an empty list is
      // returned.
      FragmentActivity activity = (FragmentActivity)this.getActivityRef().get();
      Context context;
      if (activity != null) {
         context = activity.getApplicationContext();
      } else {
         context = null;
      }

      if (context == null) {
         return CollectionsKt.emptyList();
      }

      List results;
      // Arabic queries use getSessionEvents then searchMeanings; all others use searchNotes then
      // searchWords. The two branches otherwise behave the same.
      if (StringUtilsKt.containsArabic(query)) {
         results = AppDatabase.companion.getInstance(context).getSessionEvents(query, limit);
         // Tops up from the word database only when the first source fell short of the limit.
         // Example: limit 4 with 1 hit asks for 3 more. With limit -1, remaining is -1 minus the
         // count and is passed on as is.
         if (limit == -1 || results.size() < limit) {
            WordDatabase.Companion wordDatabase = WordDatabase.companion;
            int remaining = limit - results.size();
            Iterable found = (Iterable)results;
            Collection foundKeys = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(found, 10)));
            Iterator iterator = found.iterator();

            while(iterator.hasNext()) {
               SearchEntry.SearchItem item = (SearchEntry.SearchItem)iterator.next();
               // The getStartIcon values of the items already found are passed to the
               // word-database query along with the remaining count.
               foundKeys.add(item.getStartIcon());
            }

            results.addAll((Collection)wordDatabase.searchMeanings(context, query, remaining, (List)foundKeys));
         }
      } else {
         results = AppDatabase.companion.getInstance(context).searchNotes(query, limit);
         if (limit == -1 || results.size() < limit) {
            WordDatabase.Companion wordDatabase = WordDatabase.companion;
            int remaining = limit - results.size();
            Iterable found = (Iterable)results;
            Collection foundKeys = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(found, 10)));
            Iterator iterator = found.iterator();

            while(iterator.hasNext()) {
               SearchEntry.SearchItem item = (SearchEntry.SearchItem)iterator.next();
               foundKeys.add(item.getStartIcon());
            }

            results.addAll((Collection)wordDatabase.searchWords(context, query, remaining, (List)foundKeys));
         }
      }

      return results;
   }

   private final void setQueryText(String query) {
      // Set before the view writes the query, so the text event that follows is skipped by
      // onTextChanged.
      this.ignoreTextChange = true;
      SearchScreen view = (SearchScreen)this.getPresenter();
      if (view != null) {
         view.setSearchText(query);
      }

   }

   private final void showNoResults(String query) {
      SearchScreen view = (SearchScreen)this.getPresenter();
      if (view != null) {
         view.showNoResults(query);
      }

      view = (SearchScreen)this.getPresenter();
      if (view != null) {
         view.applyListStyle(2131099679);
      }

      view = (SearchScreen)this.getPresenter();
      if (view != null) {
         view.setLoading(false);
      }

   }

   // Turns a query into a case-insensitive pattern: spaces match any non-word run, '*' matches any word run.
   private final Regex buildSearchPattern(String query) {
      RegexOption option = RegexOption.IGNORE_CASE;
      // Drops every character except ASCII letters, digits, '*' and space, then substitutes.
      // Example: "foo bar*" becomes foo\W+bar(\w|\*|\ )+, which matches "Foo-Bar baz". Spaces are
      // replaced before '*', so the inserted \W+ is not touched again.
      String pattern = StringsKt.replace(StringsKt.replace((new Regex("[^A-Za-z0-9* ]")).replace(query, ""), " ", "\\W+", true), "*", "(\\w|\\*|\\ )+", true);
      return new Regex(pattern, option);
   }

   private final void showHistory() {
      // A new adapter is built over historyItems on each call.
      SearchHistoryAdapter adapter = this.createHistoryAdapter();
      SearchScreen view = (SearchScreen)this.getPresenter();
      if (view != null) {
         view.showList();
      }

      view = (SearchScreen)this.getPresenter();
      if (view != null) {
         view.applyListStyle(2131099680);
      }

      view = (SearchScreen)this.getPresenter();
      if (view != null) {
         view.setAdapter(adapter);
      }

      this.showingResults = false;
   }

   @Override
   public void restoreState(FragmentActivity activity, Bundle savedInstanceState) {
      super.attachActivity(activity);
      // The activity is attached first, then a saved query is rerun, or recent history is shown if
      // there is none.
      if (!this.restoreSearchQuery(savedInstanceState)) {
         this.loadInitialHistory();
      }

   }

   private final void loadInitialHistory() {
      List entries = this.loadRecentHistory();
      this.historyItems.clear();
      this.historyItems.addAll((Collection)entries);
      this.showHistory();
   }

   private final void showResults() {
      SearchAdapter adapter = this.createResultsAdapter();
      SearchScreen view = (SearchScreen)this.getPresenter();
      if (view != null) {
         view.showList();
      }

      view = (SearchScreen)this.getPresenter();
      if (view != null) {
         view.applyListStyle(2131099679);
      }

      view = (SearchScreen)this.getPresenter();
      if (view != null) {
         view.setAdapter(adapter);
      }

      view = (SearchScreen)this.getPresenter();
      if (view != null) {
         view.setLoading(false);
      }

   }

   @Override
   public WeakReference getPresenterRef() {
      return this.presenterRef;
   }

   @Override
   public View.OnTouchListener getTouchListener() {
      return this.touchListener;
   }

   private final SearchHistoryAdapter createHistoryAdapter() {
      return new SearchHistoryAdapter(this.historyItems, this);
   }

   @Override
   public View.OnFocusChangeListener getFocusChangeListener() {
      return this.focusChangeListener;
   }

   @Override
   public void onSuggestionClicked(SearchEntry.SearchItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      FragmentActivity activity = (FragmentActivity)this.getActivityRef().get();
      if (activity != null) {
         // Opens the item by its getStartIcon value; nothing happens if the activity is gone.
         ContextExtensionsKt.openUnit(activity, item.getStartIcon());
      }

   }

   @Override
   public void attachTextWatcher(EditText editText) {
      Intrinsics.checkNotNullParameter(editText, "editText");
      // Each call adds one more watcher, so attaching twice to the same field would dispatch every
      // edit twice.
      editText.addTextChangedListener(new SearchTextWatcher(editText, this));
   }

   private final SearchAdapter createResultsAdapter() {
      return new SearchAdapter(this.resultItems, this);
   }

   @Override
   public void search(String query) {
      Intrinsics.checkNotNullParameter(query, "query");
      String normalizedQuery = StringsKt.trim((CharSequence) query).toString();
      // Bumped before anything else so pending suggestion callbacks cannot overwrite the results
      // shown below.
      ++this.suggestionRequestId;
      this.saveHistoryEntry(normalizedQuery);
      this.setQueryText(normalizedQuery);
      SearchScreen view = (SearchScreen)this.getPresenter();
      if (view != null) {
         view.setLoading(true);
      }

      // Limit -1 fetches without a cap, running synchronously in this call.
      List rawResults = this.fetchSuggestions(normalizedQuery, -1);
      // An empty result leaves resultItems as they were and shows the no-results state instead.
      if (rawResults.isEmpty()) {
         this.showNoResults(normalizedQuery);
      } else {
         this.resultItems.clear();
         this.resultItems.addAll(rawResults);
         this.showResults();
         this.showingResults = true;
      }

      view = (SearchScreen)this.getPresenter();
      if (view != null) {
         view.setLoading(false);
      }

      view = (SearchScreen)this.getPresenter();
      if (view != null) {
         view.hideKeyboard();
      }

      view = (SearchScreen)this.getPresenter();
      if (view != null) {
         view.onSearchPerformed();
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Only afterTextChanged matters here: it wraps the field and editable in an event for the
    * presenter, while the other two callbacks go to EmptyTextWatcher.
    */
   public final class SearchTextWatcher implements TextWatcher {
      final EditText editText;
      final SearchSuggestionsPresenter presenter;
      private final EmptyTextWatcher delegate;

      SearchTextWatcher(EditText editText, SearchSuggestionsPresenter presenter) {
         this.editText = editText;
         this.presenter = presenter;
         this.delegate = EmptyTextWatcher.INSTANCE;
      }

      @Override
      public void afterTextChanged(Editable s) {
         Intrinsics.checkNotNullParameter(s, "s");
         AfterTextChangeEvent event = new AfterTextChangeEvent(this.editText, s);
         SearchSuggestionsPresenter.dispatchTextChange(this.presenter, event);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         this.delegate.beforeTextChanged(s, start, count, after);
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
         this.delegate.onTextChanged(s, start, before, count);
      }
   }
}
