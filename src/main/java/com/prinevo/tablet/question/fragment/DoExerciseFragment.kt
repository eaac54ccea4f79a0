/*
 * Shows the exercise questions held in DoExerciseFragmentVM in a horizontal ViewPager2 and records
 * the learner's answers, favourites and video watch time. Page changes drive the saving: the first
 * selection snapshots every already-answered question into listSaveUpdateBean through setData, and
 * each later move calls saveUpdate for the page just left, which sends only answers that differ
 * from what is recorded. A one-second Timer counts playing seconds into the view model, and
 * addFlow reports and zeroes them; a thirty-second Timer polls singleVideoFlow, whose result
 * initObserver uses to pause playback. Both timers start in onResume and stop in onPause, which
 * also saves the visible page and reports pending watch time. EventBus events jump the pager or
 * call the adapter's seeAllAnalysis.
 */
package com.prinevo.tablet.question.fragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.prinevo.tablet.common.bean.AddFlowBean
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.QuestionPagerEventBean
import com.prinevo.tablet.common.bean.SaveUpdateBean
import com.prinevo.tablet.common.bean.SaveUserLikeBean
import com.prinevo.tablet.common.fragment.XFragment
import com.prinevo.tablet.common.transformer.CascadeTransformer
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.question.R
import com.prinevo.tablet.question.activity.ExerciseErrorCorrectionActivity
import com.prinevo.tablet.question.adapter.ExerciseAdapter
import com.prinevo.tablet.question.databinding.FragmentDoExerciseBinding
import com.prinevo.tablet.question.viewmodel.DoExerciseFragmentVM
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.ClickUtils
import com.zjy.xbase.utils.ConvertUtils
import com.zjy.xbase.utils.DeviceUtils
import com.zjy.xbase.utils.LogUtils
import com.zjy.xbase.utils.ScreenUtils
import com.zjy.xbase.utils.StringUtils
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DoExerciseFragment : XFragment<FragmentDoExerciseBinding>() {
    /**
     * Obtained through getViewModel with the hosting activity passed in; the question list, last
     * page, play flag and watch-time counter all live here rather than in the fragment.
     */
    internal val doExerciseVM: DoExerciseFragmentVM by lazy {
        getViewModel(
            requireActivity(),
            DoExerciseFragmentVM::class.java
        )
    }
    /**
     * Record of answers already snapshotted or sent. saveUpdate compares against it to skip
     * unchanged answers: whole questions are keyed by bankId, units of a question by bankUnitId.
     */
    val listSaveUpdateBean: ArrayList<SaveUpdateBean> = ArrayList()
    /**
     * Mirror list that saveUpdate appends to alongside listSaveUpdateBean; setData does not fill
     * it.
     */
    val listSaveUpdateBeanNew: ArrayList<SaveUpdateBean> = ArrayList()
    private var mRootView: View? = null
    private lateinit var manager: LinearLayoutManager
    private lateinit var timer: Timer
    private lateinit var checkFlowTimer: Timer
    var saveUserLikeBean: SaveUpdateBean = SaveUpdateBean()
    /**
     * True until the first onPageSelected, which runs setData once and clears it.
     */
    private var mark = true
    private val gson: Gson by lazy { Gson() }

    /**
     * The callbacks keep the view model's play flag and current video position up to date, and
     * when video info arrives they report the previous video's watch time first.
     */
    private val doExerciseAdapter: ExerciseAdapter by lazy {
        ExerciseAdapter(
            this,
            requireContext(),
            doExerciseVM,
            { isPlaying -> doExerciseVM.isPlaying = isPlaying },
            { currentPosition, _ -> doExerciseVM.videoViewCurPos = currentPosition },
            { videoInfo ->
                addFlow()
                // Must come after addFlow: addFlow reads the old videoInfoRecordBean, so assigning
                // first would credit the counted seconds to the new video.
                doExerciseVM.videoInfoRecordBean = videoInfo
            },
            { _ -> },
            { _ -> }
        )
    }

    override fun initData() {
        // Always true on non-tablet devices; on a tablet it follows the current screen
        // orientation.
        doExerciseVM.isPortrait = !DeviceUtils.isTablet() || ScreenUtils.isPortrait()

        binding.llParent.apply {
            // post defers the change until the view is attached.
            post {
                val layoutParams = this.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                this.layoutParams = layoutParams
            }
        }

        // ViewPager2 builds its internal RecyclerView as child 0 in its constructor, so the cast
        // works as soon as the binding exists.
        manager = (binding.pager.getChildAt(0) as RecyclerView).layoutManager as LinearLayoutManager
    }

    override fun initObserver() {
        // Pauses only when a video is playing and the status is anything other than "0", then
        // shows the server message.
        doExerciseVM.singleVideoFlowModel.observe(this) { singleVideoFlowModel ->
            if (doExerciseVM.isPlaying && singleVideoFlowModel.status != "0") {
                GSYVideoManager.onPause()
                ToastUtils.show(singleVideoFlowModel.message)
            }
        }
    }

    override fun setListener() {
        //收藏
        binding.ivCollect.apply {
            ClickUtils.expandClickArea(this, ConvertUtils.dp2px(25f))
            // Toggles the favourite flag for the visible page: 1 becomes 0 and any other value
            // becomes 1. The flag is mirrored into dataBeansBackup only when that list has the
            // same index, and the icon is updated before the request is sent.
            setOnClickListener {
                val pos = binding.pager.currentItem
                if (pos >= 0 && pos < doExerciseVM.dataBeans.size) {
                    val item = doExerciseVM.dataBeans[pos]
                    var like = doExerciseVM.dataBeans[pos].isLike
                    like = if (like == 1) 0 else 1
                    doExerciseVM.dataBeans[pos].isLike = like
                    if (pos < doExerciseVM.dataBeansBackup.size) {
                        doExerciseVM.dataBeansBackup[pos].isLike = like
                    }
                    updateLikeStatus(pos)

                    val myAnswer = SaveUserLikeBean(item.id, null, null, token, token, null, null, null, null, null)
                    // If either of the first two level ids is null, the category pair is sent
                    // instead of the five level ids.
                    if (item.firstId == null || item.secondId == null) {
                        myAnswer.categoryId = item.categoryId
                        myAnswer.categorySubId = item.subId
                    } else {
                        myAnswer.firstId = item.firstId
                        myAnswer.secondId = item.secondId
                        myAnswer.threeId = item.threeId
                        myAnswer.fourId = item.fourId
                        myAnswer.fiveId = item.fiveId
                    }
                    // Both result callbacks are empty, so the icon and flag are left as set above
                    // whatever the server returns.
                    doExerciseVM.userLike(myAnswer, {}, {})

                    //取消收藏后从列表里删除
                    if (doExerciseVM.curType == "TYPE_3_2" && like == 0) {
                        deleteDataForCollect()
                    }

                }
            }
        }
    }

    override fun initFinished() {
        setAdapter()
    }

    private fun setAdapter() {
        // Opens the error-correction screen for the tapped item. The LinkedHashMap keeps the level
        // ids in order from firstId to fiveId, and only ids that are not empty are put in.
        doExerciseAdapter.addOnItemChildClickListener(R.id.tvErrorCorrection) { adapter, _, position ->
            val item = adapter.items[position]
            val map = LinkedHashMap<String, String>()
            if (!StringUtils.isEmpty(item.firstId)) {
                map["firstId"] = item.firstId.toString()
            }
            if (!StringUtils.isEmpty(item.secondId)) {
                map["secondId"] = item.secondId.toString()
            }
            if (!StringUtils.isEmpty(item.threeId)) {
                map["threeId"] = item.threeId.toString()
            }
            if (!StringUtils.isEmpty(item.fourId)) {
                map["fourId"] = item.fourId.toString()
            }
            if (!StringUtils.isEmpty(item.fiveId)) {
                map["fiveId"] = item.fiveId.toString()
            }
            ActivityUtils.startActivity(
                ExerciseErrorCorrectionActivity.createIntent(
                    requireContext(),
                    item.id,
                    map
                )
            )
        }

        // Ignores the tapped position and deletes whatever page the pager currently shows.
        doExerciseAdapter.addOnItemChildClickListener(R.id.tvRemove) { _, _, _ -> deleteData() }

        binding.pager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = doExerciseAdapter
            setPageTransformer(CascadeTransformer())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Runs only on the first selection and before any save, so answers present at
                    // load are recorded as already saved and are not sent again.
                    if (mark) {
                        setData()
                    }

                    updateLikeStatus(position)

                    // A negative lastPos means no page has been shown yet. Seeding it with the
                    // current position keeps the first selection from saving. Example: lastPos -1,
                    // page 0 shown, lastPos becomes 0 and nothing is saved; a swipe to 1 then
                    // calls saveUpdate(0) and sets lastPos to 1.
                    if (doExerciseVM.lastPos < 0) {
                        doExerciseVM.lastPos = position
                    }

                    // The page being left is saved only while the paper is not submitted.
                    if (doExerciseVM.lastPos != position && !doExerciseVM.isSubmit) {
                        saveUpdate(doExerciseVM.lastPos)
                    }
                    doExerciseVM.lastPos = position
                    doExerciseVM.exerciseChanged.value = true
                    // Stops any playing video so it does not keep running behind the new page.
                    GSYVideoManager.onPause()


                    // Assumes position is a valid index into dataBeans; the counters are 1-based,
                    // so page 0 of 10 shows 1 / 10.
                    binding.tvQuestionType.text = "题型：${doExerciseVM.dataBeans[position].types}"
                    binding.tvCurrent.text = (position + 1).toString()
                    binding.questionProgress.max = doExerciseVM.dataBeans.size
                    binding.questionProgress.progress = position + 1
                    binding.tvCount.text = doExerciseVM.dataBeans.size.toString()
                    doExerciseVM.questionID = doExerciseVM.dataBeans[position].id

                    // Announces the newly shown question id to other EventBus subscribers.
                    EventBus.getDefault().post(QuestionPagerEventBean(doExerciseVM.questionID))

                }

                // Tracks whether a drag reached the settling phase. A drag that goes straight to
                // idle means the pager did not move, and a toast is shown only on the first or
                // last item. With a single item, only the "first question" toast appears because
                // the first check wins.
                private var settled = false
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    when (state) {
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            //手指拖拽态
                            settled = false
                        }

                        ViewPager2.SCROLL_STATE_SETTLING -> {
                            //滑动中
                            settled = true
                        }

                        ViewPager2.SCROLL_STATE_IDLE -> {
                            //滑动结束
                            if (!settled) {
                                if (binding.pager.currentItem == 0) {
                                    ToastUtils.show("当前是第一题")
                                } else if (binding.pager.currentItem == doExerciseAdapter.itemCount - 1) {
                                    ToastUtils.show("已经是最后一题了")
                                }
                            }
                        }
                    }
                }
            })
            (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    //更新收藏状态
    private fun updateLikeStatus(position: Int) {
        // Positions outside dataBeans leave the icon unchanged.
        if (position >= 0 && position < doExerciseVM.dataBeans.size) {
            val item = doExerciseVM.dataBeans[position]
            binding.ivCollect.setImageResource(
                if (item.isLike == 1) com.prinevo.tablet.common.R.mipmap.ic_collect
                else com.prinevo.tablet.common.R.mipmap.ic_uncollect
            )
        }
    }

    /**
     * Passes types to the adapter, rebinds every item, then jumps without animation if position is
     * valid. A jump to a different page runs onPageSelected, so the page left is saved.
     */
    fun updateAdapter(position: Int, types: String) {
        doExerciseAdapter.setRemove(types)
        doExerciseAdapter.notifyItemRangeChanged(0, doExerciseVM.dataBeans.size)
        if (position >= 0 && doExerciseVM.dataBeans.size > position) {
            binding.pager.setCurrentItem(position, false)
        }
    }

    //查看解析
    fun seeAnalysis() {
        doExerciseAdapter.seeAnalysis(binding.pager.currentItem)
    }

    //上一题
    fun seePreQuestion() {
        // Stays on the first page with a toast instead of moving below index 0.
        if (binding.pager.currentItem - 1 < 0) {
            ToastUtils.show("当前是第一题")
        } else {
            binding.pager.currentItem = binding.pager.currentItem - 1
        }
    }

    //下一题
    fun seeNextQuestion() {
        // Bounded by the adapter's item count rather than dataBeans.
        if (binding.pager.currentItem + 1 >= doExerciseAdapter.itemCount) {
            ToastUtils.show("已经是最后一题了")
        } else {
            binding.pager.currentItem = binding.pager.currentItem + 1
        }
    }

    /**
     * pos is captured before the request, and the callback removes that same index. The callback
     * returns early if the fragment was detached meanwhile. Emptiness is checked on dataBeans
     * after the adapter removal, and when nothing is left the parent is told by event.
     */
    fun deleteData() {
        //删除
        val pos = binding.pager.currentItem
        if (pos >= 0 && doExerciseVM.dataBeans.size > pos) {
            showLoadingDialog()
            doExerciseVM.deleteBank(doExerciseVM.dataBeans[pos].uid, 0) {
                if (!isAdded) return@deleteBank
                ToastUtils.show("移除错题成功")
                doExerciseAdapter.removeAt(pos)
                if (doExerciseVM.dataBeans.isEmpty()) {
                    EventBus.getDefault().post(BaseEventBean("REMOVE_ALL_EXERCISE_BEANS_EVENT"))
                }
            }
        }
    }

    //取消收藏后更新列表
    private fun deleteDataForCollect() {
        // Removes the page locally with no server call, since unliking was already sent.
        // dataBeansBackup is removed at the same index, so it must stay index-aligned with
        // dataBeans. deleteChanged is set only when the list becomes empty.
        val pos = binding.pager.currentItem
        if (pos >= 0 && doExerciseVM.dataBeans.size > pos) {
            doExerciseAdapter.removeAt(pos)
            doExerciseVM.dataBeansBackup.removeAt(pos)
            EventBus.getDefault().post(BaseEventBean("UPDATE_ADAPTER_EVENT"))
            if (doExerciseVM.dataBeans.isEmpty()) {
                doExerciseVM.deleteChanged.value = true
            }
        }
    }

    //存储中
    private fun saveUpdate(pos: Int) {
        // Out-of-range positions, including the -1 a fresh lastPos can hold, save nothing.
        if (pos >= 0 && pos < doExerciseVM.dataBeans.size) {
            var bean: SaveUpdateBean
            val item = doExerciseVM.dataBeans[pos]
            // The sixth argument is forced to 1 when useFirstToFiveId is set and otherwise copies
            // isIntelligentPaper; every bean and QA entry below repeats this rule.
            bean = SaveUpdateBean(
                item.id, null, null, null, 0,
                if (doExerciseVM.useFirstToFiveId) 1 else doExerciseVM.isIntelligentPaper, null, token, token, null, null, null, null, null, null, null
            )
            // Either id flag selects the five level ids; otherwise the category pair is used. The
            // same choice is made for every bean built in this method and in setData.
            if (doExerciseVM.useFirstToFiveId || doExerciseVM.useFirstToFiveIdIsExprss) {
                bean.firstId = item.firstId
                bean.secondId = item.secondId
                bean.threeId = item.threeId
                bean.fourId = item.fourId
                bean.fiveId = item.fiveId
            } else {
                bean.categoryId = item.categoryId
                bean.categorySubId = item.subId
            }

            //题包
            if (item.unitList.isNotEmpty()) {
                //问答
                if (item.types.contains("问答")) {
                    // Collects one entry per unit that has a non-empty typed answer; units left
                    // blank are skipped.
                    val userFinishlist: MutableList<SaveUpdateBean.QAListData?> = mutableListOf()
                    item.unitList.forEach {
                        if (!StringUtils.isEmpty(it.newMyQaAnswer.get() ?: "")) {
                            val qaListData = SaveUpdateBean.QAListData(
                                item.id,
                                it.id,
                                null,
                                null,
                                1,
                                if (doExerciseVM.useFirstToFiveId) 1 else doExerciseVM.isIntelligentPaper,
                                null,
                                it.newMyQaAnswer.get() ?: "",
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                            if (!doExerciseVM.useFirstToFiveId && !doExerciseVM.useFirstToFiveIdIsExprss) {
                                qaListData.categoryId = item.categoryId
                                qaListData.categorySubId = item.subId
                            } else {
                                qaListData.firstId = item.firstId
                                qaListData.secondId = item.secondId
                                qaListData.threeId = item.threeId
                                qaListData.fourId = item.fourId
                                qaListData.fiveId = item.fiveId
                            }
                            userFinishlist.add(qaListData)
                        }
                    }
                    bean.userFinishlist = userFinishlist
                    // Sends only if at least one unit is answered and no equal bean is already
                    // recorded. contains relies on equals, so an answer set unchanged since
                    // setData or the last save matches and nothing is sent.
                    if (!userFinishlist.isNullOrEmpty() && !listSaveUpdateBean.contains(bean)) {
                        val findBean = listSaveUpdateBean.find {
                            it.bankId == bean.bankId
                        } // listSaveUpdateBean
                        // Replaces any older record for the same question, so the list holds at
                        // most one bean per bankId from this path.
                        findBean?.let { listSaveUpdateBean.remove(it) }
                        listSaveUpdateBean.add(bean)
                        //listSaveUpdateBeanNew
                        val findBeanNew = listSaveUpdateBeanNew.find {
                            it.bankId == bean.bankId
                        }
                        findBeanNew?.let { listSaveUpdateBeanNew.remove(findBean) }
                        listSaveUpdateBeanNew.add(bean)

                        // The Gson round trip gives the view model a separate copy, so later
                        // changes to bean here do not reach the queued request.
                        doExerciseVM.saveUpdate(gson.fromJson(gson.toJson(bean), SaveUpdateBean::class.java))
                    }
                } else {
                    // Each answered unit is saved as its own bean with its own bankUnitId and
                    // correctness.
                    item.unitList.forEach {
                        val getMyAnswer = CommonUtil.getMyAnswer(it.unitAnswer)
                        if (!StringUtils.isEmpty(getMyAnswer)) {
                            var newBeanSingle = SaveUpdateBean(
                                item.id,
                                null,
                                null,
                                null,
                                0,
                                if (doExerciseVM.useFirstToFiveId) 1 else doExerciseVM.isIntelligentPaper,
                                null,
                                token,
                                token,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                            newBeanSingle.myAnswer = getMyAnswer
                            newBeanSingle.bankUnitId = it.id
                            newBeanSingle.iscorrect =
                                if (CommonUtil.checkMyAnswerStatus(getMyAnswer, it.correct, true)) 1 else 0
                            if (doExerciseVM.useFirstToFiveId || doExerciseVM.useFirstToFiveIdIsExprss) {
                                newBeanSingle.firstId = item.firstId
                                newBeanSingle.secondId = item.secondId
                                newBeanSingle.threeId = item.threeId
                                newBeanSingle.fourId = item.fourId
                                newBeanSingle.fiveId = item.fiveId
                            } else {
                                newBeanSingle.categoryId = item.categoryId
                                newBeanSingle.categorySubId = item.subId
                            }

                            // Units are matched by bankUnitId and compared only on myAnswer, not
                            // on the whole bean.
                            val findBean = listSaveUpdateBean.find {
                                it.bankUnitId == newBeanSingle.bankUnitId
                            }
                            // The copy is taken before the removal so the later comparison and the
                            // removal from listSaveUpdateBeanNew still have the old record.
                            val findBeanCopy = findBean?.copy()
                            if (findBean != null && findBean.myAnswer != newBeanSingle.myAnswer) {
                                listSaveUpdateBean.remove(findBean)
                            }

                            // Three outcomes: a changed answer replaces the record and is sent; no
                            // record means add and send; the same answer does nothing. Example:
                            // unit snapshot "A" and now "B" means replace and send; "A" again
                            // means skip.
                            if (findBeanCopy != null && findBeanCopy.myAnswer != newBeanSingle.myAnswer) {
                                listSaveUpdateBean.add(newBeanSingle)

                                //listSaveUpdateBeanNew
                                listSaveUpdateBeanNew.remove(findBeanCopy)
                                listSaveUpdateBeanNew.add(newBeanSingle)

                                doExerciseVM.saveUpdate(
                                    gson.fromJson(
                                        gson.toJson(newBeanSingle), SaveUpdateBean::class.java
                                    )
                                )
                            } else if (findBeanCopy == null) {
                                listSaveUpdateBean.add(newBeanSingle)
                                // listSaveUpdateBeanNew
                                listSaveUpdateBeanNew.add(newBeanSingle)
                                // Unlike the other branches, the view model receives the very
                                // instance stored in both lists rather than a Gson copy.
                                doExerciseVM.saveUpdate(newBeanSingle)
                            }
                        }
                    }
                }
            } else if (item.types.contains("问答")) {
                if (!StringUtils.isEmpty(item.newMyQaAnswer.get() ?: "")) {
                    bean.myQaAnswer = item.newMyQaAnswer.get() ?: ""
                    // Typed 问答 answers are always marked correct; whole-bean equality then decides
                    // whether anything changed.
                    bean.iscorrect = 1 //问答题设定为对
                    if (!listSaveUpdateBean.contains(bean)) {
                        val findBean = listSaveUpdateBean.find {
                            it.bankId == bean.bankId
                        } // listSaveUpdateBean
                        findBean?.let { listSaveUpdateBean.remove(it) }
                        listSaveUpdateBean.add(bean)
                        //listSaveUpdateBeanNew
                        val findBeanNew = listSaveUpdateBeanNew.find {
                            it.bankId == bean.bankId
                        }
                        findBeanNew?.let { listSaveUpdateBeanNew.remove(findBean) }
                        listSaveUpdateBeanNew.add(bean)
                        doExerciseVM.saveUpdate(gson.fromJson(gson.toJson(bean), SaveUpdateBean::class.java))
                    }
                }
            } else {//单题
                // A single question compares its extracted answer with item.correct; an empty
                // extraction means nothing is saved.
                val getMyAnswer = CommonUtil.getMyAnswer(item.answer)

                if (!StringUtils.isEmpty(getMyAnswer)) {
                    bean.myAnswer = getMyAnswer
                    bean.iscorrect =
                        if (CommonUtil.checkMyAnswerStatus(getMyAnswer, item.correct, true)) 1 else 0
                    // As in the other whole-question branches, an identical recorded bean means no
                    // request; otherwise the record for this bankId is replaced and a copy is
                    // sent.
                    if (!listSaveUpdateBean.contains(bean)) {
                        val findBean = listSaveUpdateBean.find {
                            it.bankId == bean.bankId
                        } // listSaveUpdateBean
                        findBean?.let { listSaveUpdateBean.remove(it) }
                        listSaveUpdateBean.add(bean)
                        //listSaveUpdateBeanNew
                        val findBeanNew = listSaveUpdateBeanNew.find {
                            it.bankId == bean.bankId
                        }
                        findBeanNew?.let { listSaveUpdateBeanNew.remove(findBean) }
                        listSaveUpdateBeanNew.add(bean)

                        doExerciseVM.saveUpdate(gson.fromJson(gson.toJson(bean), SaveUpdateBean::class.java))
                    }
                }
            }
        }
    }

    /**
     * Counts one second per tick while the video plays, starting 500 ms after scheduling, on the
     * main thread, where addFlow reads and resets the count. A cancelled Timer cannot be
     * rescheduled, so a new one is built each time. The old one is cancelled first so only one
     * keeps counting.
     */
    private fun initCountTimer() {
        cancelCountTimer()
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Runs the tick on the main thread so reallyWatchTime is changed on the same
                // thread that addFlow uses; after detach, activity is null and the tick does
                // nothing.
                activity?.runOnUiThread {
                    // Seconds are counted only while the adapter reports playback, so paused time
                    // is not counted.
                    if (doExerciseVM.isPlaying) {
                        doExerciseVM.reallyWatchTime++
                        if (doExerciseVM.reallyWatchTime >= Long.MAX_VALUE) {
                            doExerciseVM.reallyWatchTime = 0
                        }
                    }
                }
            }
        }, 500, 1000)
    }

    private fun cancelCountTimer() {
        if (this::timer.isInitialized) {
            timer.cancel()
        }
    }

    /**
     * First poll after 2 s, then every 30 s, on the Timer's own thread. It polls only when both
     * course names are non-empty and the fragment is added; the reply reaches initObserver through
     * singleVideoFlowModel.
     */
    private fun initCheckFlowTimer() {
        cancelCheckFlowTimer()
        checkFlowTimer = Timer()
        checkFlowTimer.schedule(object : TimerTask() {
            override fun run() {
                if (!StringUtils.isEmpty(doExerciseVM.courseTypeName)
                    && !StringUtils.isEmpty(doExerciseVM.courseTypeSubclassName) &&
                    isAdded
                ) {
                    doExerciseVM.singleVideoFlow(
                        token,
                        AppUtil.initDataBean.companyId,
                        "0",
                        doExerciseVM.courseTypeName,
                        doExerciseVM.courseTypeSubclassName,
                    )
                }
            }
        }, 2000, 30000)
    }

    private fun cancelCheckFlowTimer() {
        if (this::checkFlowTimer.isInitialized) {
            checkFlowTimer.cancel()
        }
    }

    /**
     * Reports nothing when there is no video info or no counted seconds. Resetting the counter
     * afterwards makes a second call right after a no-op. Example: 42 playing ticks send
     * reallyWatchTime 42 with the current play position, then the counter is 0.
     */
    internal fun addFlow() {
        val videoInfoRecordBean = doExerciseVM.videoInfoRecordBean ?: return
        if (doExerciseVM.reallyWatchTime <= 0) return

        val data = AddFlowBean(
            videoInfoRecordBean.hwassetId,
            AppUtil.initDataBean.companyId,
            videoInfoRecordBean.hwSize,
            doExerciseVM.reallyWatchTime,
            token,
            doExerciseVM.videoViewCurPos,
            videoInfoRecordBean.hwDuration,
            doExerciseVM.courseTypeName,
            doExerciseVM.courseTypeSubclassName,
            videoInfoRecordBean.questionId
        )
        LogUtils.i("流量统计：\nData[$data]")
        doExerciseVM.addFlow(data)
        doExerciseVM.reallyWatchTime = 0
    }

    /**
     * Handles EventBus events on the main thread, choosing the case by the type string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(baseEventBean: BaseEventBean) {
        when (baseEventBean.type) {
            CHANGE_QUESTION_POSITION_EVENT -> {
                // data must be a number in text form; anything else makes toInt throw
                // NumberFormatException. The jump has no animation, and the question-card popup is
                // then asked to close.
                binding.pager.setCurrentItem(baseEventBean.data.toString().toInt(), false)
                //关闭题卡弹窗
                EventBus.getDefault().post(BaseEventBean("CLOSE_QUESTION_CARD_POPUP_EVENT"))
            }

            SHOW_ALL_ANALYSIS_EVENT -> {
                // Goes back to the first page, with the default animation, before the adapter
                // shows every analysis.
                binding.pager.setCurrentItem(0)
                doExerciseAdapter.seeAllAnalysis()
            }

            else -> {}
        }
    }

    /**
     * The visible page is never left by a swipe before pausing, so it is saved here, and here
     * without the isSubmit check that onPageSelected uses. Pending watch time is then reported and
     * both timers are stopped; onResume builds new ones.
     */
    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
        saveUpdate(binding.pager.currentItem)
        addFlow() //播放流量统计
        cancelCountTimer()
        cancelCheckFlowTimer()
    }

    /**
     * Pages left earlier were saved on selection, so only the visible page still needs saving
     * before submit.
     */
    fun postSubmit() {
        saveUpdate(binding.pager.currentItem)
    }

    override fun onResume() {
        super.onResume()
        // Each call replaces any earlier timer, so a repeated resume leaves only one of each
        // running.
        initCountTimer()
        initCheckFlowTimer()
    }

    override fun onDestroy() {
        // Releases the player before the base class tears the fragment down.
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    /**
     * Builds the same beans that saveUpdate would, but only records them and does not send them.
     * This lets saveUpdate treat answers present at load as already saved. mark is cleared first
     * so the snapshot runs only once.
     */
    private fun setData() {
        mark = false
        doExerciseVM.dataBeans.forEach { item ->
            val bean = SaveUpdateBean(
                item.id, null, null, null, 0,
                if (doExerciseVM.useFirstToFiveId) 1 else doExerciseVM.isIntelligentPaper, null, token, token, null, null, null, null, null, null, null
            )
            if (doExerciseVM.useFirstToFiveId || doExerciseVM.useFirstToFiveIdIsExprss) {
                bean.firstId = item.firstId
                bean.secondId = item.secondId
                bean.threeId = item.threeId
                bean.fourId = item.fourId
                bean.fiveId = item.fiveId
            } else {
                bean.categoryId = item.categoryId
                bean.categorySubId = item.subId
            }
            // The branches mirror saveUpdate: the 问答 type with units, other types with units,
            // single 问答, and other single questions.
            if (item.unitList.isNotEmpty()) {
                //问答
                if (item.types.contains("问答")) {
                    val userFinishlist: MutableList<SaveUpdateBean.QAListData?> = mutableListOf()
                    item.unitList.forEach { unit ->
                        if (!StringUtils.isEmpty(unit.newMyQaAnswer.get() ?: "")) {
                            val qaListData = SaveUpdateBean.QAListData(
                                item.id,
                                unit.id,
                                null,
                                null,
                                1,
                                if (doExerciseVM.useFirstToFiveId) 1 else doExerciseVM.isIntelligentPaper,
                                null,
                                unit.newMyQaAnswer.get() ?: "",
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                            if (!doExerciseVM.useFirstToFiveId && !doExerciseVM.useFirstToFiveIdIsExprss) {
                                qaListData.categoryId = item.categoryId
                                qaListData.categorySubId = item.subId
                            } else {
                                qaListData.firstId = item.firstId
                                qaListData.secondId = item.secondId
                                qaListData.threeId = item.threeId
                                qaListData.fourId = item.fourId
                                qaListData.fiveId = item.fiveId
                            }
                            userFinishlist.add(qaListData)
                        }
                    }
                    bean.userFinishlist = userFinishlist
                    // A 问答 question with no typed unit answers adds no record.
                    if (!userFinishlist.isNullOrEmpty()) {
                        listSaveUpdateBean.add(bean)
                    }
                } else {
                    // A bean is built for every unit, but only units with a non-empty answer are
                    // recorded, each keyed by its bankUnitId.
                    item.unitList.forEach { unit ->
                        val unitBean = SaveUpdateBean(
                            item.id, null, null, null, 0,
                            if (doExerciseVM.useFirstToFiveId) 1 else doExerciseVM.isIntelligentPaper,
                            null, token, token, null, null, null, null, null, null, null
                        )
                        if (!doExerciseVM.useFirstToFiveId && !doExerciseVM.useFirstToFiveIdIsExprss) {
                            unitBean.categoryId = item.categoryId
                            unitBean.categorySubId = item.subId
                        } else {
                            unitBean.firstId = item.firstId
                            unitBean.secondId = item.secondId
                            unitBean.threeId = item.threeId
                            unitBean.fourId = item.fourId
                            unitBean.fiveId = item.fiveId
                        }
                        val getMyAnswer = CommonUtil.getMyAnswer(unit.unitAnswer)
                        if (!StringUtils.isEmpty(getMyAnswer)) {
                            unitBean.myAnswer = getMyAnswer
                            unitBean.bankUnitId = unit.id
                            unitBean.iscorrect =
                                if (CommonUtil.checkMyAnswerStatus(getMyAnswer, unit.correct, true)) 1 else 0
                            listSaveUpdateBean.add(unitBean)
                        }
                    }
                }
            } else if (item.types.contains("问答")) {
                if (!StringUtils.isEmpty(item.newMyQaAnswer.get() ?: "")) {
                    bean.myQaAnswer = item.newMyQaAnswer.get() ?: ""
                    // Matches saveUpdate, which also marks typed 问答 answers correct, so an
                    // unchanged answer compares equal later.
                    bean.iscorrect = 1 //问答题设为正确
                    listSaveUpdateBean.add(bean)
                }
            } else {
                val getMyAnswer = CommonUtil.getMyAnswer(item.answer)
                if (!StringUtils.isEmpty(getMyAnswer)) {
                    bean.myAnswer = getMyAnswer
                    bean.iscorrect = if (CommonUtil.checkMyAnswerStatus(
                            getMyAnswer,
                            item.correct,
                            true
                        )
                    ) 1 else 0
                    // Single questions with an extracted answer are recorded with correctness
                    // computed as in saveUpdate.
                    listSaveUpdateBean.add(bean)
                }
            }
        }
    }

    /**
     * Type strings that onEvent compares with BaseEventBean.type.
     */
    companion object {
        const val CHANGE_QUESTION_POSITION_EVENT = "CHANGE_QUESTION_POSITION_EVENT"
        const val SHOW_ALL_ANALYSIS_EVENT = "SHOW_ALL_ANALYSIS_EVENT"
    }


}
