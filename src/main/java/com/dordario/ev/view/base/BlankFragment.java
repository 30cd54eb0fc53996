/*
 * A fragment whose only behaviour of its own is inflating BlankBinding for the given container
 * without attaching it to that container.
 */
package com.dordario.ev.view.base;

import android.view.ViewGroup;

import unnamed.BaseFragment;
import unnamed.BlankBinding;

public final class BlankFragment extends BaseFragment<BlankBinding> {

    @Override
    public BlankBinding inflateBinding(ViewGroup container) {
        return BlankBinding.inflate(getLayoutInflater(), container, false);
    }
}
