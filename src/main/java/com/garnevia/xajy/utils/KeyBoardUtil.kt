/*
 * Static helpers that show or hide the soft keyboard for an input field through the system input
 * method service; the holder class itself cannot be constructed.
 */
package com.garnevia.xajy.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class KeyBoardUtil private constructor() {
    init {
        // Throws even when construction is forced, so only the companion functions can be used.
        throw UnsupportedOperationException("KeyBoardUtil cannot be instantiated")
    }

    companion object {

        fun openKeyboard(mEditText: EditText?, mContext: Context) {
            val imm: InputMethodManager =
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // 显示软键盘
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
            // After the direct request for the field, also toggles the input method with a
            // forced-show flag.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
        }

        /**
         * 关闭软键盘
         *
         * @param mEditText 输入框
         * @param mContext  上下文
         */
        fun closeKeyboard(mEditText: EditText, mContext: Context) {
            val imm: InputMethodManager =
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hiding goes by the field's window token, so the field must be attached to a window.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(),
                InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }
}
