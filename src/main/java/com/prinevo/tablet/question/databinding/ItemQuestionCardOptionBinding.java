/*
 * Gives the entry points that inflate or attach the binding for the item_question_card_option
 * layout. All inflate overloads delegate to ViewDataBinding.inflateInternal with that layout id,
 * and all bind overloads delegate to ViewDataBinding.bind. The forms without a component argument
 * supply DataBindingUtil.getDefaultComponent().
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
 * Binding for the item_question_card_option layout; the layout holds only its root until its
 * screen adds views.
 */
public abstract class ItemQuestionCardOptionBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass watches; the
   * implementation passes 0.
   */
  protected ItemQuestionCardOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemQuestionCardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root. With a null
    // root, the layout's root attributes get no layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionCardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionCardOptionBinding>inflateInternal(inflater, R.layout.item_question_card_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionCardOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionCardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the returned root stays outside any container until
    // the caller adds it.
    return ViewDataBinding.<ItemQuestionCardOptionBinding>inflateInternal(inflater, R.layout.item_question_card_option, null, false, component);
  }

  @NonNull
  public static ItemQuestionCardOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionCardOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_question_card_option. A binding already held on the view
    // is returned instead of a new one.
    return (ItemQuestionCardOptionBinding)bind(component, view, R.layout.item_question_card_option);
  }
}
