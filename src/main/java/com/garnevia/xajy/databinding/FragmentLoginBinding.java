/*
 * Declares the views and the view model that the binding of fragment_login exposes to callers; a
 * subclass supplies the views and carries out the binding.
 */
package com.garnevia.xajy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnevia.xajy.viewmodels.LoginViewModel;

/**
 * Binding of fragment_login; FragmentLoginBindingImpl holds the binding logic.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final ImageView ivPasswordVisibility;

    /**
     * Written by the subclass's setViewModel and read when bindings run; getViewModel only returns
     * it, so it is null until a model is set.
     */
    @Nullable
    protected LoginViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * FragmentLoginBindingImpl passes 3.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etPassword, EditText etUsername, ImageView ivPasswordVisibility) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.ivPasswordVisibility = ivPasswordVisibility;
    }

    /**
     * FragmentLoginBindingImpl stores the model in mViewModel, marks it dirty and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
}
