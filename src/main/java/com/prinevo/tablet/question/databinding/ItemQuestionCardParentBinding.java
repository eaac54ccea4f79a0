/*
 * Gives the inflate and bind factories for the item_question_card_parent layout binding. Every
 * inflate overload passes that layout id to ViewDataBinding.inflateInternal, and every bind
 * overload passes it to ViewDataBinding.bind. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.prinevo.tablet.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.question.R;

/**
 * Binding for the item_question_card_parent layout; the layout holds only its root until its
 * screen adds views.
 */
public abstract class ItemQuestionCardParentBinding extends ViewDataBinding {
  /**
   * Forwards the subclass's observable count to ViewDataBinding; the implementation gives 0.
   */
  protected ItemQuestionCardParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemQuestionCardParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the new view becomes a child of root. A null
    // root means no parent layout parameters are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionCardParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionCardParentBinding>inflateInternal(inflater, R.layout.item_question_card_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionCardParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionCardParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root into a
    // container itself.
    return ViewDataBinding.<ItemQuestionCardParentBinding>inflateInternal(inflater, R.layout.item_question_card_parent, null, false, component);
  }

  @NonNull
  public static ItemQuestionCardParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionCardParentBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the root view of item_question_card_parent. An existing binding stored on that view
    // is returned unchanged.
    return (ItemQuestionCardParentBinding)bind(component, view, R.layout.item_question_card_parent);
  }
}
