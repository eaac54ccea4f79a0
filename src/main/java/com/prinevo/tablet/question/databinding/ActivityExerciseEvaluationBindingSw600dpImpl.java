package com.prinevo.tablet.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout-sw600dp variant of the layout; its views and variables are those of the default layout, so it binds
 * exactly as ActivityExerciseEvaluationBindingImpl does.
 */
public class ActivityExerciseEvaluationBindingSw600dpImpl extends ActivityExerciseEvaluationBindingImpl {

    public ActivityExerciseEvaluationBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
