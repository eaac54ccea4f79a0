package com.prinevo.tablet.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout-land variant of the layout; its views and variables are those of the default layout, so it binds
 * exactly as FragmentLearnCenterBindingImpl does.
 */
public class FragmentLearnCenterBindingLandImpl extends FragmentLearnCenterBindingImpl {

    public FragmentLearnCenterBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
