/*
 * Offers static inflate and bind entry points for popup_invoices. Each one passes
 * R.layout.popup_invoices to the data binding runtime, which returns the concrete binding for it.
 * The base class declares no view fields, so the inflated layout is reached only through the base
 * class's root view.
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
 * Binding for the popup_invoices layout; InvoicesPopup looks its views up by id.
 */
public abstract class PopupInvoicesBinding extends ViewDataBinding {
  protected PopupInvoicesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupInvoicesBinding>inflateInternal(inflater, R.layout.popup_invoices, root, attachToRoot, component);
  }

  @NonNull
  public static PopupInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are dropped rather than applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupInvoicesBinding>inflateInternal(inflater, R.layout.popup_invoices, null, false, component);
  }

  @NonNull
  public static PopupInvoicesBinding bind(@NonNull View view) {
    // The view has to be the root of an inflated popup_invoices for the runtime to recognise it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupInvoicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the runtime returns the binding class registered for this layout
    // id.
    return (PopupInvoicesBinding)bind(component, view, R.layout.popup_invoices);
  }
}
