/*
 * Typed binding base for the activity_modify_pwd layout. It exposes 22 views as final fields and
 * holds a bindable ModifyPwdVM. A subclass constructor hands the views in once, and they are never
 * reassigned. The view model is the one mutable piece: a subclass writes it through the abstract
 * setVm, and getVm reads it. As in ActivityInvoiceBinding, each inflate or bind overload without a
 * component forwards to a deprecated one with DataBindingUtil's default component, which passes
 * the activity_modify_pwd layout id to ViewDataBinding.
 */
package com.prinevo.tablet.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prinevo.tablet.common.R;
import com.prinevo.tablet.common.viewmodel.ModifyPwdVM;

public abstract class ActivityModifyPwdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etPassWord;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivEye2;

  @NonNull
  public final ImageView ivEye3;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout llPsw;

  @NonNull
  public final MaterialButton mbChange;

  @NonNull
  public final MaterialButton mbSendSms;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvPswTip;

  /**
   * Starts as null because nothing here assigns it; only a subclass's setVm can write it.
   */
  @Bindable
  protected ModifyPwdVM mVm;

  /**
   * Each argument must be the view from the inflated layout that matches the field of the same
   * name, and the subclass must pass them in exactly this order.
   */
  protected ActivityModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, EditText etCode, EditText etNewPassword, EditText etPassWord,
      EditText etPhone, Guideline guideline1, Guideline guideline2, ImageView ivBg, ImageView ivEye,
      ImageView ivEye2, ImageView ivEye3, ImageView ivLogo, LinearLayout ll1, LinearLayout ll2,
      LinearLayout ll4, LinearLayout ll5, LinearLayout llPsw, MaterialButton mbChange,
      MaterialButton mbSendSms, TextView tv1, TextView tv2, TextView tvPswTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.etCode = etCode;
    this.etNewPassword = etNewPassword;
    this.etPassWord = etPassWord;
    this.etPhone = etPhone;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivBg = ivBg;
    this.ivEye = ivEye;
    this.ivEye2 = ivEye2;
    this.ivEye3 = ivEye3;
    this.ivLogo = ivLogo;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.llPsw = llPsw;
    this.mbChange = mbChange;
    this.mbSendSms = mbSendSms;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvPswTip = tvPswTip;
  }

  /**
   * Left abstract so the subclass decides how storing the model affects its bindings; the
   * annotation allows null.
   */
  public abstract void setVm(@Nullable ModifyPwdVM vm);

  @Nullable
  public ModifyPwdVM getVm() {
    // Returns mVm as it stands, which is null until a subclass assigns it.
    return mVm;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPwdBinding>inflateInternal(inflater, R.layout.activity_modify_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityModifyPwdBinding>inflateInternal(inflater, R.layout.activity_modify_pwd, null, false, component);
  }

  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_modify_pwd hierarchy; the cast narrows the base
    // binding type that bind returns.
    return (ActivityModifyPwdBinding)bind(component, view, R.layout.activity_modify_pwd);
  }
}
