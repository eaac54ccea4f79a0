/*
 * Holds typed, final references to the twelve id-bearing views of the fragment_about_us layout,
 * including its root llParent, and supplies the inflate and bind entry points for it. A subclass
 * fills every reference once through the protected constructor from the array of views collected
 * by the library. The inflate overloads go through inflateInternal with
 * R.layout.fragment_about_us, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.prinevo.tablet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.prinevo.tablet.mine.R;

/**
 * Binding for the fragment_about_us layout, exposing the state layout around the scroll view with
 * the logo, app name, description, the phone row (ll2, tvPhone), the registration number and the
 * personal-information, third-party SDK and protection-settings links.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so it keeps referring to the same
   * view for the life of the binding.
   */
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout ll2;

  /**
   * llParent is the layout root itself, filled from slot 0; because the root carries an id, no
   * separate private root field is needed in FragmentAboutUsBindingImpl.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ScrollView scrollView;

  /**
   * slParent is the StateLayout from the statelayout library, wrapping the scroll view in the
   * layout and taken from slot 1.
   */
  @NonNull
  public final StateLayout slParent;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppRegistrationNumberDes;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPersonalInformationList;

  @NonNull
  public final TextView tvPersonalInformationProtectionSettings;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvThirdPartyShareList;

  /**
   * Views arrive in the order of their field names, not layout order: FragmentAboutUsBindingImpl
   * passes slot 3 for ivLogo, 6 for ll2, 0 for llParent and so on to 10 for tvThirdPartyShareList,
   * so a view added or renamed reorders the arguments and both classes must change together.
   */
  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, LinearLayout ll2, LinearLayout llParent, ScrollView scrollView,
      StateLayout slParent, TextView tvAppName, TextView tvAppRegistrationNumberDes, TextView tvDes,
      TextView tvPersonalInformationList, TextView tvPersonalInformationProtectionSettings,
      TextView tvPhone, TextView tvThirdPartyShareList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.ll2 = ll2;
    this.llParent = llParent;
    this.scrollView = scrollView;
    this.slParent = slParent;
    this.tvAppName = tvAppName;
    this.tvAppRegistrationNumberDes = tvAppRegistrationNumberDes;
    this.tvDes = tvDes;
    this.tvPersonalInformationList = tvPersonalInformationList;
    this.tvPersonalInformationProtectionSettings = tvPersonalInformationProtectionSettings;
    this.tvPhone = tvPhone;
    this.tvThirdPartyShareList = tvThirdPartyShareList;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends layout parameters, and attachToRoot decides whether the inflated view
    // is also added to it.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes do not apply until the caller
    // adds the view to a container.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed is this class's own layout.
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
