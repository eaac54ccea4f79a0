/*
 * Declares the binding type for the fragment_do_exercise layout and static factories that inflate
 * the layout or bind a view inflated from it. The seven view fields are final and filled only by
 * the constructor, from the views a subclass maps out of the tree. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and call the deprecated overloads. Those pass
 * R.layout.fragment_do_exercise to ViewDataBinding.
 */
package com.prinevo.tablet.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinevo.tablet.question.R;

/**
 * Binding for the fragment_do_exercise layout, exposing the question type, the current and total
 * counts, the favourite icon, the progress bar and the pager of questions.
 */
public abstract class FragmentDoExerciseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar questionProgress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvQuestionType;

  /**
   * Arguments follow the field order; tvCount, tvCurrent and tvQuestionType share the TextView
   * type, so swapping two of them still compiles but wires the wrong views.
   */
  protected FragmentDoExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCollect, LinearLayout llParent, ViewPager2 pager, ProgressBar questionProgress,
      TextView tvCount, TextView tvCurrent, TextView tvQuestionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollect = ivCollect;
    this.llParent = llParent;
    this.pager = pager;
    this.questionProgress = questionProgress;
    this.tvCount = tvCount;
    this.tvCurrent = tvCurrent;
    this.tvQuestionType = tvQuestionType;
  }

  @NonNull
  public static FragmentDoExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, when given, resolves the root's layout_ attributes; attachToRoot true also adds
    // the root view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDoExerciseBinding>inflateInternal(inflater, R.layout.fragment_do_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root's layout_ attributes are not applied, so the caller sets layout
    // params when adding the view.
    return ViewDataBinding.<FragmentDoExerciseBinding>inflateInternal(inflater, R.layout.fragment_do_exercise, null, false, component);
  }

  @NonNull
  public static FragmentDoExerciseBinding bind(@NonNull View view) {
    // The default component is null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDoExerciseBinding)bind(component, view, R.layout.fragment_do_exercise);
  }
}
