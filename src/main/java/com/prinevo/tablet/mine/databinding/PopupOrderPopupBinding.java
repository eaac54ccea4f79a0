/*
 * Offers static inflate and bind entry points for popup_order_popup. Each one passes that layout
 * id to the data binding runtime, which decides the concrete binding. No view fields are declared,
 * so the layout is reached only through the base class's root view.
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
 * Binding for the popup_order_popup layout; OrderListPopup looks its views up by id.
 */
public abstract class PopupOrderPopupBinding extends ViewDataBinding {
  protected PopupOrderPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupOrderPopupBinding>inflateInternal(inflater, R.layout.popup_order_popup, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOrderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupOrderPopupBinding>inflateInternal(inflater, R.layout.popup_order_popup, null, false, component);
  }

  @NonNull
  public static PopupOrderPopupBinding bind(@NonNull View view) {
    // Expects the root view of an inflated popup_order_popup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupOrderPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the runtime returns the class it maps to this layout id.
    return (PopupOrderPopupBinding)bind(component, view, R.layout.popup_order_popup);
  }
}
