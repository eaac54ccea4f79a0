package com.prinevo.tablet.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout-sw600dp-land variant of the layout; its views and variables are those of the default layout, so it binds
 * exactly as ActivityClassCourseBindingImpl does.
 */
public class ActivityClassCourseBindingSw600dpLandImpl extends ActivityClassCourseBindingImpl {

    public ActivityClassCourseBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
