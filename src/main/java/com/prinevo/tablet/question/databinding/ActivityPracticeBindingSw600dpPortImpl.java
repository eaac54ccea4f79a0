package com.prinevo.tablet.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout-sw600dp-port variant of the layout; its views and variables are those of the default layout, so it binds
 * exactly as ActivityPracticeBindingImpl does.
 */
public class ActivityPracticeBindingSw600dpPortImpl extends ActivityPracticeBindingImpl {

    public ActivityPracticeBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
