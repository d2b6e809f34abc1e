package com.garnevia.xajy.kotlinext

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The one loading dialog on screen; it belongs to the activity that showed it.
 */
private var loadingDialog: AlertDialog? = null

/**
 * Shows the loading dialog with message, reusing this activity's dialog if one is open.
 */
fun AppCompatActivity.showLoading(message: String = "加载中") {
    if (loadingDialog?.ownerActivity !== this) {
        dismissLoading()
        loadingDialog = AlertDialog.Builder(this).setCancelable(false).create()
            .apply { setOwnerActivity(this@showLoading) }
    }
    loadingDialog?.setMessage(message)
    loadingDialog?.show()
}

fun AppCompatActivity.dismissLoading() {
    loadingDialog?.dismiss()
    loadingDialog = null
}

fun Fragment.showLoading(message: String) {
    (activity as? AppCompatActivity)?.showLoading(message)
}

fun Fragment.dismissLoading() {
    (activity as? AppCompatActivity)?.dismissLoading()
}
