/*
 * Declares the binding type of a layout that exposes the FrameLayout flParent. A subclass passes
 * the mapped FrameLayout to the protected constructor, and callers get instances through the
 * inflate and bind factories. The type holds no layout variables.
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
 * Binding for the activity_show_fragment layout, exposing the container of the shown fragment; the
 * title bar is included.
 */
public abstract class ActivityShowFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flParent;

  protected ActivityShowFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flParent = flParent;
  }

  @NonNull
  public static ActivityShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_show_fragment; root is attached to only when attachToRoot is true, and
    // otherwise supplies layout params if non-null.
    return ViewDataBinding.<ActivityShowFragmentBinding>inflateInternal(inflater, R.layout.activity_show_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent means the view is returned detached.
    return ViewDataBinding.<ActivityShowFragmentBinding>inflateInternal(inflater, R.layout.activity_show_fragment, null, false, component);
  }

  @NonNull
  public static ActivityShowFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout instead of creating one.
    return (ActivityShowFragmentBinding)bind(component, view, R.layout.activity_show_fragment);
  }
}
