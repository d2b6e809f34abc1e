/*
 * Base for the bindings of layouts with nothing to bind. The constructor maps the views and clears
 * the root's layout tag, and the dirty-flag cycle still runs but updates no view.
 */
package com.garnevia.xajy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a data-binding layout that declares no variables and no expressions: it only holds
 * the root view.
 */
public abstract class LayoutOnlyBinding extends ViewDataBinding {
    private long mDirtyFlags = 0xffffffffffffffffL;

    protected LayoutOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, because the layout watches nothing.
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        // Clears the "layout/NAME_0" tag that DataBinderMapperImpl checked before building this
        // binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings becomes false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
