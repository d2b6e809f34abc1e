/*
 * Open, empty base type; BannerItem extends it so items share one supertype.
 */
package com.garnevia.xajy.bean

open class Item
