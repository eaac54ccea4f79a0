/*
 * Inflates activity_all_examination_calendar and keeps a typed reference to each of its nine
 * views, found once by id in the constructor. It carries no layout variables: every
 * ViewDataBinding hook below does nothing or answers false, so the binding only gives access to
 * views.
 */
package com.prinevo.tablet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.prinevo.tablet.home.R;

/**
 * Binding of the activity_all_examination_calendar layout (the exam calendar).
 */
public final class ActivityAllExaminationCalendarBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @NonNull
  public final android.widget.ImageView ivBg;

  @NonNull
  public final com.drake.statelayout.StateLayout slParent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.LinearLayout llBigSpecialty;

  @NonNull
  public final android.widget.LinearLayout llSmallSpecialty;

  @NonNull
  public final android.widget.LinearLayout llSpecialtyParent;

  @NonNull
  public final android.widget.TextView tvBigSpecialty;

  @NonNull
  public final android.widget.TextView tvSmallSpecialty;

  private ActivityAllExaminationCalendarBinding(@NonNull View root) {
    super(null, root, 0);
    this.titleBar = root.findViewById(R.id.titleBar);
    this.ivBg = root.findViewById(R.id.ivBg);
    this.slParent = root.findViewById(R.id.slParent);
    this.rv = root.findViewById(R.id.rv);
    this.llBigSpecialty = root.findViewById(R.id.llBigSpecialty);
    this.llSmallSpecialty = root.findViewById(R.id.llSmallSpecialty);
    this.llSpecialtyParent = root.findViewById(R.id.llSpecialtyParent);
    this.tvBigSpecialty = root.findViewById(R.id.tvBigSpecialty);
    this.tvSmallSpecialty = root.findViewById(R.id.tvSmallSpecialty);
  }

  @NonNull
  public static ActivityAllExaminationCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllExaminationCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params. The view is added
    // by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_examination_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityAllExaminationCalendarBinding(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, since the layout declares no variables to set.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
