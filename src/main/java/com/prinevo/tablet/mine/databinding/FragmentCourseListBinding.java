/*
 * Exposes the fragment_course_list layout's root LinearLayout and its RecyclerView, and provides
 * static helpers that inflate or bind that layout by id. Overloads without a component pass
 * DataBindingUtil's default component. Overloads with a component call inflateInternal or the base
 * bind directly. Here the root itself is a public field, llParent.
 */
package com.prinevo.tablet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevo.tablet.mine.R;

/**
 * Binding for the fragment_course_list layout, exposing the parent row and the chapter list.
 */
public abstract class FragmentCourseListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvCourse;

  /**
   * Stores the root and the list exactly as given. A subclass supplies them already found.
   */
  protected FragmentCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llParent, RecyclerView rvCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
    this.rvCourse = rvCourse;
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only lends layout params unless attachToRoot is true, in which case the view is added
    // to it.
    return ViewDataBinding.<FragmentCourseListBinding>inflateInternal(inflater, R.layout.fragment_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must place the returned root.
    return ViewDataBinding.<FragmentCourseListBinding>inflateInternal(inflater, R.layout.fragment_course_list, null, false, component);
  }

  @NonNull
  public static FragmentCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The id picks which binding to build, so view should be a fragment_course_list root.
    return (FragmentCourseListBinding)bind(component, view, R.layout.fragment_course_list);
  }
}
