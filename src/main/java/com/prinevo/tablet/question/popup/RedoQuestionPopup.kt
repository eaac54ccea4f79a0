/*
 * Offers a grid of page numbers so the user can pick a page and then choose to redo or not redo
 * from it. setData fills the list with 1 through data.page, preselects data.pageNum (or page 1
 * when pageNum is 0 or less) and stores the data in LiveData. onCreate builds the grid and
 * observes that LiveData to size the list once it is laid out. Tapping a cell updates
 * selectPosition, and each action button passes it to OnItemClickListener and then dismisses.
 */
package com.prinevo.tablet.question.popup

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.lxj.xpopup.core.CenterPopupView
import com.prinevo.tablet.common.model.BankByItemTypeCountModel
import com.prinevo.tablet.question.R
import com.prinevo.tablet.question.adapter.SetCountRecordAdapter
import com.zjy.xbase.utils.ConvertUtils
import com.zjy.xbase.utils.DeviceUtils
import com.zjy.xbase.utils.ScreenUtils

class RedoQuestionPopup(
    context: Context,
    private val onItemClickListener: OnItemClickListener
) : CenterPopupView(context) {

    private val tvRedo: TextView by lazy { findViewById(R.id.tv_redo) }

    private val tvNoRedo: TextView by lazy { findViewById(R.id.tv_no_redo) }

    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }

    /**
     * Holds the selected page number itself, starting at 1, not an adapter index.
     */
    private var selectPosition = 1

    override fun getImplLayoutId(): Int {
        return R.layout.popup_redo_question
    }

    private val list: ObservableArrayList<Int> = ObservableArrayList()

    private val countModelData: MutableLiveData<BankByItemTypeCountModel.Data> = MutableLiveData()

    private val listeningAdapter: SetCountRecordAdapter by lazy {
        SetCountRecordAdapter(list).apply {
            // Because the list holds 1..page in order, list[position] equals position + 1, so
            // tapping the third cell selects page 3.
            setOnItemClickListener { adapter, view, position ->
                selectPosition = list[position]
                setSelect(list[position])
            }
        }
    }

    /**
     * Can run before the popup is shown: the LiveData keeps the value, and the observer added in
     * onCreate receives it. When data.page is 0 or less, the list is cleared and nothing else
     * changes. Example: page 4 and pageNum 0 give the list [1, 2, 3, 4] with page 1 selected.
     */
    fun setData(data: BankByItemTypeCountModel.Data) {
        countModelData.value = data
        list.clear()
        if (data.page > 0) {
            for (i in 1..data.page) {
                list.add(i)
            }
            listeningAdapter.submitList(list)
            if (data.pageNum > 0) {
                listeningAdapter.setSelect(data.pageNum)
                selectPosition = data.pageNum
            } else {
                listeningAdapter.setSelect(1)
                selectPosition = 1
            }
            // setGoOn receives the raw pageNum, including values of 0 or less.
            listeningAdapter.setGoOn(data.pageNum)
        }
    }

    override fun onCreate() {
        super.onCreate()
        recyclerView.apply {
            // spanCount is 5 in every branch; only the item spacing differs, 20dp on tablets and
            // 10dp otherwise.
            val spanCount = if (DeviceUtils.isTablet()) {
                if (ScreenUtils.isPortrait()) {
                    5
                } else {
                    5
                }
            } else {
                5
            }
            layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
            addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    ConvertUtils.dp2px(
                        if (DeviceUtils.isTablet()) 20f else 10f
                    ), false
                )
            )
            adapter = listeningAdapter
            this.itemAnimator = null
        }

        tvRedo.setOnClickListener {
            onItemClickListener.onRedoItemClick(selectPosition)
            dismiss()
        }

        tvNoRedo.setOnClickListener {
            onItemClickListener.onNoRedoItemClick(selectPosition)
            dismiss()
        }

        countModelData.observe(this) { data ->
            recyclerView.post {
                recyclerView.apply {
                    val layoutParams = layoutParams
                    // More than 25 pages, which is over five rows at five columns, caps the height
                    // at 270dp and scrolls to index pageNum - 1 so the preselected page is
                    // visible; otherwise the list wraps its content.
                    if (data.page > 25) {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = ConvertUtils.dp2px(270f)
                        if (data.pageNum > 0) {
                            scrollToPosition(data.pageNum - 1)
                        }
                    } else {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    this.layoutParams = layoutParams
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onRedoItemClick(selectPosition: Int)
        fun onNoRedoItemClick(selectPosition: Int)
    }
}
