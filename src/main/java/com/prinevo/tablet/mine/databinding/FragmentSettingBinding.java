/*
 * Gives typed access to a fragment_setting view tree and its two interactive views: the
 * change-password row and the log-out button. Callers get a binding by inflating the layout or by
 * wrapping an inflated root with bind. Each non-deprecated entry point forwards to a deprecated
 * one with DataBindingUtil's default component. That overload gives the layout id to
 * ViewDataBinding's inflateInternal or bind.
 */
package com.prinevo.tablet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.mine.R;

/**
 * Binding for the fragment_setting layout, exposing the change-password row and the
 * log-out button.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * Final row view, set once by the constructor; click handling, if any, is attached by callers.
   */
  @NonNull
  public final android.widget.LinearLayout llChangePwd;

  /**
   * Final MaterialButton reference taken from the view tree when the binding is built.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton mbLoginOut;

  /**
   * The two views must be passed in this order; the subclass takes them from slots 1 and 2 of its
   * bindings array.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llChangePwd,
      com.google.android.material.button.MaterialButton mbLoginOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChangePwd = llChangePwd;
    this.mbLoginOut = mbLoginOut;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root carries no layout parameters from a container.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view comes from before the result is
    // cast to this type.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
