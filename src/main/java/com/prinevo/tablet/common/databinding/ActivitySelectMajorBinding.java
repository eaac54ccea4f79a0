/*
 * Declares the binding type of a layout with two RecyclerViews and a StateLayout. Subclasses
 * receive these from the mapped view tree through the protected constructor and expose them as
 * public final fields. Callers obtain an instance through the inflate overloads or bind and then
 * work on the views directly, since the type holds no layout variables.
 */
package com.prinevo.tablet.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;

import com.prinevo.tablet.common.R;

/**
 * Binding for the activity_select_major layout: the list of majors and, in its state layout, the list
 * of the chosen major's sub-majors; the title bar is included.
 */
public abstract class ActivitySelectMajorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBigSpecialty;

  @NonNull
  public final RecyclerView rvSmallSpecialty;

  @NonNull
  public final StateLayout slSmallSpecialty;

  /**
   * Views arrive in the order rvBigSpecialty, rvSmallSpecialty, slSmallSpecialty, which need not
   * match their slot order in the bindings array.
   */
  protected ActivitySelectMajorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBigSpecialty, RecyclerView rvSmallSpecialty, StateLayout slSmallSpecialty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBigSpecialty = rvBigSpecialty;
    this.rvSmallSpecialty = rvSmallSpecialty;
    this.slSmallSpecialty = slSmallSpecialty;
  }

  @NonNull
  public static ActivitySelectMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_select_major with the given component; when attachToRoot is true and root
    // is non-null, the new view is added to root.
    return ViewDataBinding.<ActivitySelectMajorBinding>inflateInternal(inflater, R.layout.activity_select_major, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned unattached.
    return ViewDataBinding.<ActivitySelectMajorBinding>inflateInternal(inflater, R.layout.activity_select_major, null, false, component);
  }

  @NonNull
  public static ActivitySelectMajorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectMajorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivitySelectMajorBinding)bind(component, view, R.layout.activity_select_major);
  }
}
