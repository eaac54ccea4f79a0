/*
 * Gives typed access to a layout_title_bar_mine view tree that exposes only the root held by the
 * base class. A caller inflates the layout with one of the inflate overloads or wraps an already
 * inflated root with bind. Each non-deprecated overload forwards to a deprecated one with
 * DataBindingUtil's default component. That overload gives the layout id to ViewDataBinding's
 * inflateInternal or bind.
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
 * Binding for the layout_title_bar_mine layout; the layout holds only its root.
 */
public abstract class LayoutTitleBarMineBinding extends ViewDataBinding {
  /**
   * No view references are taken, since the layout names no child views; the base class receives
   * the observable field count.
   */
  protected LayoutTitleBarMineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutTitleBarMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root, if given, only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleBarMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleBarMineBinding>inflateInternal(inflater, R.layout.layout_title_bar_mine, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBarMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleBarMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root has no layout parameters from a container.
    return ViewDataBinding.<LayoutTitleBarMineBinding>inflateInternal(inflater, R.layout.layout_title_bar_mine, null, false, component);
  }

  @NonNull
  public static LayoutTitleBarMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleBarMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view comes from before the result is
    // cast to this type.
    return (LayoutTitleBarMineBinding)bind(component, view, R.layout.layout_title_bar_mine);
  }
}
