/*
 * Holds typed, final references to the six id-bearing views of the activity_course layout and
 * supplies the inflate and bind entry points for it. A subclass fills the references once, through
 * the protected constructor, from the array of views that the library collects. The inflate
 * overloads route to inflateInternal with R.layout.activity_course, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.prinevo.tablet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.google.android.material.tabs.TabLayout;
import com.prinevo.tablet.common.widget.video.CourseVideoView;
import com.prinevo.tablet.mine.R;

/**
 * Binding for the activity_course layout, exposing the course video view with its cover (flCover,
 * tvClassNameForCover), the state layout around the chapter tabs and their pager; the title bar is
 * included.
 */
public abstract class ActivityCourseBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so each keeps pointing at the same
   * view for the life of the binding.
   */
  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ViewPager2 pager;

  /**
   * slParent is the StateLayout from the statelayout library, taken from slot 5 of the bindings
   * array in ActivityCourseBindingImpl.
   */
  @NonNull
  public final StateLayout slParent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvClassNameForCover;

  /**
   * videoView is the CourseVideoView from the common widget package and comes from slot 2 of the
   * bindings array.
   */
  @NonNull
  public final CourseVideoView videoView;

  /**
   * Views arrive in the order of their field names, not their layout order:
   * ActivityCourseBindingImpl passes slots 3, 7, 5, 6, 4 and 2, so a view added or renamed shifts
   * the arguments and both classes must change together.
   */
  protected ActivityCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCover, ViewPager2 pager, StateLayout slParent, TabLayout tabLayout,
      TextView tvClassNameForCover, CourseVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCover = flCover;
    this.pager = pager;
    this.slParent = slParent;
    this.tabLayout = tabLayout;
    this.tvClassNameForCover = tvClassNameForCover;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root at once; otherwise root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller adds
    // the view to a container.
    return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, null, false, component);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or finds the binding for a view that is already inflated; the cast holds only because
    // the layout id is this class's own.
    return (ActivityCourseBinding)bind(component, view, R.layout.activity_course);
  }
}
