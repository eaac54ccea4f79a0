/*
 * Inflates activity_complaint and keeps its text box, send button, state layout and list, each
 * looked up by id once when the binding is built. No variables are bound, so the data-binding
 * overrides are empty or answer false.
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
 * Binding of the activity_complaint layout: the text and send button of a complaint over the list of mine.
 */
public final class ActivityComplaintBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final com.google.android.material.button.MaterialButton mbCommit;

  @NonNull
  public final com.drake.statelayout.StateLayout slParent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  private ActivityComplaintBinding(@NonNull View root) {
    super(null, root, 0);
    this.etContent = root.findViewById(R.id.etContent);
    this.mbCommit = root.findViewById(R.id.mbCommit);
    this.slParent = root.findViewById(R.id.slParent);
    this.rv = root.findViewById(R.id.rv);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    // The view is attached only on request, after inflation. attachToParent true needs a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityComplaintBinding(root);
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
