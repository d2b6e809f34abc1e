/*
 * Groups shared constants as values inside companion objects of nested interfaces: a resource
 * server base address, an action link prefix, item view type codes, a warning text, and Android
 * permission groups. Callers read them as qualified names, for example
 * Constants.Permission.CALL_PHONE_PERMISSION.
 */
package com.garnevia.xajy

import android.Manifest

interface Constants {

    interface Url {
        companion object {
            const val SERVER_URL_CENTER = "https://resource.example/xionganjk/resource-api/resource/"
        }
    }

    interface ActionUrl{
        companion object {
            const val TAG = "eyepetizer://tag/"
        }
    }

    interface ItemViewType {
        companion object {
            /**
             * The view type codes are distinct integers: the item codes run from 0 to 8, UNKNOWN
             * at -1 lies below them, and MAX at 100 lies above them.
             */
            const val NAVIGATION_RECYCLERVIEW = 0

            const val ITEM_WARM_PROMPT = 1
            const val ITEM_LATEST_NEWS = 2
            const val ITEM_TITLE_STYLE_1 = 3
            const val ITEM_TITLE_STYLE_MORE = 4
            const val ITEM_BANNER = 5
            const val ITEM_LIST = 6
            const val ITEM_IMAGE_LIST = 7
            const val ITEM_IMAGE_LIST_2 = 8

            /**
             * 未知
             */
            const val UNKNOWN = -1
            /**
             * 最大
             */
            const val MAX = 100
        }
    }

    interface Toast{
        companion object {
            const val BIND_VIEWHOLDER_TYPE_WARN = "bindViewHolder Type Unprocessed"
        }
    }

    interface Permission{
        companion object{
            /**
             * These are arrays rather than single strings so callers can spread them into a
             * runtime permission request, as BrowserActivity does with CALL_PHONE_PERMISSION.
             */
            val PERMISSION = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
            val CALL_PHONE_PERMISSION = arrayOf(
                Manifest.permission.CALL_PHONE)
            val CAMERA_PERMISSION = arrayOf(
                Manifest.permission.CAMERA)
        }
    }

}
