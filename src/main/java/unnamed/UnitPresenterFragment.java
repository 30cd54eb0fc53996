/*
 * Drives one exercise unit page. It takes a BaseItem from the host's item list at the saved
 * position, inflates that unit's view into the root layout, and switches a MessageView between
 * retry, error and empty messages. attachActivity works on whichever unit restoreState last chose,
 * or on the default ElementModelC if restoreState has not run. It restores or builds the stored
 * ExerciseAnswer, fills the content and starts observing the host's position. The busy flag links
 * the steps: when it is set, resuming retries or refreshes through the host; when it is clear,
 * resuming lets the unit decide whether to load a result, which is then saved to the database and
 * passed to the host.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.dordario.ev.view.unit.fragment.exerciseStart.model.ExerciseShowTypes;

import java.lang.ref.WeakReference;
import java.util.List;

import com.dordario.ev.R;
import androidx.viewbinding.ViewBinding;

public final class UnitPresenterFragment extends ActivityBoundPresenter
        implements StatefulView
{



    /**
     * The weak view reference is what getPresenterRef returns; presenter may be null, and every
     * use of it in this class is null-checked.
     */
    public UnitPresenterFragment( WeakReference viewWeakReference, ExerciseHost presenter ) {
        Intrinsics.checkNotNullParameter( viewWeakReference, "viewWeakReference" );
        viewRef = viewWeakReference;
        this.presenter = presenter;


    }

    /**
     * Holds ElementModelC until loadUnit swaps in the host's item at position; its stop() value is
     * the key for the stored answer.
     */
    private BaseItem unitState = new ElementModelC();
    /**
     * Replaced by the stored or default answer in restoreStatus, and by each result that
     * loadStatusAsync's callback delivers.
     */
    private ExerciseAnswer status = new ExerciseAnswer();
    private final WeakReference viewRef;// текущая вью
    private final ExerciseHost presenter;
    /**
     * Set when a load starts or a final state is shown; onResumed then retries or refreshes
     * instead of loading again, and retryAction clears it.
     */
    private  boolean busy;
    /**
     * Index of this page's unit in the host's items; it is compared with each position the host
     * posts.
     */
    private int position;
    private  int bookId = 1;//id книги
    private int  unitId = 1;//id раздела главы книги.


    @Override public WeakReference getPresenterRef() {
        return viewRef;
    }

    /**
     * Installed as the unit's refresh callback; it acts only while busy, so a second call before
     * busy is set again does nothing.
     */
    private final Function0 retryAction = new Function0() {
        @Override
        public Object invoke() {
            if ( busy ) {
                busy = false;
                showIdleState();
            }
            return Unit.INSTANCE;
        }
    };

    /**
     * Installed as the unit's text callback; it forwards each non-null string to the host's
     * search.
     */
    private final Function1  searchListener = new Function1() {
        @Override
        public Object invoke( Object o ) {
            String it = (String) o;
            Intrinsics.checkNotNullParameter( it, "it" );
            if ( presenter != null ) {
                presenter.search( it );
            }
            return Unit.INSTANCE;
        }
    };


    private void loadStatusAsync() {
        MessageView view = (MessageView) getPresenter();

        // Nothing happens without a root layout; busy is set before bindStatus so a later
        // onResumed takes the retry or refresh branch.
        if ( view != null && view.getRootLayout() != null ) {
            busy = true;
            unitState.bindStatus(
                    status,
                    new Function1() {
                        @Override
                        public Object invoke( Object o ) {
                            // Each delivered result replaces status, is saved and sent to the host
                            // by detachObservers, and then the matching message is shown.
                            ExerciseAnswer status = (ExerciseAnswer) o;
                            Intrinsics.checkNotNullParameter(  status , "status" );
                            UnitPresenterFragment.this.status = status;
                            UnitPresenterFragment.this.detachObservers();
                            UnitPresenterFragment.this.showStateMessage();
                            return Unit.INSTANCE;
                        }


                    }
            );
        }
    }




    private void loadOrShowError() {
        MessageView view = (MessageView) getPresenter();

        if ( view != null ) {
            FrameLayout layout = view.getRootLayout();

            if ( layout != null ) {
                // onViewClick decides whether a result should be loaded; if it returns false, the
                // unit's restart() value is shown in a message dialog.
                if ( unitState.onViewClick( layout ) ) {
                    loadStatusAsync();
                } else {
                    view = (MessageView) getPresenter();
                    if ( view != null ) {
                        DialogHelper2.DialogPresets.showMessage( view, unitState.restart(), null, 2, null );
                    }
                }
            }
        }
    }


    /**
     * Создать статус упражнения по умолчанию
     * @return  статус ответа
     */
    private ExerciseAnswer createDefaultStatus() {
        ExerciseAnswer answer = new ExerciseAnswer();
        // The default answer is keyed by the unit's stop() value, scored by its size, carries
        // bookId and unitId, and gets a flag derived from that score.
        answer.setId( unitState.stop() );
        answer.setScore( unitState.getSize() );
        answer.setSequence( bookId );
        answer.setAttempts( unitId );
        answer.setFlagged( BaseItem.Companion.resolveFlag( answer.getScore() ) );
        return answer;
    }



    /**
     * Получить сохранённый статус упражнения или создать новый
     */

    private void restoreStatus(FragmentActivity activity) {
        // Looks up the stored answer under the unit's stop() key; a missing answer is replaced by
        // a default, so status is not set to null here.
        ExerciseAnswer answer = AppDatabase.Companion.getInstance( activity ).getEventById( unitState.stop() );

        if ( answer == null ) {
            answer = createDefaultStatus();
        }

        status = answer;
    }



    private void observeData() {
        MessageView view = (MessageView) getPresenter();
        if ( view != null && presenter != null ) {
            // Observed with the view's lifecycle owner, so LiveData delivers values only while
            // that owner is active; each value goes to onPositionChanged.
            LiveData data = ( presenter.getPositionData() );

            if ( data != null ) {
                Function1 positionObserver = new Function1() {
                    @Override
                    public Object invoke( Object o ) {
                        Integer it = (Integer) o;
                        // A null position posted by the host makes checkNotNull throw.
                        Intrinsics.checkNotNull( it );
                        onPositionChanged( it );
                        return Unit.INSTANCE;
                    }
                };

                ( data ).observe(
                        view.getLifecycleOwner(),
                        new FunctionObserver( positionObserver )
                );
            }
        }
    }

    /**
     * Записать результат теста в БД и передать его в presenter
     */
    private void detachObservers() {

        // Without an activity the save is skipped, but the host is still notified with the same
        // status.
        FragmentActivity activity = getActivity();
        if ( activity != null ) {
            AppDatabase.Companion.getInstance( activity ).saveExercise( status );
        }

        if ( presenter != null ) {
            presenter.onAnswerSaved( status );
        }

    }

    private void showIdleState() {
        MessageView view = (MessageView) getPresenter();
        if ( view != null ) {
            view.setMessageRes( R.string.try_one_more_time_hint );
        }

        view = (MessageView) getPresenter();
        if ( view != null ) {
            view.setTitleRes( R.drawable.btn_exercise_retry );
        }
    }



    private void showErrorState() {
        MessageView view = (MessageView) getPresenter();
        if ( view != null ) {
            view.setMessageRes( R.string.exercise_result_error_hint );
        }

        view = (MessageView) getPresenter();
        if ( view != null ) {
            view.setTitleRes( R.drawable.btn_exercise_error );
        }
    }

    /**
     * Показать пустое состояние
     */
    private void showEmptyState() {
        MessageView view = (MessageView) getPresenter();
        if ( view != null ) {
            view.setMessageRes( R.string.result_will_be_available_hint );
        }

        view = (MessageView) getPresenter();
        if ( view != null ) {
            view.setTitleRes( R.drawable.btn_exercise_empty );
        }
    }

    /**
     * The empty-state message is shown when there is no host or the host has data; only a host
     * without data gives the error state.
     */
    private void showStateMessage() {
        if ( presenter == null || presenter.hasData() ) {
            showEmptyState();
        } else {
            showErrorState();
        }
    }

    private void applyTitle() {
        MessageView view = (MessageView) getPresenter();
        if ( view != null ) {
            // The unit's onReset() text is converted to styled Spanned text before it becomes the
            // view's message.
            view.setMessage( StringUtilsKt.toSpanned( unitState.onReset() ) );
        }
    }

    private void loadUnit() {
        BaseItem element = null;
        if ( presenter != null ) {
            List items = presenter.getItems();
            if ( items != null ) {
                // getOrNull gives null for an out-of-range position; that, like a null list, keeps
                // the previous unit and shows a loading-error dialog.
                element = (BaseItem) kotlin.collections.CollectionsKt.getOrNull( items, position );
            }
        }

        if ( element != null ) {
            unitState = element;
        } else {
            MessageView view = (MessageView) getPresenter();
            if ( view != null ) {
                DialogHelper2.DialogPresets.showError( view, R.string.content_loading_error, null, 2, null );
            }
        }
    }

    private void checkInitialState() {
        ExerciseShowTypes type = null;
        if ( presenter != null ) {
            type = presenter.getShowType();
        }

        // Exercise-showing mode wins and gives the error state; otherwise an answer that already
        // has a result gives the empty state. If neither holds, busy keeps its value.
        if ( type == ExerciseShowTypes.SHOW_EXERCISES ) {
            busy = true;
            showErrorState();
        } else if ( status.getResult() != null  ) {
            busy = true;
            showEmptyState();
        }
    }







    private void setupContent() {
        MessageView view = (MessageView) getPresenter();
        ViewGroup group;

        if ( view != null ) {
            group = view.getRootLayout();
            if ( group != null ) {
                // Old children are removed first so repeated calls do not stack views. The
                // callbacks and status reach the unit before its binding root is added.
                group.removeAllViews();
                unitState.setRefreshCallback( retryAction );
                unitState.setTextCallback( searchListener );
                ViewBinding binding = unitState.createBinding( group );
                unitState.updateStatus( status );
                group.addView( binding.getRoot() );
            }
        }
    }

    private void showErrorIfNoData() {
        // Only a present host without data sets the error state; a missing host changes nothing
        // here.
        if ( presenter != null && !presenter.hasData() ) {
            busy = true;
            showErrorState();
        }
    }

    private void retry() {
        if ( presenter != null ) {
            presenter.retry();
        }
    }

    private void refreshData() {
        if ( presenter != null ) {
            presenter.refresh();
        }
    }

    /**
     * Passes the root layout, or null when there is no view, to the unit's onViewDetached;
     * onPositionChanged calls this when the posted position belongs to another page.
     */
    @Override public void onStart() {
        BaseItem unit = unitState;
        MessageView view = (MessageView) getPresenter();
        FrameLayout content = null;
        if ( view != null ) {
            content = view.getRootLayout();
        }

        unit.onViewDetached( content );
    }

    /**
     * Sets the error state first if the host lacks data, then tells the unit whether it is
     * current. With position 2, a posted 2 reaches onViewAttached through onStop2, and a posted 3
     * reaches onViewDetached through onStart.
     */
    public final void onPositionChanged( int newPosition ) {
        showErrorIfNoData();
        if ( newPosition == position ) {
            onStop2();
        } else {
            onStart();
        }

    }


    @Override
    public void onStop2() {
        BaseItem unit = unitState;
        MessageView view = (MessageView) getPresenter();
        FrameLayout content = null;
        if ( view != null ) {
            content = view.getRootLayout();
        }
        // Counterpart of onStart: the same root layout, or null, goes to onViewAttached.
        unit.onViewAttached( content );
    }

    @Override
    public void onResumed() {

        // When busy, an enabled unit retries if the host has no data and otherwise refreshes; a
        // disabled unit shows its onStop() value in a dialog.
        if ( busy ) {
            if (  unitState.isEnabled() ) {
                if ( presenter != null && !presenter.hasData() ) {
                    retry();
                } else {
                    refreshData();
                }
            } else {
                MessageView view = (MessageView) getPresenter();
                if ( view != null ) {
                    DialogHelper2.DialogPresets.showMessage( view, unitState.onStop(), null, 2, null );
                }
            }
        } else {
            loadOrShowError();
        }

    }


    /**
     * Восстановить позицию, книгу и раздел из bundle
     */
    @Override
    public void restoreState(Bundle bundle) {
        // A null bundle gives the same defaults as missing keys: position 0, book 1 and unit 1.
        // loadUnit then picks the unit for that position.
        position = (bundle != null ? bundle.getInt( "position", 0 ) : 0);
        bookId = (bundle != null ? bundle.getInt( "book_id", 1 ) : 1);
        unitId = (bundle != null ? bundle.getInt( "unit_id", 1 ) : 1);
        loadUnit();
    }


    @Override public void attachActivity(FragmentActivity view) {
        // Status is restored before setupContent pushes it into the unit and before
        // checkInitialState reads its result; without an activity the previous status stays.
        // Observing starts last, after the content exists.
        super.attachActivity(view);
        if ( view != null ) {
            restoreStatus(view);
        }
        applyTitle();
        setupContent();
        checkInitialState();
        observeData();
    }


    /**
     * These static accessors let code outside the class reach the private busy flag, the status,
     * the host and the state-changing steps.
     */
    public static final void setBusy( UnitPresenterFragment instance, boolean busy ) {
        instance.busy = busy;
    }
    public static final void setStatus( UnitPresenterFragment instance, ExerciseAnswer status ) {
        instance.status = status;
    }


    public static final void refreshStateMessage( UnitPresenterFragment instance ) {
        instance.showStateMessage();
    }



    public static final boolean isBusy( UnitPresenterFragment instance ) {
        return instance.busy;
    }

    public static final ExerciseHost getPresenter( UnitPresenterFragment instance ) {
        return instance.presenter;
    }

    public static final void resetStateView( UnitPresenterFragment instance ) {
        instance.showIdleState();
    }

    public static final void unregisterObservers( UnitPresenterFragment instance ) {
        instance.detachObservers();
    }

}
