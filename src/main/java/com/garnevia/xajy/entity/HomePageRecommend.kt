package com.garnevia.xajy.entity

/**
 * A home feed row: its type and the dataType of its data pick the row's view type.
 */
class HomePageRecommend {
    data class Item(val type: String, val data: Data)

    data class Data(val dataType: String)
}
