/*
 * Checks the table that turns a home item's type and data type into a view type, and the holder
 * that each view type inflates. It also checks that `HomeListAdapter` hands both lookups over to
 * `RecyclerViewHelp`. The unknown view type -1 maps to `EmptyViewHolder`.
 */
package com.garnevia.xajy.holder

import android.widget.FrameLayout
import com.garnevia.xajy.adapter.HomeListAdapter
import com.garnevia.xajy.entity.HomePageRecommend
import com.garnevia.xajy.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecyclerViewHelpTest {
    /**
     * Serves only as the parent for inflating holders; it is never attached to a window.
     */
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    private fun item(type: String, dataType: String) = HomePageRecommend.Item(type, HomePageRecommend.Data(dataType))

    @Test
    fun typeAndDataTypeMapToViewTypesAndUnknownToMinusOne() {
        // Both fields must match. "banner" with "Banner" gives 2, "banner" with "FollowCard" gives
        // -1, and two different types ("columnCardList" and "banner") share view type 2.
        val cases = mapOf(
            item("horizontalScrollCard", "HorizontalScrollCard") to 0,
            item("specialSquareCardCollection", "ItemCollection") to 1,
            item("columnCardList", "ItemCollection") to 2,
            item("banner", "Banner") to 2,
            item("banner3", "Banner") to 3,
            item("videoSmallCard", "VideoBeanForClient") to 4,
            item("briefCard", "TagBriefCard") to 5,
            item("followCard", "FollowCard") to 6,
            item("informationCard", "InformationCard") to 7,
            item("ugcSelectedCardCollection", "ItemCollection") to 8,
            item("banner", "FollowCard") to -1,
            item("", "") to -1,
        )
        // The failure message prints the item, so the failing pair can be told apart.
        cases.forEach { (item, viewType) -> assertEquals("$item", viewType, RecyclerViewHelp.getItemViewType(item)) }
    }

    @Test
    fun viewTypesInflateTheirHoldersWithTheirViews() {
        // Each lookup casts the holder to the class expected for its view type and collects the
        // views it should have bound. A wrong class fails the cast, and an unbound view fails
        // `assertNotNull`.
        val views: Map<Int, (Any) -> List<Any?>> = mapOf(
            0 to { h -> (h as NavigationRvViewHolder).let { listOf(it.recyclerView, it.relativeLayout, it.mainLine) } },
            1 to { h -> listOf((h as WarmPromptViewHolder).textBannerView) },
            2 to { h -> listOf((h as LatestNewsViewHolder).textBannerView) },
            3 to { h -> listOf((h as TitleViewHeader).titleTextView) },
            4 to { h -> (h as TitleMoreViewHolder).let { listOf(it.titleTextView, it.moreImageView) } },
            5 to { h -> listOf((h as BannerViewHolder).bannerView) },
            6 to { h -> listOf((h as ListViewHolder).recyclerView) },
            7 to { h -> listOf((h as ImageListViewHolder1).itemView) },
            8 to { h -> listOf((h as ImageListViewHolder2).itemView) },
        )
        views.forEach { (viewType, lookups) -> lookups(RecyclerViewHelp.getViewHolder(parent, viewType)).forEach { assertNotNull("$viewType", it) } }
        assertTrue(RecyclerViewHelp.getViewHolder(parent, -1) is EmptyViewHolder)
    }

    @Test
    fun homeListAdapterCountsTypesAndCreatesItsRows() {
        // One known item and one unknown item give two rows, the unknown one still counted.
        val adapter = HomeListAdapter(HomeFragment(), listOf(item("briefCard", "TagBriefCard"), item("unknown", "Unknown")))
        assertEquals(2, adapter.itemCount)
        assertEquals(listOf(5, -1), listOf(adapter.getItemViewType(0), adapter.getItemViewType(1)))
        assertTrue(adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)) is BannerViewHolder)
        // The unknown row gets an `EmptyViewHolder` instead of failing.
        assertTrue(adapter.onCreateViewHolder(parent, adapter.getItemViewType(1)) is EmptyViewHolder)
    }
}
