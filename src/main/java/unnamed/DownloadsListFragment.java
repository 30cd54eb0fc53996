package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dordario.ev.R;

/**
 * One tab of the downloads screen: the six packs of one type and a button that downloads them
 * all. Its DownloadsPresenter is made with it by DownloadsPagerAdapter and attaches itself.
 */
public final class DownloadsListFragment extends BaseFragment<FragmentDownloadsListBinding> implements DownloadsListView {
    private DownloadsPresenter presenter;

    @Override
    public FragmentDownloadsListBinding createBinding(ViewGroup parent) {
        return FragmentDownloadsListBinding.inflate(LayoutInflater.from(parent != null ? parent.getContext() : requireContext()), parent, false);
    }

    @Override
    public void attachPresenter(DownloadsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().downloadAllButton.setOnClickListener(v -> {
            if (this.presenter != null) {
                this.presenter.onRefresh();
            }
        });
        // A tab restored by the pager after a configuration change has no presenter; it stays
        // empty until the screen is opened again.
        if (this.presenter != null) {
            this.presenter.attachActivity(requireActivity());
        }
    }

    @Override
    public void showAdapter(DownloadAdapter adapter) {
        if (getBinding() != null) {
            getBinding().recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void setupPicturesList() {
        if (getBinding() != null) {
            getBinding().downloadAllButton.setText(R.string.downloads_all_pictures);
        }
    }

    @Override
    public void setupDefaultList() {
        if (getBinding() != null) {
            getBinding().downloadAllButton.setText(R.string.downloads_all_sounds);
        }
    }
}
