/*
 * Declares the binding type of a layout holding a StandardGSYVideoPlayer. A subclass passes the
 * player to the protected constructor after mapping the view tree, and callers use it through the
 * public field. Instances come from the inflate overloads, which default the binding component, or
 * from bind on an existing view; there are no layout variables.
 */
package com.prinevo.tablet.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.common.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding for the activity_single_video_play layout, exposing its video player.
 */
public abstract class ActivitySingleVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final StandardGSYVideoPlayer videoView;

  protected ActivitySingleVideoPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StandardGSYVideoPlayer videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static ActivitySingleVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySingleVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_single_video_play; with attachToRoot true and a non-null root, the new
    // view is added to root.
    return ViewDataBinding.<ActivitySingleVideoPlayBinding>inflateInternal(inflater, R.layout.activity_single_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySingleVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view comes back detached with no parent layout params.
    return ViewDataBinding.<ActivitySingleVideoPlayBinding>inflateInternal(inflater, R.layout.activity_single_video_play, null, false, component);
  }

  @NonNull
  public static ActivitySingleVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySingleVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout rather than inflating a new one.
    return (ActivitySingleVideoPlayBinding)bind(component, view, R.layout.activity_single_video_play);
  }
}
