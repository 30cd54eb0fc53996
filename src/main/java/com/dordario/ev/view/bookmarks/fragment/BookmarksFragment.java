/*
 * Sets up a bookmarks screen that a presenter drives through its base fragment. It supplies the
 * layout binding, a fixed layout id, a title string id and an empty-message string id, and it
 * turns the options menu on. The presenter is made in the constructor with a weak reference back
 * to the fragment. So getPresenter has a value before any lifecycle callback runs, and the
 * presenter does not keep the fragment from being collected.
 */
package com.dordario.ev.view.bookmarks.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BookmarksPresenter;
import unnamed.BookmarksView;
import unnamed.BookmarksPresenterImpl;
import unnamed.BasePresenterFragment;
import unnamed.FragmentBookmarksBinding;

public final class BookmarksFragment extends BasePresenterFragment<BookmarksPresenter, FragmentBookmarksBinding> implements BookmarksView {

    public BookmarksFragment() {
        // Only a WeakReference is passed, so the presenter has to expect the fragment to be gone
        // and the reference to be empty.
        this.presenter = new BookmarksPresenterImpl(new WeakReference(this));
    }

    @Override
    public int getTitleResId() {
        return this.titleResId;
    }

    @Override
    public int getEmptyMessageResId() {
        return this.emptyMessageResId;
    }

    @Override
    public boolean isOptionsMenuEnabled() {
        return this.optionsMenuEnabled;
    }

    @Override
    public BookmarksPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public FragmentBookmarksBinding getTypedBinding() {
        // Returns the base class's untyped binding cast to the bookmarks binding type.
        return (FragmentBookmarksBinding) this.getBinding();
    }

    @Override
    public FragmentBookmarksBinding inflateBinding(ViewGroup container) {
        LayoutInflater inflater = this.getLayoutInflater();
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // framework adds the returned root view itself.
        FragmentBookmarksBinding binding = FragmentBookmarksBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public int getLayoutResId() {
        return this.layoutResId;
    }

    private final int layoutResId = 2131623938;
    private final boolean optionsMenuEnabled = true;
    private final int titleResId = 2131951705;
    private final int emptyMessageResId = 2131951822;
    private final BookmarksPresenter presenter;

}
