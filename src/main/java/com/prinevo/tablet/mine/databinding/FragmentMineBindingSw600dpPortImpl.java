package com.prinevo.tablet.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout-sw600dp-port variant of the layout; its views and variables are those of the default layout, so it binds
 * exactly as FragmentMineBindingImpl does.
 */
public class FragmentMineBindingSw600dpPortImpl extends FragmentMineBindingImpl {

    public FragmentMineBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
