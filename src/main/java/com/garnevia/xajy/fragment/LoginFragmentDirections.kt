/*
 * Supplies a NavDirections for the login-to-register action. The private constructor leaves the
 * companion function as its only entry point.
 */
package com.garnevia.xajy.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garnevia.xajy.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToRegisterFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment)
  }
}
