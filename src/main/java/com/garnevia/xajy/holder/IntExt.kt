/*
 * Lets a layout resource id inflate itself under a parent, using the parent's context.
 */
package com.garnevia.xajy.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun Int.inflate(parent: ViewGroup,attachToRoot:Boolean=false): View
        = LayoutInflater.from(parent.context).inflate(this,parent,attachToRoot)
