/*
 * Exposes the views of the activity_daily_clock layout as final typed fields and offers the same
 * inflate and bind entry points as other bindings, each tied to that layout id. A subclass
 * supplies the concrete views through the protected constructor, which only stores them. The
 * deprecated overloads take an explicit component, and the others pass DataBindingUtil's default.
 * Code using the binding reaches the calendar, the stats texts, the sign-in button and avatar, the
 * ranking row and the two refresh layouts directly through these fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.haibin.calendarview.CalendarView;
import com.prinevo.tablet.common.widget.avatar.AvatarView;
import com.prinevo.tablet.question.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the activity_daily_clock layout, the daily check-in, exposing the pull-to-refresh,
 * the calendar, the day, today, total, average-time and accuracy texts, the start-check-in area
 * with the avatars, the ranking entry and the refreshable check-in list; the title bar is
 * included.
 */
public abstract class ActivityDailyClockBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avHead;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Declared as a LinearLayout; code using it gets only LinearLayout's API.
   */
  @NonNull
  public final LinearLayout clStartSignIn;

  @NonNull
  public final LinearLayout llRanking;

  @NonNull
  public final MaterialButton mbStartSignIn;

  @NonNull
  public final RecyclerView rvSignIn;

  @NonNull
  public final SmartRefreshLayout srlParent;

  /**
   * This is a second SmartRefreshLayout, distinct from srlParent, and code that refreshes or loads
   * the check-in list must use this one. The field name follows the layout id as spelled.
   */
  @NonNull
  public final SmartRefreshLayout srlSingInList;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAverageTime;

  @NonNull
  public final TextView tvSignInTotalDes;

  @NonNull
  public final TextView tvTodayCount;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalDayCountDes;

  /**
   * Each argument is stored into its same-named field. A subclass must pass them in exactly this
   * order: several share a type (two LinearLayouts, two refresh layouts, six TextViews), so a swap
   * would still compile and leave the wrong view behind a field.
   */
  protected ActivityDailyClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avHead, CalendarView calendarView, LinearLayout clStartSignIn,
      LinearLayout llRanking, MaterialButton mbStartSignIn, RecyclerView rvSignIn,
      SmartRefreshLayout srlParent, SmartRefreshLayout srlSingInList, TextView tvAccuracy,
      TextView tvAverageTime, TextView tvSignInTotalDes, TextView tvTodayCount,
      TextView tvTotalCount, TextView tvTotalDayCountDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avHead = avHead;
    this.calendarView = calendarView;
    this.clStartSignIn = clStartSignIn;
    this.llRanking = llRanking;
    this.mbStartSignIn = mbStartSignIn;
    this.rvSignIn = rvSignIn;
    this.srlParent = srlParent;
    this.srlSingInList = srlSingInList;
    this.tvAccuracy = tvAccuracy;
    this.tvAverageTime = tvAverageTime;
    this.tvSignInTotalDes = tvSignInTotalDes;
    this.tvTodayCount = tvTodayCount;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalDayCountDes = tvTotalDayCountDes;
  }

  @NonNull
  public static ActivityDailyClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDailyClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the result joins root; with a null root and false, the caller
    // must add it.
    return ViewDataBinding.<ActivityDailyClockBinding>inflateInternal(inflater, R.layout.activity_daily_clock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailyClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDailyClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the returned root has no container layout params until it is
    // added somewhere.
    return ViewDataBinding.<ActivityDailyClockBinding>inflateInternal(inflater, R.layout.activity_daily_clock, null, false, component);
  }

  @NonNull
  public static ActivityDailyClockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDailyClockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that is the root of activity_daily_clock.
    return (ActivityDailyClockBinding)bind(component, view, R.layout.activity_daily_clock);
  }
}
