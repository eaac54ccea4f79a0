/*
 * Offers static ways to inflate popup_change_company or to attach to a copy that is already
 * inflated. Each path ends in the data binding runtime with that layout id, so the runtime returns
 * the matching concrete binding. Since there are no view fields, the layout is reached only
 * through the base class's root view.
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
 * Binding for the popup_change_company layout; the layout holds only its root.
 */
public abstract class PopupChangeCompanyBinding extends ViewDataBinding {
  protected PopupChangeCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupChangeCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to whatever default component DataBindingUtil holds, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupChangeCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupChangeCompanyBinding>inflateInternal(inflater, R.layout.popup_change_company, root, attachToRoot, component);
  }

  @NonNull
  public static PopupChangeCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so attachToRoot is false and the root's layout_ attributes are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupChangeCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupChangeCompanyBinding>inflateInternal(inflater, R.layout.popup_change_company, null, false, component);
  }

  @NonNull
  public static PopupChangeCompanyBinding bind(@NonNull View view) {
    // The view must be the root of an inflated popup_change_company.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupChangeCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime picking the binding class mapped to this layout id.
    return (PopupChangeCompanyBinding)bind(component, view, R.layout.popup_change_company);
  }
}
