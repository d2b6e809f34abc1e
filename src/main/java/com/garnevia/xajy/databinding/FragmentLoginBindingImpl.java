/*
 * Binds the views of fragment_login to a LoginViewModel through a dirty-flag bitmask. Setting the
 * model, or a change in one of its three watched fields, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and updates only the views
 * whose bits are set. Text the user types flows back through the two inverse listeners into the
 * model's fields, and those field changes return through onFieldChange as new dirty bits.
 */
package com.garnevia.xajy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnevia.xajy.BR;
import com.garnevia.xajy.bean.databind.BooleanObservableField;
import com.garnevia.xajy.bean.databind.StringObservableField;
import com.garnevia.xajy.utils.BindAdapter;
import com.garnevia.xajy.viewmodels.LoginViewModel;

/**
 * Binds fragment_login to a LoginViewModel: etUsername and etPassword two-way to username and
 * password, and passIsVisibility to the password's transformation and the eye's selected state.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3: the root and the three views tagged binding_1 to binding_3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    /**
     * bindings[0] is the root LinearLayout, bindings[1] is etUsername, bindings[2] is etPassword
     * and bindings[3] is the eye icon; the casts must follow this order.
     */
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable field slots: 0 passIsVisibility, 1 username, 2 password.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // The tags that mapBindings used to find the views are cleared once the views are mapped.
        this.etPassword.setTag(null);
        this.etUsername.setTag(null);
        this.ivPasswordVisibility.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit 0x10, so the first executeBindings reads every field and
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x10 on its own already selects every
                // branch of executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id, such as BR.registerViewModel, returns
        // false.
        if (BR.viewModel == variableId) {
            // A non-null object that is not a LoginViewModel fails here with a ClassCastException.
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) makes executeBindings read all three fields of the new model again and
            // register them again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot i sets flag 1 << i when the whole field value changes (fieldId 0).
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            // Returning false tells the base class that nothing here became dirty.
            return false;
        }
        synchronized(this) {
            // For example, a username change arrives in slot 1 and sets 0x2, which matches only
            // the 0x1a branch, so only etUsername is written.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so that every branch uses the same model even if setViewModel runs in the
        // meantime.
        LoginViewModel viewModel = mViewModel;
        boolean viewModelPassIsVisibilityGet = false;
        java.lang.String viewModelUsernameGet = null;
        java.lang.String viewModelPasswordGet = null;

        // 0x19 = 0x10 | 0x8 | 0x1: a full invalidate, a new model, or a passIsVisibility change.
        if ((dirtyFlags & 0x19L) != 0) {
            BooleanObservableField viewModelPassIsVisibility = viewModel != null ? viewModel.getPassIsVisibility() : null;
            // Moves the watch in slot 0 to the current field; with a null model the slot is
            // emptied, and the old field no longer marks this binding dirty.
            updateRegistration(0, viewModelPassIsVisibility);
            // With no model or no field, the visibility defaults to false.
            viewModelPassIsVisibilityGet = ViewDataBinding.safeUnbox(viewModelPassIsVisibility != null ? viewModelPassIsVisibility.get() : null);
        }
        // 0x1a = 0x10 | 0x8 | 0x2; with no model, the username text is set to null.
        if ((dirtyFlags & 0x1aL) != 0) {
            StringObservableField viewModelUsername = viewModel != null ? viewModel.getUsername() : null;
            updateRegistration(1, viewModelUsername);
            viewModelUsernameGet = viewModelUsername != null ? viewModelUsername.get() : null;
            TextViewBindingAdapter.setText(this.etUsername, viewModelUsernameGet);
        }
        // 0x1c = 0x10 | 0x8 | 0x4, the same pattern for the password.
        if ((dirtyFlags & 0x1cL) != 0) {
            StringObservableField viewModelPassword = viewModel != null ? viewModel.getPassword() : null;
            updateRegistration(2, viewModelPassword);
            viewModelPasswordGet = viewModelPassword != null ? viewModelPassword.get() : null;
            TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        // Shares the 0x19 mask with the first branch, so viewModelPassIsVisibilityGet has been
        // read whenever this branch runs.
        if ((dirtyFlags & 0x19L) != 0) {
            BindAdapter.passType(this.etPassword, viewModelPassIsVisibilityGet);
            BindAdapter.passSrc(this.ivPasswordVisibility, viewModelPassIsVisibilityGet);
        }
        // Watchers are installed only on a full invalidate, which the constructor triggers; a
        // model change alone leaves them in place.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etUsername, null, null, null, etUsernameandroidTextAttrChanged);
        }
    }

    // callback impls: typed text goes back into the model's field
    private InverseBindingListener etPasswordandroidTextAttrChanged = () -> {
        // Reads mViewModel at the moment the user types, so the listener follows whichever model
        // is set; with no model the text goes nowhere.
        LoginViewModel viewModel = mViewModel;
        if (viewModel != null && viewModel.getPassword() != null) {
            viewModel.getPassword().set(TextViewBindingAdapter.getTextString(etPassword));
        }
    };
    private InverseBindingListener etUsernameandroidTextAttrChanged = () -> {
        LoginViewModel viewModel = mViewModel;
        if (viewModel != null && viewModel.getUsername() != null) {
            viewModel.getUsername().set(TextViewBindingAdapter.getTextString(etUsername));
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passIsVisibility
        flag 1 (0x2L): viewModel.username
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
