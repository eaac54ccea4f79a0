package com.prinevo.tablet.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout-sw600dp-land variant of the layout; its views and variables are those of the default layout, so it binds
 * exactly as FragmentSettingBindingImpl does.
 */
public class FragmentSettingBindingSw600dpLandImpl extends FragmentSettingBindingImpl {

    public FragmentSettingBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
