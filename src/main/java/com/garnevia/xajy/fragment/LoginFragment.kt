/*
 * Runs the login screen, bound through data binding to LoginViewModel. Clicks on the register
 * link, the clear icon, the password-visibility icon and the login button all go to one handler
 * that switches on the view id. Login closes the keyboard, requires a non-empty username and
 * password, disables the inputs and asks the view model to log in. When loginSuccess emits,
 * MainActivity is opened and this activity finishes. Register navigates to the register
 * destination with slide animations.
 */
package com.garnevia.xajy.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.garnevia.xajy.R
import com.garnevia.xajy.activity.MainActivity
import com.garnevia.xajy.base.BaseVMFragment
import com.garnevia.xajy.databinding.FragmentLoginBinding
import com.garnevia.xajy.utils.KeyBoardUtil
import com.garnevia.xajy.utils.setNoRepeatClick
import com.garnevia.xajy.utils.toast
import com.garnevia.xajy.viewmodels.LoginViewModel

class LoginFragment : BaseVMFragment<LoginViewModel, FragmentLoginBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout's binding expressions access to the view model's username, password and
        // visibility fields.
        mDatabind.viewModel = mViewModel
        // Forward navigation slides the new screen in from the right. Going back reverses the
        // direction.
        val options = navOptions {
            anim {
                enter = R.anim.slide_in_right
                exit = R.anim.slide_out_left
                popEnter = R.anim.slide_in_left
                popExit = R.anim.slide_out_right
            }
        }
        //登陆成功
        mViewModel.loginSuccess.observe(viewLifecycleOwner, Observer {
            //直接跳转到主界面
            MainActivity.show(requireActivity())
            // Finishing the activity takes the login screen off the back stack, so Back from the
            // main screen does not return here.
            requireActivity().finish()
        })
        // One handler serves all four views. `it` is the view that was clicked.
        setNoRepeatClick(
            requireView().findViewById<TextView>(R.id.tvRegister),
            requireView().findViewById<View>(R.id.ivClear),
            requireView().findViewById<View>(R.id.ivPasswordVisibility),
            requireView().findViewById<RelativeLayout>(R.id.llLogin)
        ) {
            when (it.id) {
                R.id.tvRegister -> {
                    findNavController().navigate(R.id.registerFragment, null, options)
                }
                R.id.ivClear -> {
                    // Sets the observable username to an empty string.
                    mViewModel.getUsername().set("")
                }
                R.id.ivPasswordVisibility -> {
                    // Flips the flag.
                    mViewModel.getPassIsVisibility().set(!mViewModel.getPassIsVisibility().get())
                }
                //登陆按钮
                R.id.llLogin -> {
                    // Both keyboards are closed before validation, so the keyboard hides even when
                    // a field is empty.
                    KeyBoardUtil.closeKeyboard(requireView().findViewById<EditText>(R.id.etUsername), requireActivity())
                    KeyBoardUtil.closeKeyboard(requireView().findViewById<EditText>(R.id.etPassword), requireActivity())
                    // Only an empty check is made. A value of "  " is not empty and passes.
                    if (mViewModel.getUsername().get().isEmpty()) {
                        toast("请填写手机号")
                        // Leaves only the click handler, so no login request is sent.
                        return@setNoRepeatClick
                    }
                    if (mViewModel.getPassword().get().isEmpty()) {
                        toast("请填写密码")
                        return@setNoRepeatClick
                    }
                    login()
                }
            }
        }
    }

    /**
     * Inputs are disabled before the request, so further taps cannot start another login while
     * this one runs.
     */
    private fun login() {
        setViewStatus(false)
        mViewModel.login()
    }

    /**
     * With false, tvLoginTxt becomes GONE and takes no layout space. With true, it is visible
     * again.
     */
    private fun setViewStatus(enabled: Boolean) {
        requireView().findViewById<RelativeLayout>(R.id.llLogin).isEnabled = enabled
        requireView().findViewById<TextView>(R.id.tvRegister).isEnabled = enabled
        requireView().findViewById<EditText>(R.id.etUsername).isEnabled = enabled
        requireView().findViewById<EditText>(R.id.etPassword).isEnabled = enabled
        if (enabled) {
            requireView().findViewById<TextView>(R.id.tvLoginTxt).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tvLoginTxt).visibility = View.GONE
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_login
}
