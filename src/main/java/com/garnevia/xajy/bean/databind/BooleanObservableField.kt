package com.garnevia.xajy.bean.databind

import androidx.databinding.ObservableField

/**
 * Boolean field for binding whose get() is never null: it starts as false and a null set reads
 * back as false.
 */
open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean = super.get() ?: false
}
