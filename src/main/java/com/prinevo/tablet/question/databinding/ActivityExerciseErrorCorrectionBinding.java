/*
 * Gives the error-correction screen a typed handle on activity_exercise_error_correction, a layout
 * whose binding exposes no view fields. The static inflate and bind overloads all reach
 * ViewDataBinding with this layout id, and the one-argument forms pick DataBindingUtil's default
 * component. A concrete subclass built by ViewDataBinding supplies the real behaviour.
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
 * Binding for the activity_exercise_error_correction layout; the layout holds only its root until
 * its screen adds views.
 */
public abstract class ActivityExerciseErrorCorrectionBinding extends ViewDataBinding {
  /**
   * No view fields exist, so the constructor only passes the component, the root and the observed
   * field count up to ViewDataBinding.
   */
  protected ActivityExerciseErrorCorrectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityExerciseErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form is the one to use when the view must join a parent; with
    // attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExerciseErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExerciseErrorCorrectionBinding>inflateInternal(inflater, R.layout.activity_exercise_error_correction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExerciseErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExerciseErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root view comes back unattached and gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityExerciseErrorCorrectionBinding>inflateInternal(inflater, R.layout.activity_exercise_error_correction, null, false, component);
  }

  @NonNull
  public static ActivityExerciseErrorCorrectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExerciseErrorCorrectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only for a view whose binding was made from
    // activity_exercise_error_correction.
    return (ActivityExerciseErrorCorrectionBinding)bind(component, view, R.layout.activity_exercise_error_correction);
  }
}
