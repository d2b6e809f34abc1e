package com.garnevia.xajy.bean

/**
 * Every field is nullable, so callers must handle any value being absent.
 */
data class IndexItem(
        val createdate: Long?,
        val id: Int?,
        val platform: Int?,      // 平台
        val resourceid: String?, // 需要获取resource的ID
        val resourcename: String?,
        val showway: String?,    // 展示层级
        val showwaycode: String?,// 展示级别引用
        val sort: Int?,
        val type: String?,       // resource的索引ID
        val typename: String?,
        val viewconfig: String?      // 展示配置  转换为 BannerItem 实体类
)
