/*
 * Base binding for item_new_rank_by_type_chapter. It holds eight views as public final fields and
 * offers the inflate and bind entry points. Inflate overloads go through
 * ViewDataBinding.inflateInternal with that layout id, and bind overloads go through
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * The fields are set once in the constructor from the view references the subclass supplies.
 */
package com.prinevo.tablet.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.question.R;

/**
 * Binding for the item_new_rank_by_type_chapter layout, one knowledge point of the tree, exposing
 * the level bar (leftView), title, description, count, the no-next-level indicator and the
 * open/close toggle.
 */
public abstract class ItemNewRankByTypeChapterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flOpenAndClose;

  /**
   * Held as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View leftView;

  /**
   * Receives the layout's root view in the implementation.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvDes;

  /**
   * Held as a plain View despite the tv prefix, so text methods need a cast.
   */
  @NonNull
  public final View tvNotHaveNextLevelIndicator;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOpenAndClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in this fixed order, and the subclass must pass each one from its matching slot.
   * A swap would put one view in another's field, or fail where the argument types differ.
   */
  protected ItemNewRankByTypeChapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flOpenAndClose, View leftView, LinearLayout llParent,
      TextView tvDes, View tvNotHaveNextLevelIndicator, TextView tvNum, TextView tvOpenAndClose,
      TextView tvTitle) {
    // The fields are final and assigned only here, so callers can keep references for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.flOpenAndClose = flOpenAndClose;
    this.leftView = leftView;
    this.llParent = llParent;
    this.tvDes = tvDes;
    this.tvNotHaveNextLevelIndicator = tvNotHaveNextLevelIndicator;
    this.tvNum = tvNum;
    this.tvOpenAndClose = tvOpenAndClose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemNewRankByTypeChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing true for attachToRoot with a non-null root adds the item to root. A null root leaves
    // its layout parameters unresolved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewRankByTypeChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewRankByTypeChapterBinding>inflateInternal(inflater, R.layout.item_new_rank_by_type_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewRankByTypeChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewRankByTypeChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root to a container, for example a
    // list item holder.
    return ViewDataBinding.<ItemNewRankByTypeChapterBinding>inflateInternal(inflater, R.layout.item_new_rank_by_type_chapter, null, false, component);
  }

  @NonNull
  public static ItemNewRankByTypeChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewRankByTypeChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes the root view of item_new_rank_by_type_chapter. A binding already stored on that view
    // is returned rather than rebuilt.
    return (ItemNewRankByTypeChapterBinding)bind(component, view, R.layout.item_new_rank_by_type_chapter);
  }
}
