/*
 * Typed access to the activity_file_viewer layout, which binds only its root. All six static
 * overloads end in ViewDataBinding.inflateInternal or bind with R.layout.activity_file_viewer. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to their deprecated twins.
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
 * Binding for the activity_file_viewer layout: its root only.
 */
public abstract class ActivityFileViewerBinding extends ViewDataBinding {
  protected ActivityFileViewerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount tells the base class how many observable fields subclasses watch; the file
    // viewer binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFileViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params of the inflated view, and the view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityFileViewerBinding>inflateInternal(inflater, R.layout.activity_file_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFileViewerBinding>inflateInternal(inflater, R.layout.activity_file_viewer, null, false, component);
  }

  @NonNull
  public static ActivityFileViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root inflated from activity_file_viewer.
    return (ActivityFileViewerBinding)bind(component, view, R.layout.activity_file_viewer);
  }
}
