/*
 * Gives typed access to a fragment_new_course_handouts view tree and its handouts RecyclerView. A
 * caller either inflates the layout with an inflate overload or wraps an already inflated root
 * with bind. Each non-deprecated overload passes DataBindingUtil's default component to a
 * deprecated one. That overload gives the layout id to ViewDataBinding's inflateInternal or bind.
 * A concrete subclass supplies the view references through the protected constructor.
 */
package com.prinevo.tablet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevo.tablet.mine.R;

/**
 * Binding for the fragment_new_course_handouts layout: the list of the course's handouts.
 */
public abstract class FragmentNewCourseHandoutsBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it points at the same RecyclerView for the whole
   * life of the binding.
   */
  @NonNull
  public final RecyclerView rvHandouts;

  /**
   * _localFieldCount is how many observable fields the base class tracks; the concrete subclass
   * passes 0.
   */
  protected FragmentNewCourseHandoutsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvHandouts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHandouts = rvHandouts;
  }

  @NonNull
  public static FragmentNewCourseHandoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewCourseHandoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewCourseHandoutsBinding>inflateInternal(inflater, R.layout.fragment_new_course_handouts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewCourseHandoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewCourseHandoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout
    // parameters from a container.
    return ViewDataBinding.<FragmentNewCourseHandoutsBinding>inflateInternal(inflater, R.layout.fragment_new_course_handouts, null, false, component);
  }

  @NonNull
  public static FragmentNewCourseHandoutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewCourseHandoutsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view should come from; the result is
    // then cast to this type.
    return (FragmentNewCourseHandoutsBinding)bind(component, view, R.layout.fragment_new_course_handouts);
  }
}
