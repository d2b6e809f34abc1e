/*
 * Data binding adapters for a password field: one marks the eye icon as selected, and the other
 * switches the field between masked and plain text.
 */
package com.garnevia.xajy.utils

import android.text.Selection
import android.text.Spannable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.BindingAdapter

object BindAdapter {

    @BindingAdapter("passSrc")
    @JvmStatic
    fun passSrc(view: ImageView, isVisibility: Boolean) {
        view.isSelected = isVisibility
    }

    @BindingAdapter("passType")
    @JvmStatic
    fun passType(view: EditText, isVisibility: Boolean) {
        view.transformationMethod = when (isVisibility) {
            true -> HideReturnsTransformationMethod.getInstance()
            false -> PasswordTransformationMethod.getInstance()
        }
        // Once the transformation changes, the caret is moved to the end. The Spannable check
        // guards the cast, and setSelection with the length collapses the selection there, so 6
        // characters put it at index 6.
        view.text.let { editable ->
            //获取当前输入框的文字的长度(EditText 是 TextView的子类故有方法)
            val length = editable.length
            //光标在文字的末尾开始
            if (editable is Spannable) {
                val spanText: Spannable = editable
                Selection.setSelection(spanText, length)
            }
        }
    }

}
