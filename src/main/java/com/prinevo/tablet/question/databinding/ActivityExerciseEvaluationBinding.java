/*
 * Gives the evaluation screen a typed handle on activity_exercise_evaluation. Its nine public
 * final fields are set once by a subclass constructor from the mapped views. The static inflate
 * and bind methods pass this layout id to ViewDataBinding, which builds the concrete subclass. The
 * overloads without a component use DataBindingUtil's default one.
 */
package com.prinevo.tablet.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prinevo.tablet.common.widget.progress.CircleProgress;
import com.prinevo.tablet.question.R;

/**
 * Binding for the activity_exercise_evaluation layout, the answer report, exposing the score ring
 * (cp), the score, done and total counts, used and average time, the poster link and the
 * see-analysis and do-again buttons; the title bar is included.
 */
public abstract class ActivityExerciseEvaluationBinding extends ViewDataBinding {
  /**
   * CircleProgress is the project's common progress widget; here it holds the score ring.
   */
  @NonNull
  public final CircleProgress cp;

  @NonNull
  public final MaterialButton mbDoAgain;

  @NonNull
  public final MaterialButton mbSeeAnalysis;

  @NonNull
  public final TextView tvAverageTime;

  @NonNull
  public final TextView tvDoCount;

  @NonNull
  public final TextView tvPoster;

  @NonNull
  public final TextView tvScoreDes;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUseTime;

  /**
   * The view parameters follow the alphabetical order of the field names (cp, mbDoAgain,
   * mbSeeAnalysis, tvAverageTime and so on), so a subclass must pass them in that sequence and not
   * in layout order.
   */
  protected ActivityExerciseEvaluationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleProgress cp, MaterialButton mbDoAgain,
      MaterialButton mbSeeAnalysis, TextView tvAverageTime, TextView tvDoCount, TextView tvPoster,
      TextView tvScoreDes, TextView tvTotal, TextView tvUseTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cp = cp;
    this.mbDoAgain = mbDoAgain;
    this.mbSeeAnalysis = mbSeeAnalysis;
    this.tvAverageTime = tvAverageTime;
    this.tvDoCount = tvDoCount;
    this.tvPoster = tvPoster;
    this.tvScoreDes = tvScoreDes;
    this.tvTotal = tvTotal;
    this.tvUseTime = tvUseTime;
  }

  @NonNull
  public static ActivityExerciseEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call. With attachToRoot false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExerciseEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns its binding; that fixed id is what
    // makes the generic type match.
    return ViewDataBinding.<ActivityExerciseEvaluationBinding>inflateInternal(inflater, R.layout.activity_exercise_evaluation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExerciseEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExerciseEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller receives a detached root to place itself.
    return ViewDataBinding.<ActivityExerciseEvaluationBinding>inflateInternal(inflater, R.layout.activity_exercise_evaluation, null, false, component);
  }

  @NonNull
  public static ActivityExerciseEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExerciseEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to activity_exercise_evaluation.
    return (ActivityExerciseEvaluationBinding)bind(component, view, R.layout.activity_exercise_evaluation);
  }
}
