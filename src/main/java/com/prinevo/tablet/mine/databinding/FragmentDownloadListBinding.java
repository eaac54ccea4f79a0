/*
 * Gives typed access to the views of the fragment_download_list layout and the ways to obtain
 * them, by inflating anew or by binding an existing view. Each public factory forwards
 * DataBindingUtil's default component to a deprecated overload that does the work through
 * ViewDataBinding. The three fields are final and set once in the constructor, so they keep
 * pointing at the views found when the binding was made. The sw600dp land and port subclasses
 * reuse these same fields.
 */
package com.prinevo.tablet.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.prinevo.tablet.mine.R;

/**
 * Binding for the fragment_download_list layout, exposing the state layout around the list of
 * cached sections still downloading.
 */
public abstract class FragmentDownloadListBinding extends ViewDataBinding {
  /**
   * The layout's root. Its implementation takes it from slot 0 and clears its tag.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvDownLoadList;

  @NonNull
  public final StateLayout slParent;

  /**
   * Views arrive already looked up; this class only stores them.
   */
  protected FragmentDownloadListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llParent, RecyclerView rvDownLoadList, StateLayout slParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
    this.rvDownLoadList = rvDownLoadList;
    this.slParent = slParent;
  }

  @NonNull
  public static FragmentDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadListBinding>inflateInternal(inflater, R.layout.fragment_download_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is not attached and its layout attributes are not
   * resolved against a container.
   */
  @NonNull
  public static FragmentDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadListBinding>inflateInternal(inflater, R.layout.fragment_download_list, null, false, component);
  }

  @NonNull
  public static FragmentDownloadListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDownloadListBinding)bind(component, view, R.layout.fragment_download_list);
  }
}
