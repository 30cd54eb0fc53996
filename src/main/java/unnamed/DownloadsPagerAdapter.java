/*
 * Supplies the two pages of a ViewPager2 downloads screen, and each page is a fresh
 * DownloadsListFragment. When a page is created, a DownloadsPresenter for sounds or pictures is
 * built around a weak reference to that fragment and handed to the shared activity presenter. The
 * adapter keeps no presenter itself; the activity presenter holds them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dordario.ev.view.downloads.objects.DownloadsType;

import java.lang.ref.WeakReference;

public final class DownloadsPagerAdapter extends FragmentStateAdapter {
    private final DownloadsActivityPresenter activityPresenter;

    public DownloadsPagerAdapter(FragmentActivity activity, DownloadsActivityPresenter activityPresenter) {
        super(activity);

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(activityPresenter, "activityPresenter");
        this.activityPresenter = activityPresenter;
    }

    @Override
    public int getItemCount() {
        // The page count is fixed; createFragment treats index 0 as sounds and every other index
        // as pictures.
        return 2;
    }

    @Override
    public Fragment createFragment(int i) {
        DownloadsListFragment fragment = null;

        if (i == 0) {
            fragment = new DownloadsListFragment();
            // Each call replaces the registered listener, so recreating a page rebinds the
            // listener to the new fragment.
            this.activityPresenter.setSoundsListener(new DownloadsPresenter(DownloadsType.SOUNDS, this.activityPresenter, new WeakReference(fragment)));
        } else {
            fragment = new DownloadsListFragment();
            this.activityPresenter.setDefaultListener(new DownloadsPresenter(DownloadsType.PICTURES, this.activityPresenter, new WeakReference(fragment)));
        }
        return fragment;
    }


}
