/*
 * Gives typed access to the personal screen's services entry and creates the binding by inflating
 * activity_personal or by binding an existing root view. Each convenience overload looks up the
 * default binding component and forwards to a deprecated overload. That overload takes the
 * component explicitly and calls ViewDataBinding with R.layout.activity_personal.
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
 * Binding for the activity_personal layout, exposing the entry to invoices; the title bar is
 * included.
 */
public abstract class ActivityPersonalBinding extends ViewDataBinding {
  /**
   * The field keeps the capitalised spelling of the view id PersonalServices that it is bound
   * from.
   */
  @NonNull
  public final TextView PersonalServices;

  /**
   * The implementation passes the view from slot 2 and a local field count of 0.
   */
  protected ActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView PersonalServices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PersonalServices = PersonalServices;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root view is added to the given parent; with a null parent
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalBinding>inflateInternal(inflater, R.layout.activity_personal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityPersonalBinding>inflateInternal(inflater, R.layout.activity_personal, null, false, component);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of an activity_personal layout.
    return (ActivityPersonalBinding)bind(component, view, R.layout.activity_personal);
  }
}
