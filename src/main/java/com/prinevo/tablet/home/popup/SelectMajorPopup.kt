/*
 * Builds its grid of choices in onCreate from the given list. The type passed in comes back
 * unchanged with each pick, so one callback can serve both levels.
 */
package com.prinevo.tablet.home.popup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.lxj.xpopup.core.AttachPopupView
import com.prinevo.tablet.home.R
import com.prinevo.tablet.home.bean.MajorBean

/**
 * The majors (type 1) or sub-majors (type 2) to choose from, under its anchor and [width] wide; a choice
 * is reported with its name, id and the type, then the popup closes.
 */
@SuppressLint("ViewConstructor")
class SelectMajorPopup(
    context: Context,
    private val data: List<MajorBean>,
    private val width: Int,
    private val type: Int,
    private val onSelect: (name: String, id: String, type: Int) -> Unit
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_select_major

    /**
     * Together with minimumWidth below, this caps the popup at width and keeps the list from being
     * narrower.
     */
    override fun getMaxWidth(): Int = width

    override fun onCreate() {
        findViewById<RecyclerView>(R.id.rvMajor).apply {
            minimumWidth = width
            // Four columns: ten choices fill rows of 4, 4 and 2.
            layoutManager = GridLayoutManager(context, 4)
            adapter = object : RcvSingleAdapter<MajorBean>(context, R.layout.item_select_major, data) {
                override fun onBindView(holder: RcvHolder, itemData: MajorBean, position: Int) {
                    // Only the name is shown; the id travels with the item to the click listener.
                    holder.findView<TextView>(R.id.tvTitle).text = itemData.name
                }
            }.apply {
                setOnItemClickListener { _, item, _ ->
                    onSelect(item.name, item.id, type)
                    dismiss()
                }
            }
        }
    }
}
