/*
 * Gives typed access to the start screen's background image, its content panel and the skip text
 * view. It builds the binding either by inflating activity_pre or by binding a view that is
 * already that layout's root. Overloads without a component argument use DataBindingUtil's default
 * component and forward to the deprecated versions that call into ViewDataBinding.
 */
package com.prinevo.tablet.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.common.R;

/**
 * Binding for the activity_pre layout, exposing the background image, the panel shown while the
 * app starts and the skip button.
 */
public abstract class ActivityPreBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llPreParent;

  /**
   * The three views arrive in the order btnSkip, ivBg, llPreParent, and the implementation's casts
   * must match both this order and these types.
   */
  protected ActivityPreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSkip, ImageView ivBg, LinearLayout llPreParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.ivBg = ivBg;
    this.llPreParent = llPreParent;
  }

  @NonNull
  public static ActivityPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root view is added to the given parent; with a null parent
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreBinding>inflateInternal(inflater, R.layout.activity_pre, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the root gets no layout params from a parent
    // and the caller must attach it.
    return ViewDataBinding.<ActivityPreBinding>inflateInternal(inflater, R.layout.activity_pre, null, false, component);
  }

  @NonNull
  public static ActivityPreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of an activity_pre layout.
    return (ActivityPreBinding)bind(component, view, R.layout.activity_pre);
  }
}
