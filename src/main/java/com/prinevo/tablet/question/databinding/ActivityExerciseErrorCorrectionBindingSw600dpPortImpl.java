package com.prinevo.tablet.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout-sw600dp-port variant of the layout; its views and variables are those of the default layout, so it binds
 * exactly as ActivityExerciseErrorCorrectionBindingImpl does.
 */
public class ActivityExerciseErrorCorrectionBindingSw600dpPortImpl extends ActivityExerciseErrorCorrectionBindingImpl {

    public ActivityExerciseErrorCorrectionBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
