package com.prinevo.tablet.question.adapter

import android.content.Context
import android.widget.TextView
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.model.ListSignInModel
import com.prinevo.tablet.question.R

/**
 * The sign-in feed of the daily check-in: who signed in, when, their line and the likes (ivPraise
 * is selected when the user liked the row).
 */
class SignInListAdapter(
    context: Context,
    datas: MutableList<ListSignInModel.Data>
) : RcvSingleAdapter<ListSignInModel.Data>(context, R.layout.item_sign_in_list, datas) {

    override fun onBindView(holder: RcvHolder, itemData: ListSignInModel.Data, position: Int) {
        holder.setTvText(R.id.tvNickName, itemData.nickname)
        holder.setTvText(R.id.tvTime, itemData.signDate)
        holder.setTvText(R.id.tvContent, itemData.content)
        holder.findView<TextView>(R.id.ivPraise).apply {
            text = "赞 ${itemData.likeCount}"
            isSelected = itemData.isLike == 1
        }
    }
}
