/*
 * Turns a feed item into a view-type code, then turns a code into a matching holder.
 * getItemViewType(item) joins the item's type and data.dataType into one key and maps it to an
 * ItemViewType constant. getViewHolder takes such a code and inflates the layout that belongs to
 * it. Neither function keeps state, so the two tables must stay in step: a new code needs a key in
 * one and a branch in the other.
 */
package com.garnevia.xajy.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnevia.xajy.Constants.ItemViewType
import com.garnevia.xajy.R
import com.garnevia.xajy.entity.HomePageRecommend

object RecyclerViewHelp {
    /**
     * Each layout is inflated with attachToRoot false, because RecyclerView adds holder views
     * itself. Any code not listed gets an EmptyViewHolder around an uninflated View.
     */
    fun getViewHolder(parent: ViewGroup, viewType: Int) :RecyclerView.ViewHolder{
        return when(viewType){
            ItemViewType.NAVIGATION_RECYCLERVIEW-> NavigationRvViewHolder(R.layout.item_navigation_recycler.inflate(parent))
            ItemViewType.ITEM_WARM_PROMPT-> WarmPromptViewHolder(R.layout.item_warm_prompt.inflate(parent))
            ItemViewType.ITEM_LATEST_NEWS-> LatestNewsViewHolder(R.layout.item_latest_news.inflate(parent))
            ItemViewType.ITEM_TITLE_STYLE_1-> TitleViewHeader(R.layout.item_title.inflate(parent))
            ItemViewType.ITEM_TITLE_STYLE_MORE-> TitleMoreViewHolder(R.layout.item_title_more.inflate(parent))
            ItemViewType.ITEM_BANNER-> BannerViewHolder(R.layout.item_banner.inflate(parent))
            ItemViewType.ITEM_LIST-> ListViewHolder(R.layout.item_list.inflate(parent))
            ItemViewType.ITEM_IMAGE_LIST-> ImageListViewHolder1(R.layout.item_image_list_1.inflate(parent))
            ItemViewType.ITEM_IMAGE_LIST_2-> ImageListViewHolder2(R.layout.item_image_list_2.inflate(parent))
            else-> EmptyViewHolder(View(parent.context))
        }
    }

    fun getItemViewType(type: String, dataType:String) :Int{
        // Keys are exact, case-sensitive strings with one space between the parts. For example,
        // type followCard with dataType FollowCard gives ITEM_LIST. Both the columnCardList key
        // and the banner key give ITEM_LATEST_NEWS, and any unlisted pair gives UNKNOWN.
        return when("$type $dataType"){
            "horizontalScrollCard HorizontalScrollCard"->ItemViewType.NAVIGATION_RECYCLERVIEW
            "specialSquareCardCollection ItemCollection"->ItemViewType.ITEM_WARM_PROMPT
            "columnCardList ItemCollection"->ItemViewType.ITEM_LATEST_NEWS
            "banner Banner"->ItemViewType.ITEM_LATEST_NEWS
            "banner3 Banner"->ItemViewType.ITEM_TITLE_STYLE_1  //标题区
            "videoSmallCard VideoBeanForClient"->ItemViewType.ITEM_TITLE_STYLE_MORE
            "briefCard TagBriefCard"->ItemViewType.ITEM_BANNER
            "followCard FollowCard"->ItemViewType.ITEM_LIST
            "informationCard InformationCard"->ItemViewType.ITEM_IMAGE_LIST
            "ugcSelectedCardCollection ItemCollection"->ItemViewType.ITEM_IMAGE_LIST_2
            else->{
                ItemViewType.UNKNOWN
            }

        }
    }

    fun getItemViewType(item: HomePageRecommend.Item) :Int{
        return getItemViewType(item.type,item.data.dataType)
    }

}
