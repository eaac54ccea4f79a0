/*
 * Holds typed references to the views of item_exercise_single and the bindable mBean, and creates
 * the binding by inflating the layout or by attaching to a view already inflated from it. The
 * protected constructor takes the eleven views in parameter order and stores each in a public
 * final field, which is how callers reach the option list, stem and analysis views. setBean is
 * abstract, so storing the model and refreshing the views is left to a subclass, and getBean
 * returns mBean, null until a subclass stores one. Every inflate and bind overload passes this
 * layout's id and, unless given one, the default binding component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevo.tablet.common.bean.QuestionBankModel.DoExerciseBeanModel;
import com.prinevo.tablet.question.R;

/**
 * Binding for the item_exercise_single layout, a single- or multiple-choice question page,
 * exposing the stem (title, audio, image), the option list, the analysis (text, image, video)
 * shown while bean.isShowAnalysis is true, and the error-correction and remove rows; bindable
 * bean.
 */
public abstract class ItemExerciseSingleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnalysisImg;

  @NonNull
  public final ImageView ivTitleImg;

  @NonNull
  public final LinearLayout llAnalysisViewParent;

  @NonNull
  public final LinearLayout llAudioViewParent;

  @NonNull
  public final LinearLayout llErrorCorrection;

  @NonNull
  public final LinearLayout llRemove;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvErrorCorrection;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected DoExerciseBeanModel mBean;

  /**
   * Callers of this constructor must pass the views in exactly this order; two arguments of the
   * same type, such as the four LinearLayouts, can be swapped without a compile error.
   */
  protected ItemExerciseSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAnalysisImg, ImageView ivTitleImg, LinearLayout llAnalysisViewParent,
      LinearLayout llAudioViewParent, LinearLayout llErrorCorrection, LinearLayout llRemove,
      RecyclerView rvQuestion, TextView tvAnalysis, TextView tvErrorCorrection, TextView tvRemove,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnalysisImg = ivAnalysisImg;
    this.ivTitleImg = ivTitleImg;
    this.llAnalysisViewParent = llAnalysisViewParent;
    this.llAudioViewParent = llAudioViewParent;
    this.llErrorCorrection = llErrorCorrection;
    this.llRemove = llRemove;
    this.rvQuestion = rvQuestion;
    this.tvAnalysis = tvAnalysis;
    this.tvErrorCorrection = tvErrorCorrection;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
  }

  /**
   * Each subclass decides how the new bean reaches the views and whether it observes the bean's
   * fields.
   */
  public abstract void setBean(@Nullable DoExerciseBeanModel bean);

  @Nullable
  public DoExerciseBeanModel getBean() {
    // Returns the stored reference as is, so a caller sees later changes made to that bean.
    return mBean;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters for the root; with true the
   * root is added to it.
   */
  @NonNull
  public static ItemExerciseSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExerciseSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExerciseSingleBinding>inflateInternal(inflater, R.layout.item_exercise_single, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not applied.
   */
  @NonNull
  public static ItemExerciseSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExerciseSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExerciseSingleBinding>inflateInternal(inflater, R.layout.item_exercise_single, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_exercise_single instead of inflating again; the
   * bean must still be set.
   */
  @NonNull
  public static ItemExerciseSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExerciseSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the binding created matches item_exercise_single, then casts it
    // to this type.
    return (ItemExerciseSingleBinding)bind(component, view, R.layout.item_exercise_single);
  }
}
