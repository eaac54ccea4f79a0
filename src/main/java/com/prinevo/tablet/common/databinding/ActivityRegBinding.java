/*
 * Declares the binding type of a layout whose only bound state is a RegVM. Callers inflate or bind
 * through the static factories, then hand over the view model with setVm. Subclasses implement
 * setVm to store it in mVm and schedule a rebind.
 */
package com.prinevo.tablet.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.common.R;
import com.prinevo.tablet.common.viewmodel.RegVM;

/**
 * Binding for the activity_reg layout: its root only, with a bindable RegVM.
 */
public abstract class ActivityRegBinding extends ViewDataBinding {
  @Bindable
  protected RegVM mVm;

  protected ActivityRegBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable RegVM vm);

  @Nullable
  public RegVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true and a non-null root, the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegBinding>inflateInternal(inflater, R.layout.activity_reg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated view is left unattached and takes no layout params from a parent.
    return ViewDataBinding.<ActivityRegBinding>inflateInternal(inflater, R.layout.activity_reg, null, false, component);
  }

  @NonNull
  public static ActivityRegBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ActivityRegBinding)bind(component, view, R.layout.activity_reg);
  }
}
