/*
 * Gives typed access to the protocol screen's fragment container. It creates the binding either by
 * inflating activity_protocol or by binding that layout's already inflated root. The overloads
 * that omit a component take DataBindingUtil's default one and forward to deprecated overloads,
 * which call ViewDataBinding.inflateInternal or bind with R.layout.activity_protocol.
 */
package com.prinevo.tablet.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.common.R;

/**
 * Binding for the activity_protocol layout, exposing the container of the protocol fragment; the
 * title bar is included.
 */
public abstract class ActivityProtocolBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flParent;

  /**
   * The container is this class's only view field; the subclass supplies it along with the
   * observed-field count.
   */
  protected ActivityProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flParent = flParent;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProtocolBinding>inflateInternal(inflater, R.layout.activity_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place the returned root view in
    // a window or parent.
    return ViewDataBinding.<ActivityProtocolBinding>inflateInternal(inflater, R.layout.activity_protocol, null, false, component);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View view) {
    // Binding reuses the given view rather than inflating, so the view must be the root of an
    // activity_protocol layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProtocolBinding)bind(component, view, R.layout.activity_protocol);
  }
}
