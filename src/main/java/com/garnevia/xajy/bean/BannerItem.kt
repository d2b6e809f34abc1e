package com.garnevia.xajy.bean

/**
 * banner 中按钮的Item
 */
data class BannerItem(
    val cover: String?,//"附件ID或地址\r\n0表示imglist中存在data属性的base64编码\r\n-1表示imglist中存在url属性外联地址",
    val id: Int?,
    val inlinkinfo: String?,//内部链接信息，根据linktype不一样，数据也不一样：信息信息info、系统消息msg、餐饮compservice、商品product、活动activity、拼团groupbuy、门票ticket、民宿hotel、演艺show、旅游路线line",
    val inlinkname: String?,
    val inlinktype: String?,//格式为”类型”、链接名称”、链接ID”，类型为”info”	信息信息	infoytype，如swzc、scjx、rdwz、sxzx、wswp\r\n类型为”line”	旅游路线	infotype=lineinfo 或 guidecard，如lineinfo\r\n类型为”compservice”	餐饮	infotype=table/savingcard/buycard，如table\r\n类型为”ticket”	门票	infotype=ticket/annualcard，如ticket\r\n类型为”hotel”	民宿	infotype=hotel/coupon，如hotel\r\n类型为”show”	演艺	infotype=show/meal，如	show\r\n类型其他可分类，以“|”进行分割，如info|新闻资讯|swzc",
    val linktype: Int?,// 内部链接信息infotype，0全部、1需要跳转、2只做为分类，可跳转
    val name: String?,//需要显示的图标名称
    val sort: Int?,
) : Item()
