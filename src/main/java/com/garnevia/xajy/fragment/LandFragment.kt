/*
 * Shows the fragment_land layout with the shared base view model and does no setup of its own in
 * initView.
 */
package com.garnevia.xajy.fragment

import android.os.Bundle
import com.garnevia.xajy.R
import com.garnevia.xajy.base.BaseVMFragment
import com.garnevia.xajy.base.BaseVMViewModel
import com.garnevia.xajy.databinding.FragmentLandBinding

class LandFragment : BaseVMFragment<BaseVMViewModel, FragmentLandBinding>() {
    override fun getLayoutRes(): Int = R.layout.fragment_land
    override fun initView(savedInstanceState: Bundle?) {}
}
