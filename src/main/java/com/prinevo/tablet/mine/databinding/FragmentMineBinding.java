/*
 * Declares the fields and factory methods of the fragment_mine binding. Each inflate and bind
 * overload resolves to a FragmentMineBinding through ViewDataBinding using R.layout.fragment_mine,
 * and a concrete subclass fills mine and tvFunTitle through the protected constructor. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones, which do the work.
 */
package com.prinevo.tablet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.mine.R;
import com.prinevo.tablet.mine.databinding.MainMineLayoutBinding;

/**
 * Binding for the fragment_mine layout, exposing the function title and the included
 * main_mine_layout (mine).
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @Nullable
  public final MainMineLayoutBinding mine;

  @Nullable
  public final TextView tvFunTitle;

  /**
   * Only assigns the two references; the subclass decides which mapped slots they come from.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainMineLayoutBinding mine, TextView tvFunTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mine = mine;
    this.tvFunTitle = tvFunTitle;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent so this call resolves exactly like the deprecated
    // overload it delegates to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
