/*
 * Supplies typed factories for one layout resource. Overloads without a component argument fill in
 * the library default and delegate to the deprecated overloads, which inflate through
 * inflateInternal with the layout id. The bind pair wraps a view that was already inflated. The
 * constructor only forwards the component, the root view and the observed-field count to the
 * parent, which FragmentQuestionCardBindingImpl calls.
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
 * Binding for the fragment_question_card layout; the layout holds only its root until its screen
 * adds views.
 */
public abstract class FragmentQuestionCardBinding extends ViewDataBinding {
  protected FragmentQuestionCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentQuestionCardBinding>inflateInternal(inflater, R.layout.fragment_question_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new view unattached, so the caller must place the root
    // view itself.
    return ViewDataBinding.<FragmentQuestionCardBinding>inflateInternal(inflater, R.layout.fragment_question_card, null, false, component);
  }

  @NonNull
  public static FragmentQuestionCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_question_card layout, because the
    // library's result is cast to this type.
    return (FragmentQuestionCardBinding)bind(component, view, R.layout.fragment_question_card);
  }
}
