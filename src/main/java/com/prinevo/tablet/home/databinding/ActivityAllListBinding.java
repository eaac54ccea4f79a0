/*
 * Inflates activity_all_list and holds its refresh layout, state layout and list, each found by id
 * once in the constructor. With no layout variables, the ViewDataBinding overrides do nothing.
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
 * Binding of the activity_all_list layout: a title bar over a refreshable list (the home page's "all" screens).
 */
public final class ActivityAllListBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;

  @NonNull
  public final com.drake.statelayout.StateLayout slParent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  private ActivityAllListBinding(@NonNull View root) {
    // With no binding component and no observed fields, nothing here ever schedules a rebind.
    super(null, root, 0);
    this.refresh = root.findViewById(R.id.refresh);
    this.slParent = root.findViewById(R.id.slParent);
    this.rv = root.findViewById(R.id.rv);
  }

  @NonNull
  public static ActivityAllListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes layout params at inflate time. Attaching is done by
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityAllListBinding(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false: executeBindings has no work, so nothing is ever pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
