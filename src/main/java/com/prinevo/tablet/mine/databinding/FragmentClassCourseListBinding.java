/*
 * Exposes the fragment_class_course_list layout's state layout and course RecyclerView, along with
 * static helpers that inflate or bind that layout by its id. Every inflate overload reaches
 * inflateInternal, and every bind overload reaches the base bind. The overloads without a
 * component supply DataBindingUtil's default component. Both view fields are final and assigned
 * only by the constructor.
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
 * Binding for the fragment_class_course_list layout, exposing the state layout around
 * the class's course list.
 */
public abstract class FragmentClassCourseListBinding extends ViewDataBinding {
  @NonNull
  public final com.drake.statelayout.StateLayout slParent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvClassCourse;

  /**
   * Stores the two views that subclasses pass in, in parameter order. The views are found by the
   * subclass, not here.
   */
  protected FragmentClassCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.drake.statelayout.StateLayout slParent,
      androidx.recyclerview.widget.RecyclerView rvClassCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slParent = slParent;
    this.rvClassCourse = rvClassCourse;
  }

  @NonNull
  public static FragmentClassCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params. The inflated tree is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.<FragmentClassCourseListBinding>inflateInternal(inflater, R.layout.fragment_class_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller decides where
    // the root goes.
    return ViewDataBinding.<FragmentClassCourseListBinding>inflateInternal(inflater, R.layout.fragment_class_course_list, null, false, component);
  }

  @NonNull
  public static FragmentClassCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create, so view should be the root of a
    // fragment_class_course_list tree.
    return (FragmentClassCourseListBinding)bind(component, view, R.layout.fragment_class_course_list);
  }
}
