/*
 * Exposes the RecyclerView of the activity_personal_information_list layout as a typed field and
 * offers the inflate and bind entry points for that layout. Inflation goes through inflateInternal
 * with R.layout.activity_personal_information_list, and binding an existing view goes through the
 * library's bind with the same id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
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
 * Binding for the activity_personal_information_list layout, exposing the list of the
 * personal information kept (rv).
 */
public abstract class ActivityPersonalInformationListBinding extends ViewDataBinding {
  /**
   * Final and set once from slot 1 of the subclass's bindings array, so the field always names the
   * same RecyclerView.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * The local field count tells the base how many observables a subclass watches;
   * ActivityPersonalInformationListBindingImpl passes 0.
   */
  protected ActivityPersonalInformationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ActivityPersonalInformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the new view is
    // also added to it.
    return ViewDataBinding.<ActivityPersonalInformationListBinding>inflateInternal(inflater, R.layout.activity_personal_information_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInformationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the layout's root do not take effect until
    // the view is added to a container.
    return ViewDataBinding.<ActivityPersonalInformationListBinding>inflateInternal(inflater, R.layout.activity_personal_information_list, null, false, component);
  }

  @NonNull
  public static ActivityPersonalInformationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInformationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound only because the layout id passed names this binding's layout.
    return (ActivityPersonalInformationListBinding)bind(component, view, R.layout.activity_personal_information_list);
  }
}
