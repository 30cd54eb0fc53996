/*
 * Keeps an ordered list of MenuContributor objects and forwards menu creation, preparation, item
 * selection and closing to each in insertion order. Every add or remove runs invalidateCallback.
 * Providers can be tied to a lifecycle: one variant adds at once and removes on destroy, the other
 * adds and removes as the lifecycle crosses a given state. lifecycleObservers keeps at most one
 * observer entry per provider, and removeMenuProvider drops both the provider and its entry.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ww1 {
    /**
     * Copy-on-write list: dispatch iterates a snapshot, so contributors may add or remove
     * providers from inside their callbacks without breaking the loop.
     */
    private final CopyOnWriteArrayList<MenuContributor> providers;
    /**
     * One entry per provider; before an entry is replaced or dropped, the old one is detached with
     * removeObserver.
     */
    private final Map<MenuContributor, LifecycleObserverEntry> lifecycleObservers;
    private final Runnable invalidateCallback;

    public ww1(final Runnable invalidateCallback) {
        this.providers = new CopyOnWriteArrayList<MenuContributor>();
        this.lifecycleObservers = new HashMap<MenuContributor, LifecycleObserverEntry>();
        this.invalidateCallback = invalidateCallback;
    }

    private void onLifecycleDestroy(final MenuContributor provider, final LifecycleSource owner, final Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.removeMenuProvider(provider);
        }
    }

    private void onLifecycleStateChanged(final Lifecycle.State state, final MenuContributor provider, final LifecycleSource owner, final Lifecycle.Event event) {
        // With state STARTED, for example, ON_START adds the provider, ON_STOP only takes it out
        // of the list, and ON_DESTROY removes it together with its observer entry.
        if (event == Lifecycle.Event.upTo(state)) {
            this.addMenuProvider(provider);
        }
        else if (event == Lifecycle.Event.ON_DESTROY) {
            this.removeMenuProvider(provider);
        }
        else if (event == Lifecycle.Event.downFrom(state)) {
            // Unlike removeMenuProvider, the observer entry stays, so a later upward event can add
            // the provider again.
            this.providers.remove(provider);
            this.invalidateCallback.run();
        }
    }

    public void addMenuProvider(final MenuContributor provider) {
        // Duplicates are allowed: adding the same provider twice makes it receive each callback
        // twice, and one removal drops only the first copy.
        this.providers.add(provider);
        this.invalidateCallback.run();
    }

    public void addMenuProviderWithOwner(final MenuContributor provider, final LifecycleSource owner) {
        // The provider is active immediately, before its observer entry is created.
        this.addMenuProvider(provider);
        final Lifecycle lifecycle = owner.getLifecycle();
        // Any earlier entry for this provider is detached first, so only the newest observer acts
        // on it.
        final LifecycleObserverEntry lifecycleObserverEntry = this.lifecycleObservers.remove(provider);
        if (lifecycleObserverEntry != null) {
            lifecycleObserverEntry.removeObserver();
        }
        this.lifecycleObservers.put(provider, new LifecycleObserverEntry(lifecycle,
                (source, event) -> this.onLifecycleDestroy(provider, source, event)));
    }

    public void addMenuProviderWithState(final MenuContributor provider, final LifecycleSource owner, final Lifecycle.State state) {
        // Unlike addMenuProviderWithOwner, the provider is not added here; it waits for the event
        // that reaches the given state.
        final Lifecycle lifecycle = owner.getLifecycle();
        final LifecycleObserverEntry lifecycleObserverEntry = this.lifecycleObservers.remove(provider);
        if (lifecycleObserverEntry != null) {
            lifecycleObserverEntry.removeObserver();
        }
        this.lifecycleObservers.put(provider, new LifecycleObserverEntry(lifecycle,
                (source, event) -> this.onLifecycleStateChanged(state, provider, source, event)));
    }

    public void onCreateMenu(final Menu menu, final MenuInflater menuInflater) {
        final Iterator<MenuContributor> iterator = this.providers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onCreate(menu, menuInflater);
        }
    }

    public void onPrepareMenu(final Menu menu) {
        final Iterator<MenuContributor> iterator = this.providers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onPrepare(menu);
        }
    }

    public boolean onMenuItemSelected(final MenuItem menuItem) {
        final Iterator<MenuContributor> iterator = this.providers.iterator();
        while (iterator.hasNext()) {
            // The first provider that returns true stops dispatch, so later providers never see
            // the item.
            if (iterator.next().onItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }

    public void onMenuClosed(final Menu menu) {
        final Iterator<MenuContributor> iterator = this.providers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onClosed(menu);
        }
    }

    public void removeMenuProvider(final MenuContributor provider) {
        this.providers.remove(provider);
        final LifecycleObserverEntry lifecycleObserverEntry = this.lifecycleObservers.remove(provider);
        if (lifecycleObserverEntry != null) {
            lifecycleObserverEntry.removeObserver();
        }
        // Runs even when the provider was not registered.
        this.invalidateCallback.run();
    }

    // Keeps a lifecycle together with the observer registered on it.
    private static class LifecycleObserverEntry {
        final Lifecycle lifecycle;
        private androidx.lifecycle.f observer;

        LifecycleObserverEntry(final Lifecycle lifecycle, final androidx.lifecycle.f observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
            lifecycle.a(observer);
        }

        void removeObserver() {
            this.lifecycle.c(this.observer);
            this.observer = null;
        }
    }
}
