/*
 * Gives typed access to the views of the fragment_question_place_holder layout, a banner plus six
 * MaterialButtons, together with the static entry points that produce an instance. Every inflate
 * overload funnels into ViewDataBinding.inflateInternal with this layout's id, and every bind
 * overload into ViewDataBinding.bind. The concrete subclass built there resolves the views and
 * hands them to the protected constructor, which fills the final fields once.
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
 * Binding for the fragment_question_place_holder layout, exposing the views its screen uses.
 */
public abstract class FragmentQuestionPlaceHolderBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final com.google.android.material.button.MaterialButton mbIntelligentPaper;

  @NonNull
  public final com.google.android.material.button.MaterialButton mbPastPapers;

  @NonNull
  public final com.google.android.material.button.MaterialButton mbDailyClock;

  @NonNull
  public final com.google.android.material.button.MaterialButton mbWrongTopic;

  @NonNull
  public final com.google.android.material.button.MaterialButton mbCollect;

  @NonNull
  public final com.google.android.material.button.MaterialButton mbRecord;

  /**
   * Parameter order decides which view lands in which field, so the casts in the subclass's
   * constructor must follow it exactly. _localFieldCount is the number of observable slots handed
   * on to ViewDataBinding.
   */
  protected FragmentQuestionPlaceHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.youth.banner.Banner banner,
      com.google.android.material.button.MaterialButton mbIntelligentPaper,
      com.google.android.material.button.MaterialButton mbPastPapers,
      com.google.android.material.button.MaterialButton mbDailyClock,
      com.google.android.material.button.MaterialButton mbWrongTopic,
      com.google.android.material.button.MaterialButton mbCollect,
      com.google.android.material.button.MaterialButton mbRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.mbIntelligentPaper = mbIntelligentPaper;
    this.mbPastPapers = mbPastPapers;
    this.mbDailyClock = mbDailyClock;
    this.mbWrongTopic = mbWrongTopic;
    this.mbCollect = mbCollect;
    this.mbRecord = mbRecord;
  }

  @NonNull
  public static FragmentQuestionPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set app-wide through DataBindingUtil.setDefaultComponent, which is null
    // if none was set. With a non-null root and attachToRoot false, the root only supplies layout
    // params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionPlaceHolderBinding>inflateInternal(inflater, R.layout.fragment_question_place_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so inflateInternal receives null and false, and the layout_ attributes
    // on the layout's root are not applied until the caller adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionPlaceHolderBinding>inflateInternal(inflater, R.layout.fragment_question_place_holder, null, false, component);
  }

  @NonNull
  public static FragmentQuestionPlaceHolderBinding bind(@NonNull View view) {
    // The view must be a root inflated from fragment_question_place_holder for the cast in the
    // two-argument overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionPlaceHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuestionPlaceHolderBinding)bind(component, view, R.layout.fragment_question_place_holder);
  }
}
