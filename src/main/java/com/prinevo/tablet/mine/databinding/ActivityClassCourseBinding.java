/*
 * Gives callers typed ways to get the binding for the activity_class_course layout. Each inflate
 * overload ends in inflateInternal with this layout id, and each bind overload ends in the
 * library's bind for an already inflated view. The overloads without a component argument pass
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
 * Binding for the activity_class_course layout; the layout holds only its root.
 */
public abstract class ActivityClassCourseBinding extends ViewDataBinding {
  /**
   * The local field count is the number of observable slots a subclass watches;
   * ActivityClassCourseBindingImpl passes 0.
   */
  protected ActivityClassCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityClassCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; a non-null root also supplies
    // layout parameters for the inflated root view.
    return ViewDataBinding.<ActivityClassCourseBinding>inflateInternal(inflater, R.layout.activity_class_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the layout's root are not turned into layout
    // parameters, so the caller must add the view somewhere that gives it its own.
    return ViewDataBinding.<ActivityClassCourseBinding>inflateInternal(inflater, R.layout.activity_class_course, null, false, component);
  }

  @NonNull
  public static ActivityClassCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds because the layout id passed names this class's own layout.
    return (ActivityClassCourseBinding)bind(component, view, R.layout.activity_class_course);
  }
}
