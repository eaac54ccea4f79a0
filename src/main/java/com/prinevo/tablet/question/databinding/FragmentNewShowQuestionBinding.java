/*
 * Holds the four mapped views of one layout as public final fields, each set once by the
 * constructor from view mapping, and offers typed factories. The inflate and bind overloads
 * without a component argument fill in the library default and delegate to the deprecated
 * overloads. Those overloads either inflate through inflateInternal or wrap an existing view,
 * using the layout id. Besides the root LinearLayout, the views are a StateLayout, a
 * SmartRefreshLayout and a RecyclerView.
 */
package com.prinevo.tablet.question.databinding;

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
import com.prinevo.tablet.question.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the fragment_new_show_question layout, exposing the state layout with the
 * refreshable knowledge-point tree list.
 */
public abstract class FragmentNewShowQuestionBinding extends ViewDataBinding {
  /**
   * The layout's root view; the implementation fills this field from binding slot 0.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StateLayout slParent;

  /**
   * Parameters come in field-name order, not slot order, so the implementation passes slots 0, 2,
   * 3 and 1 in that sequence.
   */
  protected FragmentNewShowQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llParent, SmartRefreshLayout refresh, RecyclerView rvList,
      StateLayout slParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
    this.refresh = refresh;
    this.rvList = rvList;
    this.slParent = slParent;
  }

  @NonNull
  public static FragmentNewShowQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewShowQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentNewShowQuestionBinding>inflateInternal(inflater, R.layout.fragment_new_show_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewShowQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewShowQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new view unattached, so the caller places the root
    // itself.
    return ViewDataBinding.<FragmentNewShowQuestionBinding>inflateInternal(inflater, R.layout.fragment_new_show_question, null, false, component);
  }

  @NonNull
  public static FragmentNewShowQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewShowQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated fragment_new_show_question layout, because the
    // library's result is cast to this type.
    return (FragmentNewShowQuestionBinding)bind(component, view, R.layout.fragment_new_show_question);
  }
}
