/*
 * Shows the user's invoice list and lets them apply for, modify, revoke or view invoices. Every
 * list load calls AllInvoicesVM.listInvoice(token, 1), and its result in listBean switches the
 * status layout between empty, content and error views and rebuilds the adapter. Resume, the
 * status layout's retry and pull-to-refresh all start such a load. Apply and modify open an
 * InvoicesPopup whose callbacks fetch orders into the popup and submit saveOrUpdateInvoice, while
 * revoke submits straight from a row. The save result in invoiceUserModel reloads page 1 on
 * success, and isAdd, set just before each save, decides whether to toast and dismiss the popup.
 */
package com.prinevo.tablet.mine.fragment

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.prinevo.tablet.mine.viewmodel.AllInvoicesVM
import com.zjy.xbase.utils.ActivityUtils

class AllInvoicesFragmentSA : XLazyLoadFragment<FragmentAllInvoicesBinding>() {

    /**
     * Assigned a new instance in setAdapter on every non-empty successful load, so it exists only
     * after the first such result.
     */
    private lateinit var invoicesListAdapter: InvoicesListAdapter

    private val allInvoicesVM: AllInvoicesVM by lazy { getViewModel(this, AllInvoicesVM::class.java) }

    /**
     * Reassigned on every popup open; the popup callbacks read this field, so they reach the most
     * recently created popup.
     */
    lateinit var invoicesPopup: InvoicesPopup

    // true while the pending save comes from the application popup, false for a revoke
    private var isAdd = true

    /**
     * Posted so the size change applies after the view is attached and laid out, making llParent
     * fill its parent.
     */
    override fun lazyInitData() {
        binding.llParent.apply {
            post {
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    override fun lazyInitObserver() {
        // Load-more stays off, so only page 1 is ever requested and onLoadMore below does nothing.
        binding.refresh.setEnableLoadMore(false)
        allInvoicesVM.invoiceUserModel.observe(this) {
            hideLoadingDialog()
            // A status of "0" is treated as success.
            if (it.status == "0") {
                if (isAdd) {
                    ToastUtils.show("申请成功！")
                    invoicesPopup.dismiss()
                }
                // Reloads after both an application and a revoke so the rows show the new state;
                // the listBean observer handles the result.
                allInvoicesVM.listInvoice(token,1)
            } else {
                ToastUtils.show(it.message)
            }
        }
        allInvoicesVM.listBean.observe(this) {
            hideLoadingDialog()
            // Ends the pull-to-refresh animation whatever the outcome, including errors.
            binding.refresh.finishRefresh()
            if (it.status == "0") {
                if (it.data.isEmpty()) {
                    binding.slParent.showEmpty()
                    // Marks the list as having no more data, which the refresh listener resets
                    // before the next load.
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
            allInvoicesVM.listInvoice(token,1)
        }
        binding.btnInvoice.setOnClickListener {
            showInvoicesPopup(null)
        }
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshLayout.resetNoMoreData()
                showLoadingDialog()
                binding.refresh.resetNoMoreData()
                allInvoicesVM.listInvoice(token,1)
            }

        })
    }

    /**
     * A null data opens a blank application; a row's data prefills the popup for modifying it.
     * Both branches build the same callbacks: the first loads orders into showPopup only for the
     * one literal item it compares, the second always loads orders into showNewPopup, and the
     * third submits the popup's bean as an application.
     */
    private fun showInvoicesPopup(data: InvoiceListBean.Data?) {
        if (data != null) {
            invoicesPopup = InvoicesPopup(requireContext(), data, token, {
                if (it == "选择订单") {
                    allInvoicesVM.getListOrders(token, {
                        invoicesPopup.showPopup(it)
                    })
                }
            }, {
                allInvoicesVM.getListOrders(token, {
                    invoicesPopup.showNewPopup(it)
                })
            }, {
                isAdd = true
                showLoadingDialog()
                allInvoicesVM.saveOrUpdateInvoice(it)
            }
            )


            // The popup is destroyed on dismiss, which is why a new InvoicesPopup is created for
            // each open.
            CommonUtil.processXPopupBuilder(XPopup.Builder(requireContext())).isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(invoicesPopup)
                .show()
        } else {
            invoicesPopup = InvoicesPopup(requireContext(), null, token, { item ->
                if (item == "选择订单") {
                    allInvoicesVM.getListOrders(token, {
                        invoicesPopup.showPopup(it)
                    })
                }
            }, {
                allInvoicesVM.getListOrders(token, {
                    invoicesPopup.showNewPopup(it)
                })
            }, {
                isAdd = true
                showLoadingDialog()
                allInvoicesVM.saveOrUpdateInvoice(it)
            }
            )


            CommonUtil.processXPopupBuilder(XPopup.Builder(requireContext())).isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(invoicesPopup)
                .show()
        }
    }

    /**
     * Rebuilds the adapter from scratch for each result and binds row button clicks to revoke,
     * modify and view actions.
     */
    private fun setAdapter(invoiceListBean: InvoiceListBean) {

        invoicesListAdapter = InvoicesListAdapter(requireContext(), invoiceListBean.data)
            .apply {
                enableItemShowingAnim(false)
            }
        invoicesListAdapter.setOnChildClickListener(R.id.tv_revoke) { _, _, data, _ ->
            showLoadingDialog()
            // The revoke request is rebuilt from the row's own fields plus the current token.
            val bean = AddInvoiceBean(
                data.userBuyCourseId,
                data.courseName,
                data.ordersId,
                data.ordersNo,
                data.courseImg,
                data.invoicePrice.toDouble(),
                token,
                data.invoiceType,
                data.invoiceRise.toString(),
                data.invoicePayTaxesNumber,
                data.id,
                1
            )
            // Set false so a successful revoke neither toasts nor dismisses a popup that may not
            // be showing.
            isAdd = false
            allInvoicesVM.saveOrUpdateInvoice(bean)
        }
        invoicesListAdapter.setOnChildClickListener(R.id.tv_modify) { _, _, data, _ ->
            showInvoicesPopup(data)
        }
        // Opens the row's invoiceUrl in the in-app web view.
        invoicesListAdapter.setOnChildClickListener(R.id.tv_view_invoice) { _, _, data, _ ->
            ActivityUtils.startActivity(
                WebViewActivity.createIntent(
                    requireContext(),
                    data.invoiceUrl
                )
            )
        }
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = invoicesListAdapter
        }
    }

    override fun lazyInitFinished() {

    }


    /**
     * Reloads on every resume, so coming back from the web view refreshes the list; the listBean
     * observer hides this dialog.
     */
    override fun onResume() {
        super.onResume()
        showLoadingDialog()
        allInvoicesVM.listInvoice(token,1)
    }
}
