/*
 * Gives callers a binding for the item_new_handouts_level2 layout, either by inflating the layout
 * or by wrapping a view already inflated from it. The non-deprecated inflate and bind overloads
 * fetch DataBindingUtil's default binding component and pass it to their deprecated twins. Those
 * twins do the work through ViewDataBinding with R.layout.item_new_handouts_level2.
 * ItemNewHandoutsLevel2BindingImpl is the subclass that holds the views.
 */
package com.prinevo.tablet.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.common.R;

/**
 * Binding for the item_new_handouts_level2 layout: its root only.
 */
public abstract class ItemNewHandoutsLevel2Binding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * ItemNewHandoutsLevel2BindingImpl passes 0.
   */
  protected ItemNewHandoutsLevel2Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNewHandoutsLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * params, as in LayoutInflater.inflate.
   */
  @Deprecated
  @NonNull
  public static ItemNewHandoutsLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewHandoutsLevel2Binding>inflateInternal(inflater, R.layout.item_new_handouts_level2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewHandoutsLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewHandoutsLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new view detached and without layout params from a parent.
    return ViewDataBinding.<ItemNewHandoutsLevel2Binding>inflateInternal(inflater, R.layout.item_new_handouts_level2, null, false, component);
  }

  @NonNull
  public static ItemNewHandoutsLevel2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewHandoutsLevel2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewHandoutsLevel2Binding)bind(component, view, R.layout.item_new_handouts_level2);
  }
}
