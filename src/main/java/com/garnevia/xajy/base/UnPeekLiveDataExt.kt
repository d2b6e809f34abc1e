package com.garnevia.xajy.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData

/**
 * Observes for as long as the activity lives.
 */
fun <T> ProtectedUnPeekLiveData<T>.observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) {
    observe(activity, observer)
}

/**
 * Observes for as long as the fragment's view lives.
 */
fun <T> ProtectedUnPeekLiveData<T>.observeInFragment(fragment: Fragment, observer: Observer<in T>) {
    observe(fragment.viewLifecycleOwner, observer)
}
