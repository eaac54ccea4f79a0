/*
 * Shows the user's invoices in a pull-to-refresh list and lets them apply for, edit or revoke one.
 * Every load calls listInvoice with the token and 0, and the listBean observer switches the state
 * layout between empty, content and error, then rebuilds the adapter. Applying, editing and
 * revoking all go through saveOrUpdateInvoice. The isAdd flag, set just before each save, tells
 * the invoiceUserModel observer whether to toast and dismiss the popup before it reloads the list.
 * A loading dialog is shown before each request and hidden by whichever observer gets the reply.
 */
package com.prinevo.tablet.mine.fragment

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinevo.tablet.common.activity.WebViewActivity
import com.prinevo.tablet.common.bean.AddInvoiceBean
import com.prinevo.tablet.common.fragment.XLazyLoadFragment
import com.prinevo.tablet.common.model.InvoiceListBean
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.mine.R
import com.prinevo.tablet.mine.adapter.InvoicesListAdapter
import com.prinevo.tablet.mine.databinding.FragmentAllInvoicesBinding
import com.prinevo.tablet.mine.popup.InvoicesPopup
import com.prinevo.tablet.mine.viewmodel.AllInvoicesSAVM
import com.zjy.xbase.utils.ActivityUtils

class AllInvoicesFragmentEr : XLazyLoadFragment<FragmentAllInvoicesBinding>() {

    private val allInvoicesVM by lazy {
        getViewModel(this, AllInvoicesSAVM::class.java)
    }

    private lateinit var invoicesListAdapter: InvoicesListAdapter

    /**
     * Holds the most recently opened popup. The order callbacks and the success observer read this
     * field, not the instance they were created with, so opening a new popup changes what they act
     * on.
     */
    lateinit var invoicesPopup: InvoicesPopup
    override fun lazyInitData() {
        // Posted so it runs once the view is attached and has layout params. The params are
        // assigned back so the new size is applied.
        binding.llParent.post {
            binding.llParent.run {
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including a return from the invoice web view.
        showLoadingDialog()
        allInvoicesVM.listInvoice(token, 0)
    }

    override fun lazyInitObserver() {
        // Load-more stays off because each request passes 0 and the reply replaces the whole list.
        binding.refresh.setEnableLoadMore(false)
        allInvoicesVM.invoiceUserModel.observe(this) {
            hideLoadingDialog()
            if (it.status == "0") {
                // True after a popup submit and false after a revoke. A revoke only reloads the
                // list, with no toast and no dismiss.
                if (isAdd) {
                    ToastUtils.show("申请成功！")
                    invoicesPopup.dismiss()
                }
                allInvoicesVM.listInvoice(token, 0)
            } else {
                ToastUtils.show(it.message)
            }
        }
        allInvoicesVM.listBean.observe(this) {
            hideLoadingDialog()
            // Called before the status check so the refresh header stops even when the reply is an
            // error.
            binding.refresh.finishRefresh()
            if (it.status == "0") {
                if (it.data.isEmpty()) {
                    binding.slParent.showEmpty()
                    // An empty reply also marks the refresh layout as having no more data; the
                    // pull-to-refresh handler clears that state again.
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
        binding.slParent.onRefresh {
            showLoadingDialog()
            allInvoicesVM.listInvoice(token, 0)
        }
        //申请发票
        binding.btnInvoice.setOnClickListener {
            showInvoicesPopup(null)
        }
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            // Left empty since load-more is disabled in lazyInitObserver.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clears the no-more-data state left by an earlier empty reply before reloading.
                refreshLayout.resetNoMoreData()
                showLoadingDialog()
                binding.refresh.resetNoMoreData()
                allInvoicesVM.listInvoice(token, 0)
            }
        })
    }


    /**
     * A null argument opens a blank application, and a non-null one opens the popup prefilled with
     * that invoice. The two branches differ only in the data passed to InvoicesPopup.
     */
    private fun showInvoicesPopup(data: InvoiceListBean.Data?) {
        if (data != null) {
            invoicesPopup = InvoicesPopup(requireContext(), data, token,
                onClickListener = {
                    if (it == "选择订单") {
                        allInvoicesVM.getListOrders(token, { list ->
                            invoicesPopup.showPopup(list)
                        })
                    }
                },
                onNewClickListener = {
                    allInvoicesVM.getListOrders(token, { list ->
                        invoicesPopup.showNewPopup(list)
                    })
                },
                addOnClickListener = {
                    isAdd = true
                    showLoadingDialog()
                    allInvoicesVM.saveOrUpdateInvoice(it)
                })
            CommonUtil.processXPopupBuilder(XPopup.Builder(requireContext()))
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(
                    invoicesPopup
                ).show()
        } else {
            invoicesPopup = InvoicesPopup(requireContext(), null, token,
                onClickListener = {
                    if (it == "选择订单") {
                        allInvoicesVM.getListOrders(token, { list ->
                            invoicesPopup.showPopup(list)
                        })
                    }
                },
                onNewClickListener = {
                    allInvoicesVM.getListOrders(token, { list ->
                        invoicesPopup.showNewPopup(list)
                    })
                },
                addOnClickListener = {
                    isAdd = true
                    showLoadingDialog()
                    allInvoicesVM.saveOrUpdateInvoice(it)
                })
            CommonUtil.processXPopupBuilder(XPopup.Builder(requireContext()))
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(
                    invoicesPopup
                ).show()
        }


    }

    /**
     * Defaults to true and is reassigned right before each saveOrUpdateInvoice call.
     */
    private var isAdd = true
    private fun setAdapter(invoiceListBean: InvoiceListBean) {
        // A fresh adapter is built for every reply, so the three child listeners below are
        // attached again each time.
        invoicesListAdapter = InvoicesListAdapter(requireContext(), invoiceListBean.data)
        invoicesListAdapter.enableItemShowingAnim(false)
        invoicesListAdapter.setOnChildClickListener(R.id.tv_revoke) { _, _, data, _ ->
            showLoadingDialog()
            val addInvoiceBean = AddInvoiceBean(
                data.userBuyCourseId, data.courseName, data.ordersId, data.ordersNo, data.courseImg,
                data.invoicePrice.toDouble(), token, data.invoiceType, data.invoiceRise.toString(),
                data.invoicePayTaxesNumber, data.id, 1
            )
            isAdd = false
            allInvoicesVM.saveOrUpdateInvoice(addInvoiceBean)
        }
        // Edit opens the same popup as apply, prefilled with this row.
        invoicesListAdapter.setOnChildClickListener(R.id.tv_modify) { _, _, data, _ ->
            showInvoicesPopup(data)
        }
        // Opens the row's invoiceUrl in the app's web view.
        invoicesListAdapter.setOnChildClickListener(R.id.tv_view_invoice) { _, _, data, _ ->
            ActivityUtils.startActivity(WebViewActivity.createIntent(requireContext(), data.invoiceUrl))
        }
        binding.rvList.run {
            // The layout manager is replaced together with the adapter, so the list returns to the
            // top after each reload.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = invoicesListAdapter
        }
    }

    /**
     * Left empty; loading starts in onResume rather than in the lazy hooks.
     */
    override fun lazyInitFinished() {

    }

}
