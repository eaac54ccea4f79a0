/*
 * Inflates fragment_new_home and exposes its views as typed fields, grouped by home section. These
 * are the banner, the major switch and complaint entry, and the exam countdown, followed by the
 * news, live, hot course and listening blocks, each with an "all" link, an empty-state text and a
 * list. Unlike the data bindings of this module, it is a plain ViewBinding: it keeps the root
 * itself and offers no variables or rebinding. The constructor looks every view up once, so the
 * fields stay fixed for the life of the binding.
 */
package com.prinevo.tablet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinevo.tablet.home.R;

/**
 * View binding of the fragment_new_home layout (the home tab); hotCourseSeparateView is not in every variant of the layout.
 */
public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is not one of the looked-up children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.LinearLayout llParent;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;

  @NonNull
  public final com.drake.statelayout.StateLayout slParent;

  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final android.widget.LinearLayout clChangeSpecialty;

  @NonNull
  public final android.widget.TextView tvCurrentSpecialty;

  @NonNull
  public final android.widget.TextView tvComplaint;

  /**
   * Typed as a plain View, unlike the other tv fields, so only View members can be used on it
   * without a cast.
   */
  @NonNull
  public final android.view.View tvUnReadMsg;

  @NonNull
  public final android.widget.LinearLayout llExamsCountdownParent;

  @NonNull
  public final android.widget.TextView tvExamsCountdown;

  @NonNull
  public final android.widget.TextView tvExamsCountdownDes;

  @NonNull
  public final android.widget.LinearLayout llToAllExaminationCalendarParent;

  @NonNull
  public final android.widget.LinearLayout llInformation;

  @NonNull
  public final android.widget.TextView tvAllInformation;

  @NonNull
  public final android.widget.TextView tvNoInformation;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvInformation;

  @NonNull
  public final android.widget.LinearLayout llLive;

  @NonNull
  public final android.widget.TextView tvAllLive;

  @NonNull
  public final android.widget.TextView tvNoLive;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLive;

  @NonNull
  public final android.widget.LinearLayout llHotCourse;

  @NonNull
  public final android.widget.TextView tvAllHotCourse;

  @NonNull
  public final android.widget.TextView tvNoHotCourse;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHotCourse;

  /**
   * The only nullable field: code using it must check for null before touching it.
   */
  @Nullable
  public final android.view.View hotCourseSeparateView;

  @NonNull
  public final android.widget.LinearLayout llListening;

  @NonNull
  public final android.widget.TextView tvAllListening;

  @NonNull
  public final android.widget.TextView tvNoListening;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvListening;

  private FragmentNewHomeBinding(@NonNull View root) {
    this.rootView = root;
    this.llParent = root.findViewById(R.id.llParent);
    this.refresh = root.findViewById(R.id.refresh);
    this.slParent = root.findViewById(R.id.slParent);
    this.banner = root.findViewById(R.id.banner);
    this.clChangeSpecialty = root.findViewById(R.id.clChangeSpecialty);
    this.tvCurrentSpecialty = root.findViewById(R.id.tvCurrentSpecialty);
    this.tvComplaint = root.findViewById(R.id.tvComplaint);
    this.tvUnReadMsg = root.findViewById(R.id.tvUnReadMsg);
    this.llExamsCountdownParent = root.findViewById(R.id.llExamsCountdownParent);
    this.tvExamsCountdown = root.findViewById(R.id.tvExamsCountdown);
    this.tvExamsCountdownDes = root.findViewById(R.id.tvExamsCountdownDes);
    this.llToAllExaminationCalendarParent = root.findViewById(R.id.llToAllExaminationCalendarParent);
    this.llInformation = root.findViewById(R.id.llInformation);
    this.tvAllInformation = root.findViewById(R.id.tvAllInformation);
    this.tvNoInformation = root.findViewById(R.id.tvNoInformation);
    this.rvInformation = root.findViewById(R.id.rvInformation);
    this.llLive = root.findViewById(R.id.llLive);
    this.tvAllLive = root.findViewById(R.id.tvAllLive);
    this.tvNoLive = root.findViewById(R.id.tvNoLive);
    this.rvLive = root.findViewById(R.id.rvLive);
    this.llHotCourse = root.findViewById(R.id.llHotCourse);
    this.tvAllHotCourse = root.findViewById(R.id.tvAllHotCourse);
    this.tvNoHotCourse = root.findViewById(R.id.tvNoHotCourse);
    this.rvHotCourse = root.findViewById(R.id.rvHotCourse);
    this.hotCourseSeparateView = root.findViewById(R.id.hotCourseSeparateView);
    this.llListening = root.findViewById(R.id.llListening);
    this.tvAllListening = root.findViewById(R.id.tvAllListening);
    this.tvNoListening = root.findViewById(R.id.tvNoListening);
    this.rvListening = root.findViewById(R.id.rvListening);
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same view that was passed to the constructor, that is, the layout's top-level view.
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent false here lets parent supply layout params without attaching. Attaching
    // follows through addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each call builds a new binding, so every inflate yields a fresh view tree and fresh field
    // references.
    return new FragmentNewHomeBinding(root);
  }
}
