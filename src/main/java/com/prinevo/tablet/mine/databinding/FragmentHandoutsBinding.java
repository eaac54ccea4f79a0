/*
 * Exposes the fragment_handouts layout's state layout and handouts list as final fields, and
 * offers factories that inflate the layout or bind an existing view. Public factories pass
 * DataBindingUtil's default component to deprecated overloads, which call ViewDataBinding to
 * inflate or bind and return this type. The root has no field here and is reached through getRoot.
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
 * Binding for the fragment_handouts layout, exposing the state layout around the handouts
 * list.
 */
public abstract class FragmentHandoutsBinding extends ViewDataBinding {
  @NonNull
  public final com.drake.statelayout.StateLayout slParent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHandouts;

  /**
   * Receives views the implementation has already found and keeps them for the binding's lifetime.
   */
  protected FragmentHandoutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.drake.statelayout.StateLayout slParent,
      androidx.recyclerview.widget.RecyclerView rvHandouts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slParent = slParent;
    this.rvHandouts = rvHandouts;
  }

  /**
   * With attachToRoot false, the parent only shapes the root's layout parameters and the caller
   * adds the view.
   */
  @NonNull
  public static FragmentHandoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHandoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHandoutsBinding>inflateInternal(inflater, R.layout.fragment_handouts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHandoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHandoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHandoutsBinding>inflateInternal(inflater, R.layout.fragment_handouts, null, false, component);
  }

  @NonNull
  public static FragmentHandoutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding returned for this layout id to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentHandoutsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHandoutsBinding)bind(component, view, R.layout.fragment_handouts);
  }
}
