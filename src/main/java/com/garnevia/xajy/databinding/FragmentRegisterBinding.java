/*
 * Declares the twelve views and the RegisterViewModel that the binding of fragment_register
 * exposes. FragmentRegisterBindingImpl, which DataBinderMapperImpl builds for that layout, fills
 * the views through the constructor and carries out the binding.
 */
package com.garnevia.xajy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.garnevia.xajy.viewmodels.RegisterViewModel;

/**
 * Binding of fragment_register; FragmentRegisterBindingImpl holds the binding logic.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
    @NonNull
    public final EditText etNickName;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etSmsCode;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final TextView edtInviteCode;

    @NonNull
    public final AppCompatImageView ivCodeClear;

    @NonNull
    public final AppCompatImageView ivPassClear;

    @NonNull
    public final AppCompatImageView ivNickClear;

    @NonNull
    public final AppCompatImageView ivPasswordVisibility;

    @NonNull
    public final RelativeLayout edtNick;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvRegisterTxt;

    /**
     * Kept for the subclass, which sets it through setRegisterViewModel; getRegisterViewModel only
     * returns it, so it reads null until a model is set.
     */
    @Nullable
    protected RegisterViewModel mRegisterViewModel;

    /**
     * The views arrive by position and are stored in the same order, so a subclass must pass them
     * in exactly this order; two EditTexts or two image views swapped here would still compile.
     */
    protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etNickName, EditText etPassword, EditText etSmsCode, EditText etUsername,
            TextView edtInviteCode, AppCompatImageView ivCodeClear, AppCompatImageView ivPassClear,
            AppCompatImageView ivNickClear, AppCompatImageView ivPasswordVisibility, RelativeLayout edtNick,
            TextView tvLogin, TextView tvRegisterTxt) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.etNickName = etNickName;
        this.etPassword = etPassword;
        this.etSmsCode = etSmsCode;
        this.etUsername = etUsername;
        this.edtInviteCode = edtInviteCode;
        this.ivCodeClear = ivCodeClear;
        this.ivPassClear = ivPassClear;
        this.ivNickClear = ivNickClear;
        this.ivPasswordVisibility = ivPasswordVisibility;
        this.edtNick = edtNick;
        this.tvLogin = tvLogin;
        this.tvRegisterTxt = tvRegisterTxt;
    }

    /**
     * Abstract: the subclass decides how the model is stored and when the views are refreshed.
     */
    public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

    @Nullable
    public RegisterViewModel getRegisterViewModel() {
        return mRegisterViewModel;
    }
}
