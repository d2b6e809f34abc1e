/*
 * Shows the fragment_mine layout with the shared base view model and does no setup of its own in
 * initView.
 */
package com.garnevia.xajy.fragment

import android.os.Bundle
import com.garnevia.xajy.R
import com.garnevia.xajy.base.BaseVMFragment
import com.garnevia.xajy.base.BaseVMViewModel
import com.garnevia.xajy.databinding.FragmentMineBinding

class MineFragment : BaseVMFragment<BaseVMViewModel, FragmentMineBinding>() {
    override fun getLayoutRes(): Int = R.layout.fragment_mine
    override fun initView(savedInstanceState: Bundle?) {}
}
