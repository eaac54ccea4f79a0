/*
 * Gives typed access to seven named views of item_exercise_multi_item and holds the bindable Unit
 * that drives the layout. setBean is left to the concrete subclass, which stores the value in
 * mBean and schedules a rebind; getBean only reads that field back. Inflate overloads funnel into
 * ViewDataBinding.inflateInternal with this layout's id, and bind overloads into
 * ViewDataBinding.bind, which return that subclass.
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

import com.prinevo.tablet.common.bean.QuestionBankModel.Unit;
import com.prinevo.tablet.question.R;

/**
 * Binding for the item_exercise_multi_item layout, one sub-question of a shared stem, exposing its
 * stem, options and the analysis shown while bean.isShowAnalysis is true; bindable bean.
 */
public abstract class ItemExerciseMultiItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnalysisImg;

  @NonNull
  public final ImageView ivTitleImg;

  @NonNull
  public final LinearLayout llAnalysisViewParent;

  @NonNull
  public final LinearLayout llAudioViewParent;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through setBean. It may be null, which the subclass treats as isShowAnalysis
   * being false, so it hides the container at slot 1.
   */
  @Bindable
  protected Unit mBean;

  /**
   * Views come in parameter order, and the subclass passes slot 7 first as ivAnalysisImg.
   * _localFieldCount is 1 there, for the one observed field.
   */
  protected ItemExerciseMultiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAnalysisImg, ImageView ivTitleImg, LinearLayout llAnalysisViewParent,
      LinearLayout llAudioViewParent, RecyclerView rvQuestion, TextView tvAnalysis,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnalysisImg = ivAnalysisImg;
    this.ivTitleImg = ivTitleImg;
    this.llAnalysisViewParent = llAnalysisViewParent;
    this.llAudioViewParent = llAudioViewParent;
    this.rvQuestion = rvQuestion;
    this.tvAnalysis = tvAnalysis;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the bean and requests a rebind, so the visibility changes on the
   * next rebind pass, not inside this call.
   */
  public abstract void setBean(@Nullable Unit bean);

  @Nullable
  public Unit getBean() {
    return mBean;
  }

  @NonNull
  public static ItemExerciseMultiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless set app-wide. A
    // non-null root with attachToRoot false only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExerciseMultiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExerciseMultiItemBinding>inflateInternal(inflater, R.layout.item_exercise_multi_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExerciseMultiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExerciseMultiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied until the view is attached.
    return ViewDataBinding.<ItemExerciseMultiItemBinding>inflateInternal(inflater, R.layout.item_exercise_multi_item, null, false, component);
  }

  @NonNull
  public static ItemExerciseMultiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExerciseMultiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from item_exercise_multi_item for the cast to hold.
    return (ItemExerciseMultiItemBinding)bind(component, view, R.layout.item_exercise_multi_item);
  }
}
