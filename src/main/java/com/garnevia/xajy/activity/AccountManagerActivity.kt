/*
 * Activity that shows the activity_account_manager layout through BaseVMActivity, typed with
 * LoginViewModel; it does no setup of its own in initView.
 */
package com.garnevia.xajy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.garnevia.xajy.R
import com.garnevia.xajy.base.BaseVMActivity
import com.garnevia.xajy.viewmodels.LoginViewModel

class AccountManagerActivity : BaseVMActivity<LoginViewModel, ViewDataBinding>(){
    companion object {
        /**
         * Launches this activity with a plain intent that carries no extras.
         */
        fun show(context : Context) {
            val intent = Intent(context, AccountManagerActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_account_manager

    override fun initView(savedInstanceState: Bundle?) {
    }
}
