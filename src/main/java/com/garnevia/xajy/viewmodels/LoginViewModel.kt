/*
 * Keeps login form state in observable fields. The getters return those same instances, so the
 * form and this class share one state. login() reports its outcome through loginSuccess.
 */
package com.garnevia.xajy.viewmodels

import androidx.lifecycle.MutableLiveData
import com.garnevia.xajy.base.BaseVMViewModel
import com.garnevia.xajy.bean.databind.BooleanObservableField
import com.garnevia.xajy.bean.databind.StringObservableField

/**
 * 登录页面viewmodel
 */

class LoginViewModel : BaseVMViewModel() {

    private val username =  StringObservableField()
    private val password =  StringObservableField()
    private val passIsVisibility =  BooleanObservableField()

    var loginSuccess: MutableLiveData<Boolean> = MutableLiveData()

    fun getUsername() = username
    fun getPassword() = password
    fun getPassIsVisibility() = passIsVisibility

    fun login() {
        loginSuccess.value = true
    }
}
