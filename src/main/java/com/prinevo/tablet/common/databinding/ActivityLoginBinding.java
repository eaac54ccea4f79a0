/*
 * Typed access to the activity_login layout. The constructor receives the layout's views from a
 * concrete subclass and stores each in a public final field, so screens reach them without
 * findViewById. The LoginVM variable lives in mVm: setVm is left to the subclass, and getVm reads
 * the field back. All the static inflate and bind overloads resolve to ViewDataBinding calls keyed
 * by R.layout.activity_login; the short ones add DataBindingUtil.getDefaultComponent().
 */
package com.prinevo.tablet.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prinevo.tablet.common.R;
import com.prinevo.tablet.common.viewmodel.LoginVM;

/**
 * Binding for the activity_login layout, exposing the phone field, the password row (llPsw) and
 * the code row (ll2) with the send-code button, the agreement and privacy check boxes with their
 * link texts, the login button, the login-type switch and a bindable LoginVM.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassWord;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llPsw;

  @NonNull
  public final MaterialButton mbLogin;

  @NonNull
  public final MaterialButton mbSendSms;

  @NonNull
  public final CheckBox tvAgreement;

  @NonNull
  public final TextView tvChangeLoginType;

  @NonNull
  public final CheckBox tvPrivacy;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @Bindable
  protected LoginVM mVm;

  /**
   * The view arguments come in alphabetical order, matching the field declarations, and a subclass
   * must pass them in exactly this order. Several of them share a type (three EditTexts, two
   * CheckBoxes, two LinearLayouts), so a swap would still compile.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPassWord, EditText etPhone, ImageView ivEye, LinearLayout ll2,
      LinearLayout llPsw, MaterialButton mbLogin, MaterialButton mbSendSms, CheckBox tvAgreement,
      TextView tvChangeLoginType, CheckBox tvPrivacy, TextView tvPrivacyPolicy,
      TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPassWord = etPassWord;
    this.etPhone = etPhone;
    this.ivEye = ivEye;
    this.ll2 = ll2;
    this.llPsw = llPsw;
    this.mbLogin = mbLogin;
    this.mbSendSms = mbSendSms;
    this.tvAgreement = tvAgreement;
    this.tvChangeLoginType = tvChangeLoginType;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Implemented by the concrete subclass, which is expected to store vm in mVm so that getVm can
   * return it.
   */
  public abstract void setVm(@Nullable LoginVM vm);

  @Nullable
  public LoginVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_login with root's layout params, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back unattached, for example for an activity to pass to
    // setContentView.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_login layout; the cast gives the typed
    // binding.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
