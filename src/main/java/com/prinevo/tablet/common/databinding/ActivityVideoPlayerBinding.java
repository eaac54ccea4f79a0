/*
 * Declares the typed view references for the activity_video_player layout and the static factories
 * that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_video_player, and both bind overloads
 * hand the existing view and that layout id to ViewDataBinding.bind, which picks the
 * implementation class for the layout. The four view fields are final and set once, by this
 * constructor, from the slots the implementation maps.
 */
package com.prinevo.tablet.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.prinevo.tablet.common.R;

/**
 * Binding for the activity_video_player layout: the player, the playing video's title and likes, and
 * the list of videos; the title bar is included.
 */
public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  /**
   * Taken from the view with id videoView, slot 2 in ActivityVideoPlayerBindingImpl.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * The list view, slot 5; this binding holds only the view, not its adapter or items.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ActivityVideoPlayerBindingImpl passes 0.
   */
  protected ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardGSYVideoPlayer videoView, TextView tvTitle, TextView tvLikeCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
    this.tvTitle = tvTitle;
    this.tvLikeCount = tvLikeCount;
    this.rv = rv;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the inflated view is
    // returned unattached.
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, null, false, component);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_video_player layout for the cast to hold.
    return (ActivityVideoPlayerBinding)bind(component, view, R.layout.activity_video_player);
  }
}
