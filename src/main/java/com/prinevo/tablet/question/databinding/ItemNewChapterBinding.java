/*
 * Gives the factory methods for the binding of the item_new_chapter layout. Each inflate overload
 * calls ViewDataBinding.inflateInternal with that layout id, and each bind overload calls
 * ViewDataBinding.bind. The variants without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.prinevo.tablet.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.question.R;

/**
 * Binding for the item_new_chapter layout; the layout holds only its root until its screen adds
 * views.
 */
public abstract class ItemNewChapterBinding extends ViewDataBinding {
  /**
   * The count of observables the concrete subclass tracks is passed straight to ViewDataBinding;
   * the implementation gives 0.
   */
  protected ItemNewChapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNewChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root. A null root means no layout parameters are
    // taken from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewChapterBinding>inflateInternal(inflater, R.layout.item_new_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemNewChapterBinding>inflateInternal(inflater, R.layout.item_new_chapter, null, false, component);
  }

  @NonNull
  public static ItemNewChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of item_new_chapter. A binding already stored on that view is returned
    // as is.
    return (ItemNewChapterBinding)bind(component, view, R.layout.item_new_chapter);
  }
}
