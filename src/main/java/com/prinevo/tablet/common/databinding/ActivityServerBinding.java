/*
 * Declares the binding type of a layout whose one exposed view is the TextView PersonalServices. A
 * subclass hands it to the protected constructor after mapping the view tree, and callers reach it
 * through the static inflate or bind factories. The type holds no layout variables.
 */
package com.prinevo.tablet.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.common.R;

/**
 * Binding for the activity_server layout, exposing the entry to personal services; the title bar
 * is included.
 */
public abstract class ActivityServerBinding extends ViewDataBinding {
  @NonNull
  public final TextView PersonalServices;

  protected ActivityServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView PersonalServices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PersonalServices = PersonalServices;
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with
    // attachToRoot false, a non-null root only supplies layout params for the new view.
    return ViewDataBinding.<ActivityServerBinding>inflateInternal(inflater, R.layout.activity_server, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is created detached and without parent layout params.
    return ViewDataBinding.<ActivityServerBinding>inflateInternal(inflater, R.layout.activity_server, null, false, component);
  }

  @NonNull
  public static ActivityServerBinding bind(@NonNull View view) {
    // Binds an existing view of this layout through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityServerBinding)bind(component, view, R.layout.activity_server);
  }
}
