/*
 * Holds typed references to the views of item_exercise_qa_single and the bindable mBean that
 * drives its expressions, and creates the binding by inflating the layout or by attaching to a
 * view already inflated from it. ItemExerciseQaSingleBindingImpl finds the twelve id'd views and
 * passes them to the protected constructor, which stores each in a public final field. That
 * subclass also implements setBean, which stores the model and schedules a pass, while getBean
 * returns whatever was last stored. Only etAnswer and one unnamed container receive bound values;
 * the other views, stem text and images among them, are reached through these fields.
 */
package com.prinevo.tablet.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.common.bean.QuestionBankModel.DoExerciseBeanModel;
import com.prinevo.tablet.question.R;

/**
 * Binding for the item_exercise_qa_single layout, a written-answer question page, exposing the
 * stem, the answer field, the reference answer and analysis shown while bean.isShowAnalysis is
 * true, and the error-correction and remove rows; bindable bean.
 */
public abstract class ItemExerciseQaSingleBinding extends ViewDataBinding {
  /**
   * Receives bean.newMyQaAnswer on each pass after setBean or invalidateAll; a change to
   * isShowAnalysis alone leaves its text as typed.
   */
  @NonNull
  public final EditText etAnswer;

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
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvErrorCorrection;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setBean is called; the subclass reads newMyQaAnswer and isShowAnalysis from it and
   * treats null as no answer text and a hidden section.
   */
  @Bindable
  protected DoExerciseBeanModel mBean;

  /**
   * The order matches the subclass's super call, e.g. etAnswer from slot 5 and tvTitle from slot
   * 2; swapping same-typed arguments would compile but wire the wrong views.
   */
  protected ItemExerciseQaSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAnswer, ImageView ivAnalysisImg, ImageView ivTitleImg,
      LinearLayout llAnalysisViewParent, LinearLayout llAudioViewParent,
      LinearLayout llErrorCorrection, LinearLayout llRemove, TextView tvAnalysis,
      TextView tvCorrect, TextView tvErrorCorrection, TextView tvRemove, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAnswer = etAnswer;
    this.ivAnalysisImg = ivAnalysisImg;
    this.ivTitleImg = ivTitleImg;
    this.llAnalysisViewParent = llAnalysisViewParent;
    this.llAudioViewParent = llAudioViewParent;
    this.llErrorCorrection = llErrorCorrection;
    this.llRemove = llRemove;
    this.tvAnalysis = tvAnalysis;
    this.tvCorrect = tvCorrect;
    this.tvErrorCorrection = tvErrorCorrection;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass marks the bean dirty, notifies BR.bean and schedules a rebind, so the views
   * follow on the next pass, not at once.
   */
  public abstract void setBean(@Nullable DoExerciseBeanModel bean);

  @Nullable
  public DoExerciseBeanModel getBean() {
    return mBean;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters for the root.
   */
  @NonNull
  public static ItemExerciseQaSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExerciseQaSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExerciseQaSingleBinding>inflateInternal(inflater, R.layout.item_exercise_qa_single, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not applied.
   */
  @NonNull
  public static ItemExerciseQaSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExerciseQaSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExerciseQaSingleBinding>inflateInternal(inflater, R.layout.item_exercise_qa_single, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_exercise_qa_single; the bean still has to be set
   * afterwards.
   */
  @NonNull
  public static ItemExerciseQaSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExerciseQaSingleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExerciseQaSingleBinding)bind(component, view, R.layout.item_exercise_qa_single);
  }
}
