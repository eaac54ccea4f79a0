/*
 * Gives callers a binding for the layout_title_bar layout, with its two TitleBar views as fields.
 * It either inflates the layout or wraps a view already inflated from it. The non-deprecated
 * inflate and bind overloads fetch DataBindingUtil's default binding component and pass it to
 * their deprecated twins, which work through ViewDataBinding with R.layout.layout_title_bar.
 * LayoutTitleBarBindingImpl supplies the two views to the constructor.
 */
package com.prinevo.tablet.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.prinevo.tablet.common.R;

/**
 * Binding for the layout_title_bar layout, exposing the title bar shown in the light theme and the
 * one shown in the dark theme.
 */
public abstract class LayoutTitleBarBinding extends ViewDataBinding {
  /**
   * Set once at construction from slot 1 of the array that mapBindings builds, which holds the
   * view with id titleBar_Light.
   */
  @NonNull
  public final TitleBar titleBarLight;

  /**
   * Comes from slot 2, the view with id titleBar_Night.
   */
  @NonNull
  public final TitleBar titleBarNight;

  /**
   * _localFieldCount counts observed fields; the Impl passes 0.
   */
  protected LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBarLight, TitleBar titleBarNight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarLight = titleBarLight;
    this.titleBarNight = titleBarNight;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout params.
    return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, null, false, component);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTitleBarBinding)bind(component, view, R.layout.layout_title_bar);
  }
}
