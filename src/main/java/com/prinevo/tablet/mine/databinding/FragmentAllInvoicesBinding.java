/*
 * Declares the typed view references of the fragment_all_invoices layout and the static ways to
 * get a binding for it. Every inflate overload ends in inflateInternal with this layout's id.
 * Every bind overload ends in the base bind with the same id, so the object returned is whatever
 * the data-binding library builds for that id. The overloads without a component fill in
 * DataBindingUtil's default component before they delegate. The five view fields are final and are
 * set once, in the constructor.
 */
package com.prinevo.tablet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.google.android.material.button.MaterialButton;
import com.prinevo.tablet.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the fragment_all_invoices layout, exposing the apply-for-invoice button and the
 * state layout with the refreshable invoice list.
 */
public abstract class FragmentAllInvoicesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnInvoice;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StateLayout slParent;

  /**
   * Subclasses pass in views already pulled from the inflated tree, and this constructor only
   * stores them. The arguments must follow this parameter order, not the order the views were
   * found in the layout.
   */
  protected FragmentAllInvoicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnInvoice, LinearLayout llParent, SmartRefreshLayout refresh,
      RecyclerView rvList, StateLayout slParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvoice = btnInvoice;
    this.llParent = llParent;
    this.refresh = refresh;
    this.rvList = rvList;
    this.slParent = slParent;
  }

  @NonNull
  public static FragmentAllInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params for the inflated root even if attachToRoot
    // is false. The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAllInvoicesBinding>inflateInternal(inflater, R.layout.fragment_all_invoices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root has no parent layout params
    // and the caller must add it to a container.
    return ViewDataBinding.<FragmentAllInvoicesBinding>inflateInternal(inflater, R.layout.fragment_all_invoices, null, false, component);
  }

  @NonNull
  public static FragmentAllInvoicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllInvoicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for view, so view should be the
    // root of a fragment_all_invoices tree for this cast to hold.
    return (FragmentAllInvoicesBinding)bind(component, view, R.layout.fragment_all_invoices);
  }
}
