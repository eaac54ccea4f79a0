/*
 * Gives the do-exercise screen a typed handle on its layout. Each public final field holds one
 * view and is set once by a subclass constructor from the views that subclass maps. The static
 * inflate and bind methods pass R.layout.activity_do_exercise to ViewDataBinding, which builds and
 * returns the concrete subclass. The overloads that take no component fall back to
 * DataBindingUtil's default one, so callers normally use inflate(inflater), inflate(inflater,
 * parent, attach) or bind(view).
 */
package com.prinevo.tablet.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.google.android.material.button.MaterialButton;
import com.prinevo.tablet.question.R;

/**
 * Binding for the activity_do_exercise layout, exposing the font-scale root (llRoot), the doing
 * and analysis indicators with the exercise time, the state layout around the exercise fragment,
 * and the previous, question-card, see-analysis, next and submit buttons; the title bar is
 * included.
 */
public abstract class ActivityDoExerciseBinding extends ViewDataBinding {
  @Nullable
  public final LinearLayout llDoingIndicator;

  @Nullable
  public final LinearLayout llPreAndNextForPhone;

  @Nullable
  public final LinearLayout llRoot;

  @Nullable
  public final LinearLayout llShowAnalysisIndicator;

  @NonNull
  public final MaterialButton mbNextQuestion;

  @NonNull
  public final MaterialButton mbPreQuestion;

  @Nullable
  public final MaterialButton mbQuestionCard;

  @NonNull
  public final MaterialButton mbSeeAnalysis;

  @NonNull
  public final MaterialButton mbSubmit;

  @NonNull
  public final StateLayout slParent;

  @NonNull
  public final TextView tvDoExerciseTime;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks. The view
   * arguments follow the alphabetical order of the field names, not the layout order, so a
   * subclass must pass them in exactly this sequence.
   */
  protected ActivityDoExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDoingIndicator, LinearLayout llPreAndNextForPhone, LinearLayout llRoot,
      LinearLayout llShowAnalysisIndicator, MaterialButton mbNextQuestion,
      MaterialButton mbPreQuestion, MaterialButton mbQuestionCard, MaterialButton mbSeeAnalysis,
      MaterialButton mbSubmit, StateLayout slParent, TextView tvDoExerciseTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDoingIndicator = llDoingIndicator;
    this.llPreAndNextForPhone = llPreAndNextForPhone;
    this.llRoot = llRoot;
    this.llShowAnalysisIndicator = llShowAnalysisIndicator;
    this.mbNextQuestion = mbNextQuestion;
    this.mbPreQuestion = mbPreQuestion;
    this.mbQuestionCard = mbQuestionCard;
    this.mbSeeAnalysis = mbSeeAnalysis;
    this.mbSubmit = mbSubmit;
    this.slParent = slParent;
    this.tvDoExerciseTime = tvDoExerciseTime;
  }

  @NonNull
  public static ActivityDoExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read from DataBindingUtil on every call. With a parent and
    // attachToRoot false, the inflater takes layout params from the parent but does not add the
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout id and returns the binding made for it; that
    // fixed id is what makes the generic type match.
    return ViewDataBinding.<ActivityDoExerciseBinding>inflateInternal(inflater, R.layout.activity_do_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDoExerciseBinding>inflateInternal(inflater, R.layout.activity_do_exercise, null, false, component);
  }

  /**
   * The view should be the root of an inflated activity_do_exercise layout, because the result is
   * cast to this type.
   */
  @NonNull
  public static ActivityDoExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDoExerciseBinding)bind(component, view, R.layout.activity_do_exercise);
  }
}
