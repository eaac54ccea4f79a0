/*
 * Holds typed references to the views of main_mine_layout, so callers reach them without
 * findViewById. It also offers static ways to inflate that layout or to attach to a view already
 * inflated from it. Every inflate overload ends in inflateInternal and every bind overload ends in
 * the base bind, both with R.layout.main_mine_layout, so the data binding runtime picks the
 * concrete subclass that fills the fields. The fields are final and set once in the constructor,
 * so a view is reachable only if it was captured at construction.
 */
package com.prinevo.tablet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prinevo.tablet.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the main_mine_layout layout, included by fragment_mine, exposing the
 * pull-to-refresh, the head image, nick name, learning time and version, and the menu entries
 * (learning centre, courses, handouts, downloads, local videos, favourites, check-in, past papers,
 * contract, settings, privacy policy, user agreement, about us, update check, feedback).
 */
public abstract class MainMineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLearnCenter;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final MaterialButton mbAboutUs;

  @NonNull
  public final MaterialButton mbCheckUpdate;

  @NonNull
  public final MaterialButton mbClockIn;

  @NonNull
  public final MaterialButton mbContract;

  @NonNull
  public final MaterialButton mbCourse;

  @NonNull
  public final MaterialButton mbDownLoadList;

  @NonNull
  public final MaterialButton mbExam;

  @NonNull
  public final MaterialButton mbFeedBack;

  @NonNull
  public final MaterialButton mbHandouts;

  @NonNull
  public final MaterialButton mbLocalVideo;

  @NonNull
  public final MaterialButton mbMyLike;

  @NonNull
  public final MaterialButton mbSetting;

  @NonNull
  public final MaterialButton mbYhxy;

  @NonNull
  public final MaterialButton mbYszc;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvLearningTime;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvVersion;

  /**
   * Takes the views in alphabetical order of field name, not in layout order.
   * MainMineLayoutBindingImpl passes each one from its own mapped slot, so swapping two arguments
   * of the same type would hand one button's reference to another field without any error.
   */
  protected MainMineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLearnCenter, ImageView ivHeadImg, MaterialButton mbAboutUs,
      MaterialButton mbCheckUpdate, MaterialButton mbClockIn, MaterialButton mbContract,
      MaterialButton mbCourse, MaterialButton mbDownLoadList, MaterialButton mbExam,
      MaterialButton mbFeedBack, MaterialButton mbHandouts, MaterialButton mbLocalVideo,
      MaterialButton mbMyLike, MaterialButton mbSetting, MaterialButton mbYhxy,
      MaterialButton mbYszc, SmartRefreshLayout refresh, TextView tvLearningTime,
      TextView tvNickName, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLearnCenter = clLearnCenter;
    this.ivHeadImg = ivHeadImg;
    this.mbAboutUs = mbAboutUs;
    this.mbCheckUpdate = mbCheckUpdate;
    this.mbClockIn = mbClockIn;
    this.mbContract = mbContract;
    this.mbCourse = mbCourse;
    this.mbDownLoadList = mbDownLoadList;
    this.mbExam = mbExam;
    this.mbFeedBack = mbFeedBack;
    this.mbHandouts = mbHandouts;
    this.mbLocalVideo = mbLocalVideo;
    this.mbMyLike = mbMyLike;
    this.mbSetting = mbSetting;
    this.mbYhxy = mbYhxy;
    this.mbYszc = mbYszc;
    this.refresh = refresh;
    this.tvLearningTime = tvLearningTime;
    this.tvNickName = tvNickName;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static MainMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainMineLayoutBinding>inflateInternal(inflater, R.layout.main_mine_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container, so
    // callers that need them should use the overload that takes a ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainMineLayoutBinding>inflateInternal(inflater, R.layout.main_mine_layout, null, false, component);
  }

  @NonNull
  public static MainMineLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated main_mine_layout, because the runtime reads the
    // layout from that root's tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainMineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the runtime builds the binding class mapped to this layout id.
    return (MainMineLayoutBinding)bind(component, view, R.layout.main_mine_layout);
  }
}
