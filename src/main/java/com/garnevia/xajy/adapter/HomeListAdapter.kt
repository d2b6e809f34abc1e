/*
 * Backs a RecyclerView with a fixed list of home-page recommend items and leaves both the choice
 * of view type and the creation of holders to RecyclerViewHelp, so the two stay keyed to the same
 * type numbers. The item at a position goes to RecyclerViewHelp.getItemViewType, RecyclerView
 * hands that number back to onCreateViewHolder, and onBindViewHolder then dispatches on the
 * holder's concrete class.
 */
package com.garnevia.xajy.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnevia.xajy.entity.HomePageRecommend
import com.garnevia.xajy.fragment.HomeFragment
import com.garnevia.xajy.holder.BannerViewHolder
import com.garnevia.xajy.holder.ImageListViewHolder1
import com.garnevia.xajy.holder.ImageListViewHolder2
import com.garnevia.xajy.holder.LatestNewsViewHolder
import com.garnevia.xajy.holder.ListViewHolder
import com.garnevia.xajy.holder.NavigationRvViewHolder
import com.garnevia.xajy.holder.RecyclerViewHelp
import com.garnevia.xajy.holder.TitleMoreViewHolder
import com.garnevia.xajy.holder.TitleViewHeader
import com.garnevia.xajy.holder.WarmPromptViewHolder

class HomeListAdapter(val fragment: HomeFragment, val dataList: List<HomePageRecommend.Item>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The type is worked out from the item itself, not from its position, so reordering dataList
     * changes which holder a position gets.
     */
    override fun getItemViewType(position: Int): Int {
        return RecyclerViewHelp.getItemViewType(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecyclerViewHelp.getViewHolder(parent, viewType)

    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        // getViewHolder returns holders typed only as RecyclerView.ViewHolder, so the branch is
        // chosen by runtime class; else catches any holder class not listed here.
        when(holder){
            is NavigationRvViewHolder ->{

            }

            is WarmPromptViewHolder ->{

            }

            is LatestNewsViewHolder ->{

            }

            is TitleViewHeader ->{

            }

            is TitleMoreViewHolder ->{

            }

            is BannerViewHolder ->{

            }

            is ListViewHolder ->{

            }

            is ImageListViewHolder1 ->{

            }

            is ImageListViewHolder2 ->{

            }

            else ->{

            }
        }
    }
}
