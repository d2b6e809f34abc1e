/*
 * Toast helpers: Context extensions show either text or a string resource, and the context-free
 * versions go through the application context. longToast changes only the default duration.
 */
package com.garnevia.xajy.utils

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.garnevia.xajy.XiongAnApplication

fun Context.toast(content: String, duration: Int = Toast.LENGTH_SHORT) {
    // Empty text shows nothing. The resource overloads pass through this function, so an empty
    // string resource is skipped as well.
    if (TextUtils.isEmpty(content)) return
    Toast.makeText(this, content, duration).show()

}

fun Context.toast(id: Int, duration: Int = Toast.LENGTH_SHORT) {
    getString(id).let {
        toast(it, duration)
    }
}

fun toast(content: String, duration: Int = Toast.LENGTH_SHORT) {
    if (TextUtils.isEmpty(content)) return
    XiongAnApplication.context.toast(content, duration)
}

fun toast(id: Int, duration: Int = Toast.LENGTH_SHORT) {
    XiongAnApplication.context.toast(id, duration)
}


fun longToast(content: String, duration: Int = Toast.LENGTH_LONG) {
    if (TextUtils.isEmpty(content)) return
    XiongAnApplication.context.toast(content, duration)
}

fun longToast(id: Int, duration: Int = Toast.LENGTH_LONG) {
    XiongAnApplication.context.toast(id, duration)
}
