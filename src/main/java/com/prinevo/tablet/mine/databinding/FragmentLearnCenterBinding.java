/*
 * Holds typed references to the views of the fragment_learn_center layout and supplies factories
 * that inflate it or bind an existing view. Every public factory forwards DataBindingUtil's
 * default component to a deprecated overload that calls ViewDataBinding with this layout's id. The
 * eight fields are final and filled once by the constructor, from views the implementation has
 * already found. The land and sw600dp subclasses bind through the same implementation.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;
import com.prinevo.tablet.mine.R;

/**
 * Binding for the fragment_learn_center layout, exposing the title bar, the content (cl) with the
 * total, today and to-see counts, the special and single course switches and their pager.
 */
public abstract class FragmentLearnCenterBinding extends ViewDataBinding {
  /**
   * Marked nullable, unlike most fields, so callers must check it before use. titleBar carries the
   * same mark.
   */
  @Nullable
  public final LinearLayout cl;

  @NonNull
  public final MaterialButton mbSingle;

  @NonNull
  public final MaterialButton mbSpecial;

  @NonNull
  public final ViewPager2 pager;

  @Nullable
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvToSee;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTotal;

  /**
   * Parameters follow field name order, and the implementation matches that order when it picks
   * slots from its bindings array.
   */
  protected FragmentLearnCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cl, MaterialButton mbSingle, MaterialButton mbSpecial, ViewPager2 pager,
      TitleBar titleBar, TextView tvToSee, TextView tvToday, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.mbSingle = mbSingle;
    this.mbSpecial = mbSpecial;
    this.pager = pager;
    this.titleBar = titleBar;
    this.tvToSee = tvToSee;
    this.tvToday = tvToday;
    this.tvTotal = tvTotal;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters; with true, the root is
   * added to it.
   */
  @NonNull
  public static FragmentLearnCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLearnCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnCenterBinding>inflateInternal(inflater, R.layout.fragment_learn_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearnCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root's layout attributes are not resolved against a container.
   */
  @Deprecated
  @NonNull
  public static FragmentLearnCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnCenterBinding>inflateInternal(inflater, R.layout.fragment_learn_center, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentLearnCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLearnCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLearnCenterBinding)bind(component, view, R.layout.fragment_learn_center);
  }
}
