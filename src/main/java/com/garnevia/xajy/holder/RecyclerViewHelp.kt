package com.garnevia.xajy.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnevia.xajy.R
import com.garnevia.xajy.entity.HomePageRecommend

object RecyclerViewHelp {
    /**
     * Turns codes from getItemViewType into holders; any other code, including -1, gets an
     * EmptyViewHolder.
     */
    fun getViewHolder(parent: ViewGroup, viewType: Int) :RecyclerView.ViewHolder{
        return when(viewType){
            0-> NavigationRvViewHolder(R.layout.item_navigation_recycler.inflate(parent))
            1-> WarmPromptViewHolder(R.layout.item_warm_prompt.inflate(parent))
            2-> LatestNewsViewHolder(R.layout.item_latest_news.inflate(parent))
            3-> TitleViewHeader(R.layout.item_title.inflate(parent))
            4-> TitleMoreViewHolder(R.layout.item_title_more.inflate(parent))
            5-> BannerViewHolder(R.layout.item_banner.inflate(parent))
            6-> ListViewHolder(R.layout.item_list.inflate(parent))
            7-> ImageListViewHolder1(R.layout.item_image_list_1.inflate(parent))
            8-> ImageListViewHolder2(R.layout.item_image_list_2.inflate(parent))
            else-> EmptyViewHolder(View(parent.context))
        }
    }

    /**
     * Matches type and dataType joined by one space, and returns -1 when nothing matches. For
     * example, "briefCard" with "TagBriefCard" gives 5.
     */
    fun getItemViewType(type: String, dataType:String) :Int{
        return when("$type $dataType"){
            "horizontalScrollCard HorizontalScrollCard"->0
            "specialSquareCardCollection ItemCollection"->1
            "columnCardList ItemCollection"->2
            "banner Banner"->2
            "banner3 Banner"->3  //标题区
            "videoSmallCard VideoBeanForClient"->4
            "briefCard TagBriefCard"->5
            "followCard FollowCard"->6
            "informationCard InformationCard"->7
            "ugcSelectedCardCollection ItemCollection"->8
            else->{
                -1
            }

        }
    }

    /**
     * Applies the same lookup to a feed item, so its codes line up with getViewHolder.
     */
    fun getItemViewType(item: HomePageRecommend.Item) :Int{
        return getItemViewType(item.type,item.data.dataType)
    }

}
