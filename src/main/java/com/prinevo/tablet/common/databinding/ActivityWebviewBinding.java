/*
 * Declares the typed reference to the container view of the activity_webview layout and the static
 * factories that create or attach its binding. Each inflate overload goes through
 * ViewDataBinding.inflateInternal with R.layout.activity_webview, and the bind overloads hand an
 * existing view to ViewDataBinding.bind with the same id. The llAgent field is final and set once
 * by the constructor.
 */
package com.prinevo.tablet.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.common.R;

/**
 * Binding for the activity_webview layout, exposing the container the web view is added to; the
 * title bar is included.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  /**
   * Taken from the view with id llAgent, slot 2 in ActivityWebviewBindingImpl, after the root and
   * the title bar.
   */
  @NonNull
  public final LinearLayout llAgent;

  /**
   * _localFieldCount is the number of observed fields; ActivityWebviewBindingImpl passes 0.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAgent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAgent = llAgent;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params and the view comes back
    // unattached.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_webview layout for the cast to hold.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
