/*
 * Hosts one NewShowQuestionFragment under a back title bar. Both the fragment and the title are
 * chosen by the types extra that createIntent puts into the intent.
 */
package com.prinevo.tablet.question.activity

import android.content.Context
import android.content.Intent
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.ext.initBackTitleBar
import com.prinevo.tablet.question.R
import com.prinevo.tablet.question.databinding.ActivityNewShowQuestionBinding
import com.prinevo.tablet.question.fragment.NewShowQuestionFragment

/**
 * The knowledge-point tree of the wrong-question book (types 0), favourites (1) or answer records (2).
 */
class NewShowQuestionActivity : XActivity<ActivityNewShowQuestionBinding>() {

    override fun initData() {
        val types = intent.getIntExtra(TYPES_KEY, 0)
        // getOrElse keeps an out-of-range types, such as 5 or -1, from throwing. Such a value gets
        // the third title, while the fragment still receives the raw value.
        initBackTitleBar(TITLES.getOrElse(types) { TITLES[2] })
        // After the activity is recreated, the fragment manager restores the earlier fragment into
        // flParent. Adding only when none is found there avoids stacking a second one.
        if (supportFragmentManager.findFragmentById(R.id.flParent) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.flParent, NewShowQuestionFragment.getInstance(types)).commit()
        }
    }

    override fun initObserver() {
    }

    override fun setListener() {
    }

    override fun initFinished() {
    }

    companion object {
        private const val TYPES_KEY = "TYPES_KEY"
        private val TITLES = listOf("错题本", "试题收藏", "答题记录")

        fun createIntent(context: Context, types: Int): Intent =
            Intent(context, NewShowQuestionActivity::class.java).putExtra(TYPES_KEY, types)
    }
}
