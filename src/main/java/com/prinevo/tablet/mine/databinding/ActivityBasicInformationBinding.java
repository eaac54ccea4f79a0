/*
 * Creates the data binding for activity_basic_information through inflate and bind. The short
 * forms fill in DataBindingUtil's default component and reach ViewDataBinding.inflateInternal or
 * bind with this layout id.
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
 * Binding for the activity_basic_information layout; the layout holds only its root.
 */
public abstract class ActivityBasicInformationBinding extends ViewDataBinding {
  protected ActivityBasicInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The count of observed local fields is passed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete binding comes from inflateInternal for this layout id; root and attachToRoot go
    // to the inflater as given.
    return ViewDataBinding.<ActivityBasicInformationBinding>inflateInternal(inflater, R.layout.activity_basic_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBasicInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller adds the root itself.
    return ViewDataBinding.<ActivityBasicInformationBinding>inflateInternal(inflater, R.layout.activity_basic_information, null, false, component);
  }

  @NonNull
  public static ActivityBasicInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBasicInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be a root inflated from this layout; the result is cast to this type.
    return (ActivityBasicInformationBinding)bind(component, view, R.layout.activity_basic_information);
  }
}
