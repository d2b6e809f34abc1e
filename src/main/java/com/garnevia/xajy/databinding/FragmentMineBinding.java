/*
 * Binding of fragment_mine; its layout has nothing to bind, so LayoutOnlyBinding does all the
 * work.
 */
package com.garnevia.xajy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentMineBinding extends LayoutOnlyBinding {
    public FragmentMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
