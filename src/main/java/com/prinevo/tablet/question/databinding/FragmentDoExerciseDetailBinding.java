/*
 * Gives callers typed factories for one layout resource. The inflate overloads without a component
 * argument fill in the library's default component and delegate to the deprecated overloads, which
 * call inflateInternal with the layout id. The bind pair instead wraps a view that was already
 * inflated. The constructor only forwards the component, the root view and the observed-field
 * count to the parent.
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
 * Binding for the fragment_do_exercise_detail layout; the layout holds only its root until its
 * screen adds views.
 */
public abstract class FragmentDoExerciseDetailBinding extends ViewDataBinding {
  protected FragmentDoExerciseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDoExerciseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoExerciseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, a non-null root only
    // supplies layout parameters for the new view.
    return ViewDataBinding.<FragmentDoExerciseDetailBinding>inflateInternal(inflater, R.layout.fragment_do_exercise_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoExerciseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoExerciseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the new view is attached nowhere, so the caller has to add
    // binding's root view to a parent itself.
    return ViewDataBinding.<FragmentDoExerciseDetailBinding>inflateInternal(inflater, R.layout.fragment_do_exercise_detail, null, false, component);
  }

  @NonNull
  public static FragmentDoExerciseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoExerciseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_do_exercise_detail layout, because the
    // library's result is cast to this type.
    return (FragmentDoExerciseDetailBinding)bind(component, view, R.layout.fragment_do_exercise_detail);
  }
}
