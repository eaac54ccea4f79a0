/*
 * Gives typed access to an item_personal_information_protection_settings view tree, exposing only
 * the root held by the base class. A caller inflates the layout through one of the inflate
 * overloads or wraps an already inflated root with bind. Each non-deprecated overload forwards to
 * a deprecated one with DataBindingUtil's default component. That overload passes the layout id to
 * ViewDataBinding's inflateInternal or bind.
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
 * Binding for the item_personal_information_protection_settings layout; the layout holds only its root.
 */
public abstract class ItemPersonalInformationProtectionSettingsBinding extends ViewDataBinding {
  /**
   * Takes no view references because the layout names no child views; the concrete subclass passes
   * 0 observable fields.
   */
  protected ItemPersonalInformationProtectionSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPersonalInformationProtectionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalInformationProtectionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalInformationProtectionSettingsBinding>inflateInternal(inflater, R.layout.item_personal_information_protection_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalInformationProtectionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalInformationProtectionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated root has no layout parameters from a
    // container.
    return ViewDataBinding.<ItemPersonalInformationProtectionSettingsBinding>inflateInternal(inflater, R.layout.item_personal_information_protection_settings, null, false, component);
  }

  @NonNull
  public static ItemPersonalInformationProtectionSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalInformationProtectionSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view comes from; the result is cast to
    // this type.
    return (ItemPersonalInformationProtectionSettingsBinding)bind(component, view, R.layout.item_personal_information_protection_settings);
  }
}
