/*
 * Holds the knowledge tab's inflated root and four views found in it by id. The state layout
 * slParent comes from this module's ids, while the refresh layout and both lists come from the
 * common module's ids. The static inflate methods build the view tree and hand it to the private
 * constructor.
 */
package com.prinevo.tablet.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinevo.tablet.knowledge.R;

/**
 * View binding of the fragment_knowledge layout (the knowledge tab).
 */
public final class FragmentKnowledgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final com.drake.statelayout.StateLayout slParent;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCategory;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  private FragmentKnowledgeBinding(@NonNull View root) {
    this.rootView = root;
    this.slParent = root.findViewById(R.id.slParent);
    this.refresh = root.findViewById(com.prinevo.tablet.common.R.id.refresh);
    this.rvCategory = root.findViewById(com.prinevo.tablet.common.R.id.rvCategory);
    this.rv = root.findViewById(com.prinevo.tablet.common.R.id.rv);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so layout params resolve against it; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_knowledge, parent, false);
    if (attachToParent) {
      // The root is added by hand only when the caller asks for it.
      parent.addView(root);
    }
    return new FragmentKnowledgeBinding(root);
  }
}
