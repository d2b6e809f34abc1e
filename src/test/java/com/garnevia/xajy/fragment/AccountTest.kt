package com.garnevia.xajy.fragment

import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import appstart.idleUntil
import com.garnevia.xajy.ApiServerTest
import com.garnevia.xajy.R
import com.garnevia.xajy.activity.AccountManagerActivity
import com.garnevia.xajy.activity.MainActivity
import com.garnevia.xajy.click
import com.garnevia.xajy.navController
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest : ApiServerTest() {
    /**
     * JUnit makes a new instance for each test, so every test starts from a freshly set-up
     * activity on the login page.
     */
    private val activity = Robolectric.buildActivity(AccountManagerActivity::class.java).setup().get()

    /** The register test catches uncaught exceptions for a while; the default comes back even if it fails early. */
    @After
    fun restoreUncaughtExceptionHandler() {
        // Setting the handler to null hands uncaught exceptions back to the thread group's default
        // handling.
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    private fun view(id: Int) = activity.findViewById<View>(id)

    private fun text(id: Int) = activity.findViewById<TextView>(id)

    private fun type(id: Int, value: String) {
        activity.findViewById<EditText>(id).setText(value)
    }

    /**
     * Waits for the toast instead of reading it directly, because some messages come only after
     * the server answers. The failure message names the missing toast.
     */
    private fun clickFor(id: Int, toast: String) {
        click(view(id))
        assertTrue("toast $toast", idleUntil { ShadowToast.getTextOfLatestToast() == toast })
    }

    private fun openRegister() {
        click(view(R.id.tvRegister))
        assertEquals(R.id.registerFragment, activity.navController().currentDestination?.id)
    }

    @Test
    fun loginChecksFieldsClearsPhoneTogglesPasswordAndOpensMainOnceAfterAVisitToRegister() {
        openRegister()
        click(view(R.id.ivBack))
        assertEquals(R.id.loginFragment, activity.navController().currentDestination?.id)
        // An empty phone is reported before the password, so the checks run in that order.
        clickFor(R.id.llLogin, "请填写手机号")
        type(R.id.etUsername, "13800138000")
        clickFor(R.id.llLogin, "请填写密码")

        click(view(R.id.ivClear))
        assertEquals("", text(R.id.etUsername).text.toString())
        click(view(R.id.ivPasswordVisibility))
        assertTrue(text(R.id.etPassword).transformationMethod is HideReturnsTransformationMethod)
        assertTrue(view(R.id.ivPasswordVisibility).isSelected)
        click(view(R.id.ivPasswordVisibility))
        assertTrue(text(R.id.etPassword).transformationMethod is PasswordTransformationMethod)

        type(R.id.etUsername, "13800138000")
        type(R.id.etPassword, "secret")
        click(view(R.id.llLogin))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertTrue(activity.isFinishing)
        // A second started activity would be a duplicate login start. Null proves the register
        // round trip did not add one.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun smsCodeIsIssuedForAValidPhoneAndTheButtonCountsDown() {
        openRegister()
        clickFor(R.id.getSmsCodeTv, "请填写手机号")
        type(R.id.etUsername, "12345")
        // A non-empty but malformed number gets its own toast, separate from the empty case.
        clickFor(R.id.getSmsCodeTv, "请输入正确的手机号码")
        type(R.id.etUsername, "13900000001")
        click(view(R.id.getSmsCodeTv))
        val button = text(R.id.getSmsCodeTv)
        // The button is disabled only after the code request succeeds and the countdown begins.
        assertTrue(idleUntil { !button.isEnabled })
        assertTrue(server.smsCodeFor("13900000001")!!.matches(Regex("\\d{6}")))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val shown = mutableListOf<String>()
        // Samples the label once per simulated second for 70 seconds. That covers the whole
        // 60-second countdown plus a margin, so the button is enabled again afterwards.
        repeat(70) {
            if (!button.isEnabled) shown += button.text.toString()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // `distinct` removes repeats from sampling twice within one second. What remains must be
        // 60 down to 1, each with the seconds suffix, with none skipped.
        assertEquals((60 downTo 1).map { "${it}秒" }, shown.distinct())
        assertTrue(button.isEnabled)
    }

    @Test
    fun registerChecksFieldsInOrderAndRegistersOnlyWithTheIssuedCode() {
        val phone = "13900000002"
        val crashes = mutableListOf<Throwable>()
        // Collects exceptions thrown on this thread, such as a countdown tick after its view is
        // gone, instead of letting them crash the run.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        openRegister()
        clickFor(R.id.rlRegister, "请填写手机号")
        type(R.id.etUsername, phone)
        clickFor(R.id.rlRegister, "请填写密码")
        type(R.id.etPassword, "secret")
        clickFor(R.id.rlRegister, "请填写昵称")
        type(R.id.etNickName, "nick")
        // Clearing the nickname must bring back the nickname check on the next attempt.
        click(view(R.id.ivNickClear))
        clickFor(R.id.rlRegister, "请填写昵称")
        type(R.id.etNickName, "nick")
        clickFor(R.id.rlRegister, "请填写验证码")
        type(R.id.etSmsCode, "000000")
        // A wrong code is refused by the server, and the page stays on register.
        clickFor(R.id.rlRegister, "验证码错误")
        assertEquals(R.id.registerFragment, activity.navController().currentDestination?.id)

        click(view(R.id.getSmsCodeTv))
        assertTrue(idleUntil { server.smsCodeFor(phone) != null })
        type(R.id.etSmsCode, server.smsCodeFor(phone)!!)
        clickFor(R.id.rlRegister, "注册成功")
        assertTrue(idleUntil { activity.navController().currentDestination?.id == R.id.loginFragment })
        // Lets two more simulated seconds pass after leaving register. Any countdown still running
        // would tick into the destroyed page and be caught above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Restores the handler before asserting, so the second half of the test runs with default
        // handling.
        restoreUncaughtExceptionHandler()
        assertEquals("the countdown stops with its page", emptyList<Throwable>(), crashes)

        openRegister()
        type(R.id.etUsername, phone)
        type(R.id.etPassword, "secret")
        type(R.id.etNickName, "nick")
        type(R.id.etSmsCode, "123456")
        // A phone registered a moment ago is refused with its own message, and the page does not
        // move to login.
        clickFor(R.id.rlRegister, "该手机号已注册")
        assertEquals(R.id.registerFragment, activity.navController().currentDestination?.id)
    }
}
