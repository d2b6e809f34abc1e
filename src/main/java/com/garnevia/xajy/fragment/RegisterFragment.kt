/*
 * Drives a sign-up screen: it binds the view model to the layout, sends clicks from six views
 * through one handler keyed on view id, and reacts to two LiveData results from the view model.
 * Tapping the code button checks the phone number and asks the view model to send a code. When
 * sendSmsStatus emits, the button is disabled and a 60-tick countdown runs in a coroutine under
 * job. Tapping register closes the keyboard, checks four fields, then calls register. When
 * registerStatus emits, a message is shown and the screen navigates back.
 */
package com.garnevia.xajy.fragment

import android.os.Bundle
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.garnevia.xajy.R
import com.garnevia.xajy.base.BaseVMFragment
import com.garnevia.xajy.databinding.FragmentRegisterBinding
import com.garnevia.xajy.utils.KeyBoardUtil
import com.garnevia.xajy.utils.ValidatePhoneUtil
import com.garnevia.xajy.utils.setNoRepeatClick
import com.garnevia.xajy.utils.toast
import com.garnevia.xajy.viewmodels.RegisterViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Description: 注册页面
 */
class RegisterFragment : BaseVMFragment<RegisterViewModel, FragmentRegisterBinding>() {

    /**
     * Delay per countdown tick in milliseconds; with 60 ticks the code button stays disabled for
     * about 60 seconds.
     */
    private val smsDuration = 1000L

    /**
     * Parent job for the countdown coroutines. onDestroyView cancels only its children, so the job
     * itself stays usable for a later countdown.
     */
    private val job by lazy { Job() }

    override fun initView(savedInstanceState: Bundle?) {

        //设置 变量
        mDatabind.registerViewModel = mViewModel
        // Observed with the fragment itself as owner, not the view lifecycle owner. Each emission
        // starts a new countdown, so two emissions close together run two loops that write the
        // same text view.
        mViewModel.sendSmsStatus.observe(this, Observer{
            val getSmsCodeTv = requireView().findViewById<TextView>(R.id.getSmsCodeTv)
            getSmsCodeTv.isEnabled = false
            // Countdown updates views, so it runs on the main thread
            CoroutineScope(job + Dispatchers.Main).launch {
                // Counts 60, 59, ... 1, showing for example "60秒" and then waiting one second. The
                // view is looked up again on each tick because requireView throws once the view is
                // gone.
                for (i in 60 downTo 1) {
                    val getSmsCodeTv = requireView().findViewById<TextView>(R.id.getSmsCodeTv)
                    getSmsCodeTv.text = "${i}秒"
                    delay(smsDuration)
                }
                // After the last tick the button is re-enabled, but its text stays at "1秒" because
                // nothing resets it here.
                val getSmsCodeTv = requireView().findViewById<TextView>(R.id.getSmsCodeTv)
                getSmsCodeTv.isEnabled = true
            }
        })

        // Any emitted value counts as success; the value itself is never read.
        mViewModel.registerStatus.observe(this, Observer {
            toast("注册成功")
            findNavController().navigateUp()
        })


        val ivBack = requireView().findViewById<AppCompatImageView>(R.id.ivBack)
        val ivClear = requireView().findViewById<AppCompatImageView>(R.id.ivClear)
        val ivPasswordVisibility = requireView().findViewById<AppCompatImageView>(R.id.ivPasswordVisibility)
        val rlRegister = requireView().findViewById<RelativeLayout>(R.id.rlRegister)
        val ivNickClear = requireView().findViewById<AppCompatImageView>(R.id.ivNickClear)
        val getSmsCodeTv = requireView().findViewById<TextView>(R.id.getSmsCodeTv)

        // One handler serves all six views, and it.id picks the branch; ids not listed fall
        // through to the empty else.
        setNoRepeatClick(ivBack,ivClear,ivPasswordVisibility,rlRegister,ivNickClear,getSmsCodeTv){
            when(it.id){
                R.id.ivBack ->{
                    findNavController().navigateUp()
                }
                R.id.ivNickClear ->{
                    mViewModel.getNickName().set("")
                }
                R.id.ivClear ->{
                    mViewModel.getPhone().set("")
                }
                R.id.ivPasswordVisibility -> {
                    mViewModel.getPassIsVisibility().set(!mViewModel.getPassIsVisibility().get())
                }
                R.id.rlRegister -> {
                    //关闭键盘
                    KeyBoardUtil.closeKeyboard(requireView().findViewById<EditText>(R.id.etUsername),mActivity)
                    KeyBoardUtil.closeKeyboard(requireView().findViewById<EditText>(R.id.etPassword),mActivity)

                    // Checks run in a fixed order: phone, password, nickname, code. The first
                    // empty field shows its message and stops the submit.
                    if (mViewModel.getPhone().get().isEmpty()){
                        toast("请填写手机号")
                        return@setNoRepeatClick
                    }
                    if (mViewModel.getPassword().get().isEmpty()){
                        toast("请填写密码")
                        return@setNoRepeatClick
                    }
                    if (mViewModel.getNickName().get().isEmpty()){
                        toast("请填写昵称")
                        return@setNoRepeatClick
                    }
                    if (mViewModel.getSmsCode().get().isEmpty()){
                        toast("请填写验证码")
                        return@setNoRepeatClick
                    }
                     // Reached only when all four fields are non-empty; unlike the code-button
                     // branch, the phone format is not checked here.
                     mViewModel.register()
                }
                R.id.getSmsCodeTv -> {
                    if (mViewModel.getPhone().get().isEmpty()) {
                        toast("请填写手机号")
                        return@setNoRepeatClick
                    }
                    // Empty input was already rejected above, so isMobile only sees non-empty
                    // text.
                    if (!ValidatePhoneUtil.isMobile(mViewModel.getPhone().get())) {
                        toast("请输入正确的手机号码")
                        return@setNoRepeatClick
                    }

                    mViewModel.sendSmsCode()
                }
                else -> {

                }
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_register

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown looks its view up on every tick, so it stops with the view.
        job.cancelChildren()
    }

}
