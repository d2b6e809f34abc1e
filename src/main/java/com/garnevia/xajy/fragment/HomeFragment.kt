/*
 * Builds the home screen, which has a list of index sections, an image banner and a collapsing app
 * bar. In initView, an observer is attached to the view model's ordered index list, and then the
 * view model is asked for that list. For every entry it receives, the observer requests that
 * entry's content by type and resource id. setBanner gives the RecyclerView its layout manager and
 * fills the banner with a fixed set of image URLs. An app bar listener is added in initView and
 * removed in onDestroyView. It shows or hides the toolbar title and uses titleFlag to carry state
 * from one callback to the next.
 */
package com.garnevia.xajy.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.bgabanner.BGABanner
import com.google.android.material.appbar.AppBarLayout
import com.garnevia.xajy.R
import com.garnevia.xajy.adapter.HomeListAdapter
import com.garnevia.xajy.base.BaseVMFragment
import com.garnevia.xajy.bean.IndexItem
import com.garnevia.xajy.databinding.FragmentHomeBinding
import com.garnevia.xajy.utils.GlideUtils
import com.garnevia.xajy.view.AppBarStateListener
import com.garnevia.xajy.viewmodels.HomeViewModel

class HomeFragment : BaseVMFragment<HomeViewModel, FragmentHomeBinding>() {
    private var adapter: HomeListAdapter? = null
    /**
     * Set to true when the app bar reports state 1. State 2 acts only while this is true.
     */
    private var titleFlag = false
    override fun getLayoutRes(): Int = R.layout.fragment_home

    override fun initView(savedInstanceState: Bundle?) {
        // Each time the list is emitted, getIndex is called once per item. A list of 4 items
        // starts 4 requests, and an empty list starts none.
        mViewModel.orderIndexList.observe(this, Observer<List<IndexItem>> { list ->
            list.forEach {
                mViewModel.getIndex(it.type, it.resourceid)
            }
        })
        // Starts the request whose result reaches the observer registered just above.
        mViewModel.getIndexOrder()
        setBanner()
        // The same listener instance is removed in onDestroyView, so each add has a matching
        // remove.
        requireView().findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(onOffsetChangedListener)
    }


    private fun setBanner() {
        val linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        val data = ArrayList<String>()
        data.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2F2c.zol-img.com.cn%2Fproduct%2F124_500x2000%2F748%2FceZOdKgDAFsq2.jpg&refer=http%3A%2F%2F2c.zol-img.com.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1620889866&t=3eabb070325728d42c414cf226956881")
        data.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2F2c.zol-img.com.cn%2Fproduct%2F124_500x2000%2F748%2FceZOdKgDAFsq2.jpg&refer=http%3A%2F%2F2c.zol-img.com.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1620889866&t=3eabb070325728d42c414cf226956881")
        data.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2F2c.zol-img.com.cn%2Fproduct%2F124_500x2000%2F748%2FceZOdKgDAFsq2.jpg&refer=http%3A%2F%2F2c.zol-img.com.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1620889866&t=3eabb070325728d42c414cf226956881")
        // Auto-play is enabled only when there is more than one image. With the 3 entries above,
        // it plays.
        requireView().findViewById<BGABanner>(R.id.bannerMainAlpha).setAutoPlayAble(data.size > 1)
        // Each page's model is cast to String and its item view to ImageView. Data of any other
        // type would throw a ClassCastException here.
        requireView().findViewById<BGABanner>(R.id.bannerMainAlpha).setAdapter(BGABanner.Adapter<View, Any?> { banner, itemView, model, position ->
            GlideUtils.loadImage(requireActivity(), model as String, itemView as ImageView)
        })
        // The second argument is null, so no second list is given alongside the images.
        requireView().findViewById<BGABanner>(R.id.bannerMainAlpha).setData(data, null)
    }

    // Shows or hides the toolbar title depending on the app bar state
    private val onOffsetChangedListener = object : AppBarStateListener() {
        // Example sequence: state 1 hides the title and sets titleFlag, state 2 then keeps it
        // hidden, and state 3 makes it visible again. If state 2 arrives before any state 1,
        // nothing changes.
        override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int) {
            when (state) {
                1 -> {
                    requireView().findViewById<TextView>(R.id.toolBarTv).visibility = View.INVISIBLE
                    titleFlag = true
                }
                2 -> {
                    if (titleFlag) {
                        requireView().findViewById<TextView>(R.id.toolBarTv).visibility = View.INVISIBLE
                        titleFlag = true
                    }
                }
                3 -> {
                    if (requireView().findViewById<TextView>(R.id.toolBarTv).visibility == View.INVISIBLE) {
                        requireView().findViewById<TextView>(R.id.toolBarTv).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener that initView attached to the app bar.
        requireView().findViewById<AppBarLayout>(R.id.appbar).removeOnOffsetChangedListener(onOffsetChangedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
