/*
 * Connects the register screen's layout to a RegisterViewModel in both directions: the model's
 * observable fields are pushed into four EditTexts and a password-visibility icon, and text typed
 * into those EditTexts is written back into the fields. Every change source only sets bits in
 * mDirtyFlags and asks for a rebind. A model swap sets bit 0x20, a full invalidation sets 0x40,
 * and an observed field sets its own bit through onFieldChange. executeBindings later takes and
 * clears those bits, reads only the affected fields, re-registers their observers and updates the
 * matching views. The four InverseBindingListener fields carry edits back to the model.
 */
package com.garnevia.xajy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnevia.xajy.R;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding  {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are located by id rather than by binding tag, and each is stored at the
        // array index given here (6 to 12), which the constructor below relies on when it casts
        // bindings[6] to bindings[12].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCodeClear, 6);
        sViewsWithIds.put(R.id.tvLogin, 7);
        sViewsWithIds.put(R.id.ivPassClear, 8);
        sViewsWithIds.put(R.id.ivNickClear, 9);
        sViewsWithIds.put(R.id.edtInviteCode, 10);
        sViewsWithIds.put(R.id.edtNick, 11);
        sViewsWithIds.put(R.id.tvRegisterTxt, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 13-slot array. Slots 0 to 5 come
        // from the layout's binding tags, and slots 6 to 12 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can listen to, matching local
        // field ids 0 to 4 in onFieldChange and updateRegistration. The argument order must match
        // the superclass constructor, so changing the layout means changing both the casts and the
        // indexes.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the binding tags that mapBindings used to find these views, so they are not
        // matched again as binding targets.
        this.etNickName.setTag(null);
        this.etPassword.setTag(null);
        this.etSmsCode.setTag(null);
        this.etUsername.setTag(null);
        this.ivPasswordVisibility.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so that later lookups from the view return this
        // instance.
        setRootTag(root);
        // Runs after the field initializers, so it replaces the all-ones initial value of
        // mDirtyFlags with 0x40 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, yet nothing is lost. 0x40 appears in every mask that
                // executeBindings tests (0x61, 0x62, 0x64, 0x68, 0x70 and 0x7f), so every field is
                // re-read and the text watchers are attached again.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a field change that no rebind has handled yet,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is known to this layout. Any other id returns false so the caller can
        // tell the variable was not applied. A non-null object of the wrong type for id 1 fails
        // the cast with a ClassCastException.
        boolean variableSet = true;
        // variable id 1: registerViewModel
        if (1 == variableId) {
            setRegisterViewModel((com.garnevia.xajy.viewmodels.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterViewModel(@Nullable com.garnevia.xajy.viewmodels.RegisterViewModel RegisterViewModel) {
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            // Bit 0x20 forms part of every field mask in executeBindings, so a new model, or null,
            // forces all five fields to be read again and their observers moved to the new model's
            // fields.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property id 1 changed, before the rebind happens.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument that executeBindings passed to updateRegistration for
        // that observable: 0 for passIsVisibility through 4 for smsCode. Returning true marks the
        // binding dirty, and an unknown id returns false with no effect.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModelPassIsVisibility((com.garnevia.xajy.bean.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeRegisterViewModelNickName((com.garnevia.xajy.bean.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeRegisterViewModelPhone((com.garnevia.xajy.bean.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeRegisterViewModelPassword((com.garnevia.xajy.bean.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeRegisterViewModelSmsCode((com.garnevia.xajy.bean.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterViewModelPassIsVisibility(com.garnevia.xajy.bean.databind.BooleanObservableField RegisterViewModelPassIsVisibility, int fieldId) {
        // Only a notification with field id 0 dirties the binding. Other ids return false, so they
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelNickName(com.garnevia.xajy.bean.databind.StringObservableField RegisterViewModelNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelPhone(com.garnevia.xajy.bean.databind.StringObservableField RegisterViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelPassword(com.garnevia.xajy.bean.databind.StringObservableField RegisterViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelSmsCode(com.garnevia.xajy.bean.databind.StringObservableField RegisterViewModelSmsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A field change that arrives while the
            // views are being updated sets fresh bits and schedules another pass instead of being
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean javaLangBooleanRegisterViewModelPassIsVisibilityGet = false;
        java.lang.String registerViewModelNickNameGet = null;
        java.lang.String registerViewModelPhoneGet = null;
        com.garnevia.xajy.viewmodels.RegisterViewModel registerViewModel = mRegisterViewModel;
        java.lang.String registerViewModelPasswordGet = null;
        com.garnevia.xajy.bean.databind.BooleanObservableField registerViewModelPassIsVisibility = null;
        java.lang.String registerViewModelSmsCodeGet = null;
        com.garnevia.xajy.bean.databind.StringObservableField registerViewModelNickName = null;
        java.lang.Boolean registerViewModelPassIsVisibilityGet = null;
        com.garnevia.xajy.bean.databind.StringObservableField registerViewModelPhone = null;
        com.garnevia.xajy.bean.databind.StringObservableField registerViewModelSmsCode = null;
        com.garnevia.xajy.bean.databind.StringObservableField registerViewModelPassword = null;

        // 0x7f covers all seven flag bits. Each inner block tests its own field bit together with
        // 0x20 (model replaced) and 0x40 (full invalidation).
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is 0x40, 0x20 and 0x1. For example, a passIsVisibility change leaves dirtyFlags
            // at 0x1, and 0x1 & 0x61 is non-zero, so this block runs, while the nickName block
            // fails because 0x1 & 0x62 is 0.
            if ((dirtyFlags & 0x61L) != 0) {

                if (registerViewModel != null) {
                    // read registerViewModel.passIsVisibility
                    registerViewModelPassIsVisibility = registerViewModel.getPassIsVisibility();
                }
                // Runs even when the model is null. Registering null at slot 0 drops the listener
                // on the previous model's field, so an old model can no longer trigger rebinds.
                updateRegistration(0, registerViewModelPassIsVisibility);

                // read registerViewModel.passIsVisibility.get()
                java.lang.Boolean flag = registerViewModelPassIsVisibility != null ? registerViewModelPassIsVisibility.get() : null;

                registerViewModelPassIsVisibilityGet = flag;
                // A null model, a null field or a null value all unbox to false here. The password
                // views then get the same value they would get for an explicit false.
                javaLangBooleanRegisterViewModelPassIsVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(registerViewModelPassIsVisibilityGet);
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (registerViewModel != null) {
                        // read registerViewModel.nickName
                        registerViewModelNickName = registerViewModel.getNickName();
                    }
                    updateRegistration(1, registerViewModelNickName);


                    // When the model or the field is null, the value stays null and the EditText
                    // is set to that null text.
                    if (registerViewModelNickName != null) {
                        // read registerViewModel.nickName.get()
                        registerViewModelNickNameGet = registerViewModelNickName.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (registerViewModel != null) {
                        // read registerViewModel.phone
                        registerViewModelPhone = registerViewModel.getPhone();
                    }
                    updateRegistration(2, registerViewModelPhone);


                    if (registerViewModelPhone != null) {
                        // read registerViewModel.phone.get()
                        registerViewModelPhoneGet = registerViewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (registerViewModel != null) {
                        // read registerViewModel.password
                        registerViewModelPassword = registerViewModel.getPassword();
                    }
                    updateRegistration(3, registerViewModelPassword);


                    if (registerViewModelPassword != null) {
                        // read registerViewModel.password.get()
                        registerViewModelPasswordGet = registerViewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (registerViewModel != null) {
                        // read registerViewModel.smsCode
                        registerViewModelSmsCode = registerViewModel.getSmsCode();
                    }
                    updateRegistration(4, registerViewModelSmsCode);


                    if (registerViewModelSmsCode != null) {
                        // read registerViewModel.smsCode.get()
                        registerViewModelSmsCodeGet = registerViewModelSmsCode.get();
                    }
            }
        }
        // Each view update is guarded by the same mask as the read that produced its value. That
        // ensures a view is never written with a local value that was left at its default because
        // no read happened.
        if ((dirtyFlags & 0x62L) != 0) {

            // The library adapter leaves the view alone when the text already matches. This stops
            // the loop where the inverse listener sets the field and the field change writes the
            // same text back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickName, registerViewModelNickNameGet);
        }
        // Text watchers are attached only on a full invalidation, such as the first bind. A model
        // swap alone keeps the existing watchers, which read mRegisterViewModel afresh each time
        // they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNickNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSmsCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmsCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUsernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, registerViewModelPasswordGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Both calls receive the same unboxed flag, so the password field's input type and the
            // visibility icon are always updated together.
            com.garnevia.xajy.utils.BindAdapter.passType(this.etPassword, javaLangBooleanRegisterViewModelPassIsVisibilityGet);
            com.garnevia.xajy.utils.BindAdapter.passSrc(this.ivPasswordVisibility, javaLangBooleanRegisterViewModelPassIsVisibilityGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSmsCode, registerViewModelSmsCodeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // etUsername displays the model's phone field, and its inverse listener writes back to
            // phone as well.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, registerViewModelPhoneGet);
        }
    }
    // callback impls
    private androidx.databinding.InverseBindingListener etNickNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher attached in executeBindings when etNickName's text changes.
        // The current text is copied into the model's nickName field.
        @Override
        public void onChange() {
            // Inverse of registerViewModel.nickName.get()
            //         is registerViewModel.nickName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNickName);
            // localize variables for thread safety
            // registerViewModel.nickName != null
            boolean registerViewModelNickNameJavaLangObjectNull = false;
            // registerViewModel
            com.garnevia.xajy.viewmodels.RegisterViewModel registerViewModel = mRegisterViewModel;
            // registerViewModel.nickName
            com.garnevia.xajy.bean.databind.StringObservableField registerViewModelNickName = null;
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;

            // If either the model or its nickName field is null, the typed text is dropped and the
            // model is left unchanged.
            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {


                registerViewModelNickName = registerViewModel.getNickName();

                registerViewModelNickNameJavaLangObjectNull = (registerViewModelNickName) != (null);
                if (registerViewModelNickNameJavaLangObjectNull) {




                    // Setting the field notifies this binding through onFieldChange with flag 0x2.
                    // The resulting rebind's setText call finds the text already equal and leaves
                    // the EditText alone.
                    registerViewModelNickName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as for nickName, but from etPassword into the model's password field, which
     * then triggers a rebind under flag 0x8.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerViewModel.password.get()
            //         is registerViewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // registerViewModel.password
            com.garnevia.xajy.bean.databind.StringObservableField registerViewModelPassword = null;
            // registerViewModel
            com.garnevia.xajy.viewmodels.RegisterViewModel registerViewModel = mRegisterViewModel;
            // registerViewModel.password != null
            boolean registerViewModelPasswordJavaLangObjectNull = false;
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;

            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {


                registerViewModelPassword = registerViewModel.getPassword();

                registerViewModelPasswordJavaLangObjectNull = (registerViewModelPassword) != (null);
                if (registerViewModelPasswordJavaLangObjectNull) {




                    registerViewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etSmsCode's text into the model's smsCode field, skipping when the model or field is
     * null. The rebind that follows uses flag 0x10.
     */
    private androidx.databinding.InverseBindingListener etSmsCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerViewModel.smsCode.get()
            //         is registerViewModel.smsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSmsCode);
            // localize variables for thread safety
            // registerViewModel
            com.garnevia.xajy.viewmodels.RegisterViewModel registerViewModel = mRegisterViewModel;
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel.smsCode != null
            boolean registerViewModelSmsCodeJavaLangObjectNull = false;
            // registerViewModel.smsCode
            com.garnevia.xajy.bean.databind.StringObservableField registerViewModelSmsCode = null;

            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {


                registerViewModelSmsCode = registerViewModel.getSmsCode();

                registerViewModelSmsCodeJavaLangObjectNull = (registerViewModelSmsCode) != (null);
                if (registerViewModelSmsCodeJavaLangObjectNull) {




                    registerViewModelSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etUsername's text into the model's phone field, skipping when the model or field is
     * null. The rebind that follows uses flag 0x4.
     */
    private androidx.databinding.InverseBindingListener etUsernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerViewModel.phone.get()
            //         is registerViewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUsername);
            // localize variables for thread safety
            // registerViewModel.phone != null
            boolean registerViewModelPhoneJavaLangObjectNull = false;
            // registerViewModel
            com.garnevia.xajy.viewmodels.RegisterViewModel registerViewModel = mRegisterViewModel;
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel.phone
            com.garnevia.xajy.bean.databind.StringObservableField registerViewModelPhone = null;

            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {


                registerViewModelPhone = registerViewModel.getPhone();

                registerViewModelPhoneJavaLangObjectNull = (registerViewModelPhone) != (null);
                if (registerViewModelPhoneJavaLangObjectNull) {




                    registerViewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerViewModel.passIsVisibility
        flag 1 (0x2L): registerViewModel.nickName
        flag 2 (0x4L): registerViewModel.phone
        flag 3 (0x8L): registerViewModel.password
        flag 4 (0x10L): registerViewModel.smsCode
        flag 5 (0x20L): registerViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
