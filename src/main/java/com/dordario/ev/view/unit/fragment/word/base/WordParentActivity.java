/*
 * Base for activities that host WordFragment; each must supply the WordHost that the fragment
 * gives to its presenter.
 */
package com.dordario.ev.view.unit.fragment.word.base;

import com.dordario.ev.view.base.BaseActivity;

import androidx.viewbinding.ViewBinding;
import unnamed.WordHost;

public abstract class WordParentActivity<VB extends ViewBinding> extends BaseActivity<VB> {
    public abstract WordHost getWordCallback();
}
