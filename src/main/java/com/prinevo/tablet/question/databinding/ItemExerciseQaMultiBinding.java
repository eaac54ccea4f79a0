/*
 * Holds typed references to the views of the item_exercise_qa_multi layout and creates them,
 * either by inflating that layout or by attaching to a view already inflated from it. The concrete
 * subclass in ItemExerciseQaMultiBindingImpl finds each view and passes it to the protected
 * constructor, which stores it in a public final field. No bindable variable is declared, so
 * nothing here updates from a model and callers fill the stem, audio, image and sub-question list
 * through these fields. Every inflate and bind overload ends in a call that carries this layout's
 * id and, unless a component is given, the default binding component.
 */
package com.prinevo.tablet.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevo.tablet.common.widget.scroll.MaxHeightNestedScrollView;
import com.prinevo.tablet.question.R;

/**
 * Binding for the item_exercise_qa_multi layout, a shared-stem written-answer page, exposing the
 * stem in a height-capped scroll view (nsTitle), the list of sub-questions and the
 * error-correction and remove rows.
 */
public abstract class ItemExerciseQaMultiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleImg;

  @NonNull
  public final LinearLayout llAudioViewParent;

  @NonNull
  public final LinearLayout llErrorCorrection;

  @NonNull
  public final LinearLayout llRemove;

  @NonNull
  public final MaxHeightNestedScrollView nsTitle;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvErrorCorrection;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the views in the order the subclass reads them from its bindings array, e.g.
   * ivTitleImg from slot 4 and nsTitle from slot 1; swapping two arguments of the same type, such
   * as the three LinearLayouts, would still compile but wire the wrong views.
   */
  protected ItemExerciseQaMultiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitleImg, LinearLayout llAudioViewParent, LinearLayout llErrorCorrection,
      LinearLayout llRemove, MaxHeightNestedScrollView nsTitle, RecyclerView rvQuestion,
      TextView tvErrorCorrection, TextView tvRemove, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleImg = ivTitleImg;
    this.llAudioViewParent = llAudioViewParent;
    this.llErrorCorrection = llErrorCorrection;
    this.llRemove = llRemove;
    this.nsTitle = nsTitle;
    this.rvQuestion = rvQuestion;
    this.tvErrorCorrection = tvErrorCorrection;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false the parent is used only to resolve the root's layout parameters; with
   * true the inflated root is added to it.
   */
  @NonNull
  public static ItemExerciseQaMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExerciseQaMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExerciseQaMultiBinding>inflateInternal(inflater, R.layout.item_exercise_qa_multi, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not applied.
   */
  @NonNull
  public static ItemExerciseQaMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExerciseQaMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExerciseQaMultiBinding>inflateInternal(inflater, R.layout.item_exercise_qa_multi, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_exercise_qa_multi instead of inflating again.
   */
  @NonNull
  public static ItemExerciseQaMultiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExerciseQaMultiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExerciseQaMultiBinding)bind(component, view, R.layout.item_exercise_qa_multi);
  }
}
