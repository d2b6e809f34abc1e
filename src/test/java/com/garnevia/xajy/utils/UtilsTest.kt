/*
 * Unit checks for the small helpers in utils: phone validation, the click guard shared across
 * views, closing the keyboard, the toast helpers, the password binding adapters, and the location
 * singleton. They run under Robolectric so that real views, toasts and system services are
 * available.
 */
package com.garnevia.xajy.utils

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.garnevia.xajy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun isMobileAcceptsMainlandNumbersWithOptionalCountryCode() {
        // Accepts an 11-digit number on its own, or with a `+86`, `0086` or `86` prefix.
        listOf("13800138000", "+8615912345678", "008619912345678", "8617312345678", "14712345678")
            .forEach { assertTrue(it, ValidatePhoneUtil.isMobile(it)) }
        // Rejects a wrong first digit pair (12), 10 or 12 digits, the 146 and 154 prefixes, a
        // letter, and an empty string.
        listOf("12800138000", "1380013800", "138001380001", "14612345678", "15412345678", "1380013800a", "")
            .forEach { assertFalse(it, ValidatePhoneUtil.isMobile(it)) }
    }

    @Test
    fun clicksWithinTheIntervalAreDroppedAcrossViews() {
        val first = View(app)
        val second = View(app)
        val clicked = mutableListOf<View>()
        // `lastTime` is top-level state shared by every guarded view, so it is reset to keep
        // earlier clicks from blocking this one.
        lastTime = 0
        setNoRepeatClick(first, second, interval = 300) { clicked += it }
        first.performClick()
        // Within the 300 ms window, even a different view's click is dropped, because the
        // timestamp is shared.
        second.performClick()
        first.performClick()
        assertEquals(listOf(first), clicked)
        // Waits in real time rather than advancing the looper. After 350 ms the next click is past
        // the 300 ms window and goes through.
        Thread.sleep(350)
        second.performClick()
        assertEquals(listOf(first, second), clicked)
    }

    @Test
    fun closeKeyboardHidesTheSoftInput() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val field = EditText(activity)
        activity.setContentView(field)
        val inputMethods = activity.getSystemService(InputMethodManager::class.java)
        // The keyboard must be shown first, so that closing it is an observable change.
        inputMethods.showSoftInput(field, 0)
        assertTrue(shadowOf(inputMethods).isSoftInputVisible)
        KeyBoardUtil.closeKeyboard(field, activity)
        assertFalse(shadowOf(inputMethods).isSoftInputVisible)
    }

    @Test
    fun toastHelpersSkipEmptyTextAndShowTheRest() {
        toast("")
        longToast("")
        ToastUtils.showShortToast("")
        // All three helpers skip empty text, so nothing is shown.
        assertEquals(0, ShadowToast.shownToastCount())
        // The string-resource overload resolves the id to its text.
        ToastUtils.showShortToast(R.string.text_back_again_exit)
        assertEquals(app.getString(R.string.text_back_again_exit), ShadowToast.getTextOfLatestToast())
        longToast("long")
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }

    @Test
    fun bindAdapterShowsOrMasksThePasswordAndKeepsTheCursorAtTheEnd() {
        val field = EditText(app)
        field.setText("secret")
        BindAdapter.passType(field, true)
        assertTrue(field.transformationMethod is HideReturnsTransformationMethod)
        // After unmasking, the cursor sits at the end of "secret", at index 6.
        assertEquals(6, field.selectionStart)
        BindAdapter.passType(field, false)
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
        val eye = ImageView(app)
        BindAdapter.passSrc(eye, true)
        assertTrue(eye.isSelected)
    }

    @Test
    fun locationUtilsKeepsTheNewestLocationUntilItStopsListening() {
        // The permission is granted before `getInstance`, so the singleton can register for
        // updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        val utils = LocationUtils.getInstance(app)
        assertSame(utils, LocationUtils.getInstance(app))
        // Builds a GPS fix whose elapsed-realtime value follows from `time`: 2000 ms becomes
        // 2,000,000,000 ns.
        fun at(latitude: Double, time: Long) = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.time = time
            elapsedRealtimeNanos = time * 1_000_000
        }
        locations.simulateLocation(at(1.0, 1000))
        locations.simulateLocation(at(2.0, 2000))
        shadowOf(Looper.getMainLooper()).idle()
        // Of two fixes, the later one (latitude 2.0) is kept.
        assertEquals(2.0, utils.showLocation()!!.latitude, 0.0)
        utils.removeLocationUpdatesListener()
        locations.simulateLocation(at(3.0, 3000))
        shadowOf(Looper.getMainLooper()).idle()
        // After listening stops, the fix at 3.0 is ignored and the last kept location remains.
        assertEquals(2.0, utils.showLocation()!!.latitude, 0.0)
    }
}
