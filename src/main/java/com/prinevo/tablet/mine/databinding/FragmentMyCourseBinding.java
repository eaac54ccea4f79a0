/*
 * Declares the fields and inflate/bind factories for fragment_my_course. The fields are the root
 * llParent, the continue-watching views clContinueToSee, llContinueToSee and tvCourseName, a
 * StateLayout, a SmartRefreshLayout and the rvCourse list. A concrete subclass fills all seven
 * through the protected constructor. The static methods resolve that subclass through
 * ViewDataBinding with R.layout.fragment_my_course, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.prinevo.tablet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.prinevo.tablet.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the fragment_my_course layout, exposing the "continue watching" bar
 * (clContinueToSee, tvCourseName, llContinueToSee) and the state layout with the refreshable
 * course list.
 */
public abstract class FragmentMyCourseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clContinueToSee;

  @NonNull
  public final LinearLayout llContinueToSee;

  /**
   * The layout's root view; the subclass clears its mapping tag through this field.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final StateLayout slParent;

  @NonNull
  public final TextView tvCourseName;

  /**
   * Parameters follow alphabetical field order rather than the order of views in the layout, so a
   * subclass must match them by name.
   */
  protected FragmentMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clContinueToSee, LinearLayout llContinueToSee, LinearLayout llParent,
      SmartRefreshLayout refresh, RecyclerView rvCourse, StateLayout slParent,
      TextView tvCourseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContinueToSee = clContinueToSee;
    this.llContinueToSee = llContinueToSee;
    this.llParent = llParent;
    this.refresh = refresh;
    this.rvCourse = rvCourse;
    this.slParent = slParent;
    this.tvCourseName = tvCourseName;
  }

  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so only the deprecated overload touches
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCourseBinding>inflateInternal(inflater, R.layout.fragment_my_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached.
    return ViewDataBinding.<FragmentMyCourseBinding>inflateInternal(inflater, R.layout.fragment_my_course, null, false, component);
  }

  @NonNull
  public static FragmentMyCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_my_course.
    return (FragmentMyCourseBinding)bind(component, view, R.layout.fragment_my_course);
  }
}
