/*
 * Declares the typed reference to the llAgent container of the fragment_protocol layout and the
 * static factories that create or attach its binding. Each inflate overload goes through
 * ViewDataBinding.inflateInternal with R.layout.fragment_protocol, and the bind overloads hand an
 * existing view to ViewDataBinding.bind with the same id. The llAgent field is final and set once
 * by the constructor.
 */
package com.prinevo.tablet.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.common.R;

/**
 * Binding for the fragment_protocol layout, exposing the container the web view is added to.
 */
public abstract class FragmentProtocolBinding extends ViewDataBinding {
  /**
   * Taken from the view with id llAgent, slot 1 in FragmentProtocolBindingImpl.
   */
  @NonNull
  public final LinearLayout llAgent;

  /**
   * _localFieldCount is the number of observed fields; FragmentProtocolBindingImpl passes 0.
   */
  protected FragmentProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAgent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAgent = llAgent;
  }

  @NonNull
  public static FragmentProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params and the view comes back
    // unattached.
    return ViewDataBinding.<FragmentProtocolBinding>inflateInternal(inflater, R.layout.fragment_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentProtocolBinding>inflateInternal(inflater, R.layout.fragment_protocol, null, false, component);
  }

  @NonNull
  public static FragmentProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_protocol layout for the cast to hold.
    return (FragmentProtocolBinding)bind(component, view, R.layout.fragment_protocol);
  }
}
