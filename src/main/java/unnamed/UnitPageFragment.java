package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordario.ev.view.unit.UnitActivity;

/**
 * The unit screen's words page: the unit's words, each tinted by its learning state; a tap opens
 * the words pager at that word. Its presenter (DefaultWordListPresenter) comes from the unit
 * activity; under any other host the page stays empty.
 */
public final class UnitPageFragment extends BaseFragment<ViewBinding> implements BackAwareFragment {
    private DefaultWordListPresenter presenter;

    @Override
    public ViewBinding createBinding(ViewGroup parent) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        return () -> list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof UnitActivity) {
            UnitPresenter unitPresenter = ((UnitActivity) activity).getPresenter().getUnitPresenter();
            if (unitPresenter != null && unitPresenter.getPageController() instanceof DefaultWordListPresenter) {
                presenter = (DefaultWordListPresenter) unitPresenter.getPageController();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.attach(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.load();
        }
    }

    /** The tutorial tip's anchor. */
    public View getRootView() {
        return getView();
    }

    public void setAdapter(WordListAdapter adapter) {
        ((RecyclerView) getBinding().getRoot()).setAdapter(adapter);
    }
}
