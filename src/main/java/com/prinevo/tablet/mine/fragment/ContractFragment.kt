/*
 * Lists the classes the user has contracts for. On first show and on each pull-to-refresh it shows
 * a loading state and requests the list through listClassByContractRequest with ContractVM. It
 * then installs the result and switches the page to empty, content or error.
 */
package com.prinevo.tablet.mine.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.prinevo.tablet.common.fragment.XFragment
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.mine.adapter.ContractAdapter
import com.prinevo.tablet.mine.databinding.FragmentContractBinding
import com.prinevo.tablet.mine.viewmodel.ContractVM
import com.prinevo.tablet.mine.viewmodel.listClassByContractRequest
import com.zjy.xbase.utils.ThreadUtils

/**
 * 电子合同: the classes whose contracts the user has.
 */
@Route(path = ARouterConst.CONTRACT_FRAGMENT_FRAGMENT_URL)
@Suppress("DEPRECATION")
class ContractFragment : XFragment<FragmentContractBinding>() {
    private val contractVM by lazy { getViewModel(this, ContractVM::class.java) }

    override fun initData() {
        binding.rvContract.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initObserver() {
    }

    override fun setListener() {
        binding.slParent.onRefresh { getData() }
    }

    override fun initFinished() {
        getData()
    }

    private fun getData() {
        binding.slParent.showLoading(refresh = false)
        contractVM.fire({
            listClassByContractRequest(contractVM, token) {
                // The reply can arrive after the fragment is detached, when binding and
                // requireContext are no longer usable, so in that case the result is dropped.
                if (!isAdded) return@listClassByContractRequest
                // A new adapter is built on every load, so a refresh replaces the rows instead of
                // appending to them.
                binding.rvContract.adapter = ContractAdapter(requireContext(), it.data)
                if (it.data.isEmpty()) binding.slParent.showEmpty() else binding.slParent.showContent()
            }
        }, { ThreadUtils.runOnUiThread { if (isAdded) binding.slParent.showError() } })
    }
}
