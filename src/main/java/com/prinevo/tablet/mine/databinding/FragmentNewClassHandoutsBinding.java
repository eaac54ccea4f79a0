/*
 * Provides inflate and bind factories for fragment_new_class_handouts, whose layout has no named
 * views, so the binding holds nothing beyond its root. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_new_class_handouts. The non-deprecated overloads add
 * DataBindingUtil.getDefaultComponent() before delegating.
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
 * Binding for the fragment_new_class_handouts layout; the layout holds only its root.
 */
public abstract class FragmentNewClassHandoutsBinding extends ViewDataBinding {
  /**
   * No view fields exist, so construction only forwards to ViewDataBinding.
   */
  protected FragmentNewClassHandoutsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNewClassHandoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the deprecated overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewClassHandoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; the binding wraps that
    // inflated root either way.
    return ViewDataBinding.<FragmentNewClassHandoutsBinding>inflateInternal(inflater, R.layout.fragment_new_class_handouts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewClassHandoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewClassHandoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root detached.
    return ViewDataBinding.<FragmentNewClassHandoutsBinding>inflateInternal(inflater, R.layout.fragment_new_class_handouts, null, false, component);
  }

  @NonNull
  public static FragmentNewClassHandoutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewClassHandoutsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_new_class_handouts.
    return (FragmentNewClassHandoutsBinding)bind(component, view, R.layout.fragment_new_class_handouts);
  }
}
