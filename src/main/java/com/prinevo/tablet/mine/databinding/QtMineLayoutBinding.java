/*
 * Offers static inflate and bind entry points for qt_mine_layout. Each one passes that layout id
 * to the data binding runtime, which builds the matching concrete binding. With no view fields,
 * the layout is reached only through the base class's root view.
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
 * Binding for the qt_mine_layout layout; the layout holds only its root.
 */
public abstract class QtMineLayoutBinding extends ViewDataBinding {
  protected QtMineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static QtMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QtMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QtMineLayoutBinding>inflateInternal(inflater, R.layout.qt_mine_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QtMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes go unapplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QtMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QtMineLayoutBinding>inflateInternal(inflater, R.layout.qt_mine_layout, null, false, component);
  }

  @NonNull
  public static QtMineLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated qt_mine_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QtMineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime building the binding class mapped to this layout id.
    return (QtMineLayoutBinding)bind(component, view, R.layout.qt_mine_layout);
  }
}
