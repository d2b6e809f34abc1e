/*
 * Backs the registration form. Phone, password, nickname and SMS code live in observable fields
 * that the getters return as shared instances. Both request methods read those fields through
 * coroutineRequest against apiBaseService. sendSmsCode needs only phone, while register sends all
 * four values as they stand when it is called. Each call reports success by setting its LiveData
 * to true.
 */
package com.garnevia.xajy.viewmodels

import androidx.lifecycle.MutableLiveData
import com.garnevia.xajy.base.BaseVMViewModel
import com.garnevia.xajy.bean.RegisterRequest
import com.garnevia.xajy.bean.SendSmsRequest
import com.garnevia.xajy.bean.databind.BooleanObservableField
import com.garnevia.xajy.bean.databind.StringObservableField
import com.garnevia.xajy.kotlinext.coroutineRequest
import com.garnevia.xajy.network.coroutine.apiBaseService

class RegisterViewModel : BaseVMViewModel() {

    private val phone =  StringObservableField()

    private val password =  StringObservableField()
    /**
     * Neither visibility flag goes into any request; they only serve the form.
     */
    private val rePassIsVisibility =  BooleanObservableField()
    private val passIsVisibility =  BooleanObservableField()

    private val nickName = StringObservableField()

    private val smsCode = StringObservableField()

    var registerStatus: MutableLiveData<Boolean> = MutableLiveData()
    var sendSmsStatus: MutableLiveData<Boolean> = MutableLiveData()


    fun getPhone() = phone

    fun getPassword() = password
    fun getRePassIsVisibility() = rePassIsVisibility
    fun getPassIsVisibility() = passIsVisibility

    fun getNickName() = nickName

    fun getSmsCode() = smsCode

    fun register() {
        coroutineRequest({
            apiBaseService.userRegister(
                RegisterRequest(
                    phone.get(),
                    password.get(),
                    nickName.get(),
                    smsCode.get()
                )
            )
        }, {
            // Only the result callback sets this flag, so observers never receive false from this
            // class.
            registerStatus.value = true
        })
    }


    fun sendSmsCode(){
        coroutineRequest({
            apiBaseService.getSmsCode(SendSmsRequest(phone.get()))
        },{
            sendSmsStatus.value  = true
        })
    }
}
