/*
 * Declares the fields and inflate/bind factories for fragment_my_like_video: a StateLayout,
 * slParent, and the rvVideo RecyclerView. A concrete subclass assigns both through the protected
 * constructor. The static overloads resolve it via ViewDataBinding using
 * R.layout.fragment_my_like_video, and the non-deprecated ones pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for the fragment_my_like_video layout, exposing the state layout around the liked
 * video list.
 */
public abstract class FragmentMyLikeVideoBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped bindings by the subclass.
   */
  @NonNull
  public final com.drake.statelayout.StateLayout slParent;

  /**
   * Filled from slot 2 of the mapped bindings.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvVideo;

  /**
   * Stores both views as given; their order here must match the subclass's casts.
   */
  protected FragmentMyLikeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.drake.statelayout.StateLayout slParent,
      androidx.recyclerview.widget.RecyclerView rvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slParent = slParent;
    this.rvVideo = rvVideo;
  }

  @NonNull
  public static FragmentMyLikeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyLikeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyLikeVideoBinding>inflateInternal(inflater, R.layout.fragment_my_like_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyLikeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyLikeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent, and attachToRoot is false.
    return ViewDataBinding.<FragmentMyLikeVideoBinding>inflateInternal(inflater, R.layout.fragment_my_like_video, null, false, component);
  }

  @NonNull
  public static FragmentMyLikeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyLikeVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_my_like_video.
    return (FragmentMyLikeVideoBinding)bind(component, view, R.layout.fragment_my_like_video);
  }
}
