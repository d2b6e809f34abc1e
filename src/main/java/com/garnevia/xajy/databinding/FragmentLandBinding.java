/*
 * Binding of fragment_land; its layout has nothing to bind, so LayoutOnlyBinding does all the
 * work.
 */
package com.garnevia.xajy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentLandBinding extends LayoutOnlyBinding {
    public FragmentLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
