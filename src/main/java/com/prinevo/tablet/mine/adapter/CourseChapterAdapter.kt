/*
 * Binds chapter rows that open to show their sections in a nested list. A section tap is passed up
 * to startPlay with both the chapter and section positions.
 */
package com.prinevo.tablet.mine.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.model.CourseChapterListModel
import com.prinevo.tablet.common.model.CourseSectionListModel
import com.prinevo.tablet.mine.R

/**
 * 课程章节: a chapter row (llChapterParent) and, while it is open, its sections in rvSection.
 * startPlay gets the chapter position, the chapter, the section and the section position.
 */
class CourseChapterAdapter(
    context: Context,
    datas: MutableList<CourseChapterListModel.Data>,
    private val startPlay: (Int, CourseChapterListModel.Data, CourseSectionListModel.Data, Int) -> Unit
) : RcvSingleAdapter<CourseChapterListModel.Data>(context, R.layout.item_course_chapter, datas) {

    override fun onBindView(holder: RcvHolder, itemData: CourseChapterListModel.Data, position: Int) {
        holder.findView<TextView>(R.id.tvChapterName).text = itemData.courseChapterName
        // The indicator and the section visibility follow isOpen at bind time; a changed isOpen
        // shows only once the row is bound again.
        holder.findView<TextView>(R.id.tvIndicator).text = if (itemData.isOpen) "收起" else "展开"
        holder.findView<RecyclerView>(R.id.rvSection).apply {
            visibility = if (itemData.isOpen) View.VISIBLE else View.GONE
            // The layout manager is made once per row view and kept when the view is recycled.
            if (layoutManager == null) layoutManager = LinearLayoutManager(context)
            // A new section adapter is set on every bind, over the chapter's own section list.
            // layoutPosition is read at tap time, giving the chapter's current row.
            adapter = ChapterSectionAdapter(context, itemData.courseSectionListDatas) { section, sectionPos ->
                startPlay(holder.layoutPosition, itemData, section, sectionPos)
            }
        }
    }
}
