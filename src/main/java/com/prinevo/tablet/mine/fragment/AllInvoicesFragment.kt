/*
 * Shows the signed-in user's invoice list and lets them request a new invoice through a popup
 * form. The view model is asked to reload the list on every resume, pull-to-refresh, retry and
 * successful save, and the `listBean` observer turns each reply into an empty, error or content
 * state. The popup reaches the view model through its three callbacks: two fetch orders for it and
 * one saves the form. The save result comes back through `invoiceUserModel`, whose observer closes
 * the popup and reloads the list.
 */
package com.prinevo.tablet.mine.fragment

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinevo.tablet.common.activity.WebViewActivity
import com.prinevo.tablet.common.fragment.XLazyLoadFragment
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.mine.R
import com.prinevo.tablet.mine.adapter.InvoicesListAdapter
import com.prinevo.tablet.mine.databinding.FragmentAllInvoicesBinding
import com.prinevo.tablet.mine.popup.InvoicesPopup
import com.prinevo.tablet.mine.viewmodel.AllInvoicesOneVM
import com.zjy.xbase.utils.ActivityUtils
import com.prinevo.tablet.common.model.InvoiceListBean

class AllInvoicesFragment: XLazyLoadFragment<FragmentAllInvoicesBinding>() {

    private val gson: Gson by lazy {
        GsonFactory.getSingletonGson()
    }
    /**
     * Replaced each time a popup opens, so the callbacks and the save-result observer always act
     * on the most recently created popup.
     */
    lateinit var invoicesPopup: InvoicesPopup

    private lateinit var invoicesListAdapter: InvoicesListAdapter

    private val allInvoicesVM: AllInvoicesOneVM by lazy {
        getViewModel(this,AllInvoicesOneVM::class.java)
    }

    /**
     * When true, a successful save shows the success toast and resets and dismisses the popup
     * before the list reloads.
     */
    private var isAdd=true

    /**
     * The resize is posted so it runs after the view has been laid out and its layout params
     * exist.
     */
    override fun lazyInitData() {
        binding.llParent.apply {
            post{
                val layoutParams = layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                setLayoutParams(layoutParams)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        showLoadingDialog()
        // Reloads on every resume, so the list is also refreshed after returning from the invoice
        // web page.
        allInvoicesVM.listInvoice(token,null)
    }

    override fun lazyInitObserver() {
        // The list loads as a single page, so load-more is switched off and `onLoadMore` below
        // does nothing.
        binding.refresh.setEnableLoadMore(false)

        // A status of "0" means the save succeeded and the list is fetched again; any other status
        // shows the server message and leaves the popup open.
        allInvoicesVM.invoiceUserModel.observe(this){
            hideLoadingDialog()
            if(it.status=="0"){
                if(isAdd){
                    ToastUtils.show("申请成功！")
                    invoicesPopup.setValue()
                    invoicesPopup.dismiss()
                }
                allInvoicesVM.listInvoice(token,null)
            }else{
                ToastUtils.show(it.message)
            }
        }

        // Every list reply ends the refresh animation, whatever its status.
        allInvoicesVM.listBean.observe(this){
            hideLoadingDialog()
            binding.refresh.finishRefresh()
            if (it.status=="0") {
                // For an empty list, no-more-data is also set; the refresh listener resets it
                // before the next request.
                if (it.data.isEmpty()) {
                    binding.slParent.showEmpty()
                    binding.refresh.finishRefreshWithNoMoreData()
                } else {
                    binding.slParent.showContent()
                    setAdapter(it)
                }
            } else {
                binding.slParent.showError()
            }
        }
    }

    override fun lazySetListener() {
        // Runs from the status layout's refresh action, for example after an error or empty state.
        binding.slParent.onRefresh {
            showLoadingDialog()
            allInvoicesVM.listInvoice(token,null)
        }
        binding.btnInvoice.setOnClickListener {
            showInvoicesPopup(null)
        }

        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshLayout.resetNoMoreData()
                showLoadingDialog()
                binding.refresh.resetNoMoreData()
                allInvoicesVM.listInvoice(token,null)
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })
    }




    /**
     * A non-null item fills the popup with that invoice; null opens a blank form, as the apply
     * button does.
     */
    private fun showInvoicesPopup(data: InvoiceListBean.Data?) {
        if(data!=null) {
            invoicesPopup = InvoicesPopup(
                requireContext(),
                data,
                token,
                {
                    // Orders are loaded only when the popup reports this exact label; other values
                    // passed to this callback are ignored.
                    if (it == "选择订单") {
                        allInvoicesVM.getListOrders(token, { listOrder ->
                            invoicesPopup.showPopup(listOrder)
                        })
                    }
                },
                {
                    // Same order request as above, but the result goes to `showNewPopup` instead
                    // of `showPopup`.
                    allInvoicesVM.getListOrders(token, { listOrder ->
                        invoicesPopup.showNewPopup(listOrder)
                    })
                },
                {
                    // Hands the form result to `saveOrUpdateInvoice`; the outcome arrives in the
                    // `invoiceUserModel` observer.
                    isAdd=true
                    showLoadingDialog()
                    allInvoicesVM.saveOrUpdateInvoice(it)
                }
            )
            // Each open builds a new popup, so it is destroyed on dismiss; it closes on an outside
            // touch or Back.
            CommonUtil.processXPopupBuilder(XPopup.Builder(requireContext()))
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(invoicesPopup).show()
        }else{
            // Builds the popup with the same callbacks as the branch above; only the data argument
            // differs.
            invoicesPopup = InvoicesPopup(
                requireContext(),
                null,
                token,
                {
                    if (it == "选择订单") {
                        allInvoicesVM.getListOrders(token, { listOrder ->
                            invoicesPopup.showPopup(listOrder)
                        })
                    }
                },
                {
                    allInvoicesVM.getListOrders(token, { listOrder ->
                        invoicesPopup.showNewPopup(listOrder)
                    })
                },
                {
                    isAdd=true
                    showLoadingDialog()
                    allInvoicesVM.saveOrUpdateInvoice(it)
                }
            )
            CommonUtil.processXPopupBuilder(XPopup.Builder(requireContext()))
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(invoicesPopup).show()
        }
    }

    override fun lazyInitFinished() {

    }

    
    private fun setAdapter(invoiceListBean: InvoiceListBean) {
        // Each reply creates a new adapter holding the whole list and swaps it in, rather than
        // appending to the old one.
        invoicesListAdapter=InvoicesListAdapter(requireContext(), invoiceListBean.data).apply {
            enableItemShowingAnim(false)
            // Tapping an item's view-invoice button opens its `invoiceUrl` in the in-app web view.
            setOnChildClickListener(R.id.tv_view_invoice){_,_,item,_ ->
                ActivityUtils.startActivity(WebViewActivity.createIntent(requireContext(),item.invoiceUrl))
            }
        }
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = invoicesListAdapter
        }

    }


}
