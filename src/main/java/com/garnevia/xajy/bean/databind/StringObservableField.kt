package com.garnevia.xajy.bean.databind

import androidx.databinding.ObservableField

/**
 * String field for two-way binding whose get() is never null: it starts as "" and a null set
 * reads back as "".
 */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get() ?: ""
}
