/*
 * Shows a lazily loaded tree of exercise chapters, up to five levels deep, and lets the user open
 * a leaf to practise it. getChapter and getSection send requests through
 * NewShowQuestionFragmentVM. The questionsItemRankState observer turns the returned models into
 * TreeItemBean rows with processChapter. A query level of 1 replaces the roots, and levels 2–5
 * attach children to the row that asked for them. Opening a leaf stores its idMap in recordIdsMap,
 * and onResume uses that map to request an update for that one path. processNewData merges the
 * update into a copy of the tree and keeps which rows were open.
 */
package com.prinevo.tablet.question.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.DoExercisePageEventBean
import com.prinevo.tablet.common.fragment.XLazyLoadFragment
import com.prinevo.tablet.common.holder.BaseBindingHolder
import com.prinevo.tablet.common.model.QuestionsItemRankByTypeFirstModel
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.question.activity.DoExerciseActivity
import com.prinevo.tablet.question.adapter.TreeAdapter
import com.prinevo.tablet.question.bean.QuestionsItemRankByTypeStateBean
import com.prinevo.tablet.question.bean.QuestionsItemRankByTypeUpdateBean
import com.prinevo.tablet.question.bean.RankByTypeBean
import com.prinevo.tablet.question.bean.TreeItemBean
import com.prinevo.tablet.question.databinding.FragmentNewShowQuestionBinding
import com.prinevo.tablet.question.databinding.ItemNewRankByTypeChapterBinding
import com.prinevo.tablet.question.popup.RedoQuestionPopup
import com.prinevo.tablet.question.viewmodel.NewShowQuestionFragmentVM
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.ColorUtils
import com.zjy.xbase.utils.ConvertUtils
import com.zjy.xbase.utils.StringUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewShowQuestionFragment : XLazyLoadFragment<FragmentNewShowQuestionBinding>() {
    /**
     * Assigned only in setAdapter and backed by the view model's questionDatas list, so the rows
     * outlive the view.
     */
    private lateinit var chapterAdapter: TreeAdapter<RankByTypeBean, BaseBindingHolder<ItemNewRankByTypeChapterBinding>>

    /**
     * Set when a leaf is tapped and cleared by getChapter, getSection and the next consumed
     * result; while true, an incoming result is not merged into the tree.
     */
    private var enterDetails = false

    /**
     * Last tapped row. recordGoDoQuestion and the enterDetails path read it, so they need a tap to
     * have assigned it first.
     */
    private lateinit var mRankByTypeBeanCurrentClick: TreeItemBean<RankByTypeBean>

    /**
     * Read from arguments. It picks the count field, the request kind, the exercise type code and
     * the title: 0 uses falseCount and "TYPE_7", 1 uses likeCount and "TYPE_8", and any other
     * value uses doBankCount and the redo popup.
     */
    private var types = 0
    private val showQuestionFragmentVM: NewShowQuestionFragmentVM by lazy {
        ViewModelProvider(this)[NewShowQuestionFragmentVM::class.java]
    }
    private val gson by lazy { GsonBuilder().create() }
    /**
     * -1 means no pending page. A DoExercisePageEventBean sets it, and the next popup data load
     * uses it once and resets it.
     */
    private var mBackPage = -1

    //我的习题有重做
    private val redoQuestionPopup: BasePopupView by lazy {
        // Built on first access. Both buttons send the position selected in the popup to
        // recordGoDoQuestion as the page, with "TYPE_9" for redo and "TYPE_10" for no redo.
        XPopup.Builder(requireContext()).asCustom(
            RedoQuestionPopup(requireContext(), object : RedoQuestionPopup.OnItemClickListener {
                override fun onRedoItemClick(selectPosition: Int) {
                    recordGoDoQuestion("TYPE_9", selectPosition)
                }

                override fun onNoRedoItemClick(selectPosition: Int) {
                    recordGoDoQuestion("TYPE_10", selectPosition)
                }
            })
        )
    }

    override fun lazyInitData() {
        val mParent = binding.llParent
        // Posted, so the parent is resized only after it has been attached and laid out.
        mParent.post {
            val layoutParams = mParent.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            mParent.layoutParams = layoutParams
        }
        arguments?.let {
            // Without arguments, types keeps its default 0.
            types = it.getInt(TYPES_KEY)
        }
        // No request is made here; the first load comes from a refresh or retry, or from data the
        // view model already holds.
        setAdapter()
    }

    override fun lazyInitObserver() {
        showQuestionFragmentVM.also { vm ->
            vm.questionsItemRankState.observe(this) { state ->
                processRequestState(state, {
                    // The loading view appears only when nothing is shown yet, so a reload keeps
                    // the current tree visible.
                    if (vm.questionDatas.isEmpty()) {
                        binding.slParent.showLoading()
                    }
                }, {
                    binding.refresh.finishRefresh()
                    // The result is converted once, before branching, so both the leaf path and
                    // the tree path use the same rows.
                    val resultData = processChapter(it.resultData)
                    if (enterDetails) {
                        if (resultData.isEmpty()) {
                            // If the tapped leaf has no children, its details open directly;
                            // otherwise the result is dropped.
                            selectDetails(mRankByTypeBeanCurrentClick)
                        }
                        enterDetails = false
                    } else {
                        when (it.queryLevel) {
                            1 -> {
                                // questionDatas is the list the adapter was built on, so it is
                                // cleared and refilled in place instead of being replaced.
                                vm.questionDatas.clear()
                                //刷新实在组件内部刷新，所以要先让数据为空，才能触发组件刷新
                                chapterAdapter.submitList(arrayListOf())
                                vm.questionDatas.addAll(resultData)
                                chapterAdapter.submitList(vm.questionDatas)
                                // itemCount is read after submitList, so an empty root result
                                // switches to the empty state.
                                if (chapterAdapter.itemCount == 0) {
                                    binding.slParent.showEmpty()
                                } else {
                                    binding.slParent.showContent()
                                }
                            }

                            // it.item is the row that getSection sent in the state bean, so the
                            // children go under the row that was tapped.
                            2, 3, 4, 5 -> {
                                if (resultData.isEmpty()) {
                                    ToastUtils.show("当前章节下暂无数据")
                                } else {
                                    chapterAdapter.setChildData(it.item, resultData)
                                    // The position is looked up again because the list may have
                                    // changed while the request was running; if the row is gone,
                                    // its children are set but nothing opens.
                                    chapterAdapter.items.indexOf(it.item).also { pos ->
                                        if (pos >= 0 && pos < chapterAdapter.itemCount) {
                                            chapterAdapter.open(pos, it.item)
                                        }
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }, {
                    // Replaces the visible list with the error view, even if a tree was already
                    // shown.
                    binding.refresh.finishRefresh()
                    binding.slParent.showError()
                }, {
                    // This callback only stops the pull-to-refresh indicator.
                    binding.refresh.finishRefresh()
                })
            }

            // Merges into a copy of the current roots and then swaps the copy in, so the live list
            // is never half-updated.
            vm.questionsItemRankByTypeUpdateState.observe(this) { state ->
                state.map(success = { updateBean ->
                    val newData = vm.questionDatas.toMutableList()
                    processNewData(updateBean, newData)
                    setNewData(newData)
                })
            }
        }
    }

    /**
     * Walks one tree level per call: index 0 to 4 maps to firstId through fiveId. At each level
     * the rows in dataMap[key] replace itemData. A row whose id already existed keeps its open
     * state, level and children. The walk then goes down into the row whose id equals idMap[key].
     * Example: idMap {firstId=a, secondId=b} replaces the roots, finds row a, then replaces a's
     * children from dataMap["secondId"]. The walk stops at index 5 or when no row matches.
     */
    private fun processNewData(
        updateResponse: QuestionsItemRankByTypeUpdateBean,
        itemData: MutableList<TreeItemBean<RankByTypeBean>>,
        index: Int = 0,
    ) {
        if (index in 0..4) {
            val list = mutableListOf<String>("firstId", "secondId", "threeId", "fourId", "fiveId")
            val key = list[index]
            // getOrPut also puts an empty list into updateResponse.dataMap for a missing key.
            val currentList = updateResponse.dataMap.getOrPut(key) { arrayListOf() }
            val objectList = processChapter(currentList)
            if (objectList.isEmpty()) {
                // An empty level clears the rows only if the updated path reaches this depth;
                // otherwise the existing rows stay as they were.
                if (updateResponse.idMap.containsKey(key)) {
                    itemData.clear()
                }
            } else {
                objectList.forEachIndexed { position, model ->
                    val pos = itemData.indexOfFirst { bean -> bean.data.id == model.data.id }
                    if (pos >= 0) {
                        // Without these copies, open sections would collapse and lose their loaded
                        // children after every update.
                        objectList[position].isOpen = itemData[pos].isOpen
                        objectList[position].level = itemData[pos].level
                        objectList[position].child = itemData[pos].child
                    }
                }
                itemData.clear()
                itemData.addAll(objectList)
                // If idMap has no entry for this key, the lookup is null, no id matches, and the
                // walk stops here.
                val pos = itemData.indexOfFirst { bean -> bean.data.id == updateResponse.idMap[key] }
                if (pos >= 0) {
                    //如果存在下层 第二层 就处理第二层
                    processNewData(
                        updateResponse, itemData[pos].child, index + 1
                    )
                }
            }
        }
    }


    /**
     * Refills questionDatas and resubmits it. It then expands every row marked isOpen, because a
     * resubmitted list shows only what the adapter expands.
     */
    private fun setNewData(newData: MutableList<TreeItemBean<RankByTypeBean>>) {
        showQuestionFragmentVM.questionDatas.run {
            clear()
            addAll(newData)
            //刷新实在组件内部刷新，所以要先让数据为空，才能触发组件刷新
            chapterAdapter.submitList(arrayListOf())
            chapterAdapter.submitList(this)
            chapterAdapter.expandAllIsOpenItems(showQuestionFragmentVM.questionDatas)
        }
    }

    override fun lazySetListener() {
        // Pull-to-refresh and the state layout's retry both reload the root level.
        binding.refresh.setOnRefreshListener { getChapter() }
        binding.slParent.onRefresh { getChapter() }
    }


    override fun lazyInitFinished() {
        // Shows loading only for an empty tree, so a recreated view reuses the rows already in the
        // view model.
        if (showQuestionFragmentVM.questionDatas.isEmpty()) {
            binding.slParent.showLoading()
        }
    }

    private fun getChapter() {
        // A request of the user's own: its result goes into the tree, whatever leaf was opened
        // before.
        enterDetails = false
        // Records (types 2) are queried with the specialty key preferences; the other types use
        // the specialty name preferences.
        if (types == 2) {
            val bigSpecialtyKey = sp.getString("BIG_SPECIALTY_KEY")
            val smallSpecialtyKey = sp.getString("SMALL_SPECIALTY_KEY")
            showQuestionFragmentVM.questionsRecordFirst(
                QuestionsItemRankByTypeStateBean(), token, types, bigSpecialtyKey, smallSpecialtyKey
            )
        } else {
            val bigSpecialtyKey = sp.getString("BIG_SPECIALTY_NAME_KEY")
            val smallSpecialtyKey = sp.getString("SMALL_SPECIALTY_NAME_KEY")
            showQuestionFragmentVM.questionsItemRankByTypeFirst(
                QuestionsItemRankByTypeStateBean(), token, types, bigSpecialtyKey, smallSpecialtyKey
            )
        }
    }

    private fun getSection(bean: TreeItemBean<RankByTypeBean>) {
        enterDetails = false
        // Children are one level deeper than their parent: tapping a level-1 row queries level 2.
        val queryLevel = bean.level + 1
        if (types == 2) {
            showQuestionFragmentVM.questionsRecordSecondToFive(
                queryLevel, QuestionsItemRankByTypeStateBean(
                    queryLevel, bean
                ), token, types, bean.data.id
            )
        } else {
            showQuestionFragmentVM.questionsItemRankByTypeSecondToFive(
                queryLevel, QuestionsItemRankByTypeStateBean(
                    queryLevel, bean
                ), token, types, bean.data.id
            )
        }
    }

    /**
     * Turns each model into a tree row. idMap keeps only the non-empty ids, in order from firstId
     * to fiveId. The row id is the deepest of those ids, and haveNextLevel comes from rankCount >
     * 0. Example: firstId "a", secondId "b" and the rest empty give idMap {firstId=a, secondId=b}
     * and id "b".
     */
    private fun processChapter(beans: List<QuestionsItemRankByTypeFirstModel.CommonRankByTypeExerciseModel>): MutableList<TreeItemBean<RankByTypeBean>> {
        val result = mutableListOf<TreeItemBean<RankByTypeBean>>()
        beans.forEach { bean ->
            val map = linkedMapOf<String, String>().apply {
                if (!StringUtils.isEmpty(bean.firstId)) {
                    this["firstId"] = bean.firstId
                }
                if (!StringUtils.isEmpty(bean.secondId)) {
                    this["secondId"] = bean.secondId
                }
                if (!StringUtils.isEmpty(bean.threeId)) {
                    this["threeId"] = bean.threeId
                }
                if (!StringUtils.isEmpty(bean.fourId)) {
                    this["fourId"] = bean.fourId
                }
                if (!StringUtils.isEmpty(bean.fiveId)) {
                    this["fiveId"] = bean.fiveId
                }
            }
            //只需要取到最里层id
            result.add(
                TreeItemBean(
                    data = RankByTypeBean(
                        getId(bean),
                        bean.rankName,
                        when (types) {
                            0 -> bean.falseCount
                            1 -> bean.likeCount
                            else -> bean.doBankCount
                        },
                        bean.rankCount > 0,
                        trueCount = bean.trueCount,
                        idMap = map
                    )
                )
            )
        }
        return result
    }

    /**
     * Checks from fiveId up to firstId and returns the first non-empty id, or "" when all are
     * empty.
     */
    private fun getId(bean: QuestionsItemRankByTypeFirstModel.CommonRankByTypeExerciseModel): String {
        val list = mutableListOf(
            bean.fiveId, bean.fourId, bean.threeId, bean.secondId, bean.firstId
        )
        list.forEach {
            if (!StringUtils.isEmpty(it)) {
                return it
            }
        }
        return ""
    }

    private fun setAdapter() {
        // The first lambda binds a row; the second inflates its holder.
        chapterAdapter = TreeAdapter(showQuestionFragmentVM.questionDatas, { holder, _, item ->
            val binding = holder.binding
            binding.llParent.setBackgroundColor(
                ColorUtils.getColor(
                    if (item.level == 1) {
                        android.R.color.transparent
                    } else {
                        R.color.question_second_level_bg_color
                    }
                )
            )
            val leftViewLayoutParams = binding.leftView.layoutParams
            // Indents 10dp for each level after the first: level 3 gives 20dp.
            leftViewLayoutParams.width = ConvertUtils.dp2px(10f) * (item.level - 1)
            leftViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            if (types == 2) {
                binding.tvNum.visibility = View.VISIBLE
                // 正确率 = 正确数/已做
                val rate = if (item.data.count != 0) {
                    String.format(
                        "%.0f%%", item.data.trueCount.toFloat() / item.data.count * 100
                    )
                } else {
                    "0%"
                }

                binding.tvNum.text = "已做${item.data.count}/正确率${rate}"

                binding.tvDes.text = ""
            } else {
                binding.tvNum.visibility = View.GONE
                binding.tvDes.text = item.data.count.toString()
            }
            if (item.data.haveNextLevel) {
                binding.tvOpenAndClose.visibility = View.VISIBLE
                binding.tvNotHaveNextLevelIndicator.visibility = View.INVISIBLE
                // The arrow icon follows isOpen and is tinted by depth, so it has to be rebound
                // after every open or close.
                binding.tvOpenAndClose.setCompoundDrawablesWithIntrinsicBounds(
                    CommonUtil.setDrawableTint(
                        if (item.isOpen) R.mipmap.ic_new_close_exercise else R.mipmap.ic_new_open_exercise,
                        ColorUtils.getColor(
                            if (item.level == 1) {
                                R.color.colorPrimary
                            } else {
                                R.color.question_second_level_tint_color
                            }
                        )
                    ), null, null, null
                )
            } else {
                binding.tvOpenAndClose.visibility = View.INVISIBLE
                binding.tvNotHaveNextLevelIndicator.visibility = View.VISIBLE
            }
            binding.tvTitle.apply {
                text = item.data.title
                // Only the top two levels are bold.
                typeface = when (item.level) {
                    1, 2 -> {
                        Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    }

                    else -> {
                        Typeface.DEFAULT
                    }
                }
            }
            val listener = View.OnClickListener {
                // bindingAdapterPosition is read at click time, so the position stays correct
                // after rows are inserted above.
                selectHaveNextLevel(item, holder.bindingAdapterPosition)
            }
            binding.leftView.setOnClickListener(listener)
            binding.flOpenAndClose.setOnClickListener(listener)
        }, { context, parent, _ ->
            BaseBindingHolder(
                ItemNewRankByTypeChapterBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }
        )

        chapterAdapter.setOnItemClickListener { _, _, position ->
            mRankByTypeBeanCurrentClick = chapterAdapter.items[position]
            selectHaveNextLevel(mRankByTypeBeanCurrentClick, position)
        }

        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = chapterAdapter
    }


    /**
     * A branch with loaded children toggles open or closed, and a branch without children fetches
     * them. A leaf is remembered and opened, or for types 2 shows the redo popup.
     */
    private fun selectHaveNextLevel(item: TreeItemBean<RankByTypeBean>, position: Int) {
        if (item.data.haveNextLevel) {
            if (item.child.isNotEmpty()) {
                if (item.isOpen) {
                    chapterAdapter.close(position, item)
                } else {
                    chapterAdapter.open(position, item)
                }
            } else {
                getSection(item)
            }
        } else {
            enterDetails = true
            mRankByTypeBeanCurrentClick = item
            if (types == 2) {
                showRedoPopup(item.data.idMap)
            } else {
                selectDetails(item)
            }
        }
    }

    /**
     * Launches the exercise screen with the type code and title for types. It then stores the
     * leaf's ids in recordIdsMap so that the next onResume refreshes that path.
     */
    private fun selectDetails(it: TreeItemBean<RankByTypeBean>) {
        if (types == 2) {
            showRedoPopup(it.data.idMap)
        } else {
            ActivityUtils.startActivity(
                DoExerciseActivity.createIntent(
                    requireContext(),
                    when (types) {
                        0 -> {
                            "TYPE_7"
                        }

                        1 -> {
                            "TYPE_8"
                        }

                        else -> {
                            "TYPE_9"
                        }
                    },
                    true,
                    it.data.id,
                    it.data.idMap,
                    when (types) {
                        0 -> {
                            "错题本"
                        }

                        1 -> {
                            "试题收藏"
                        }

                        else -> {
                            "答题记录"
                        }
                    },
                    showAnalysisBtn = true,
                    showContinueDialog = false,
                    level = it.level,
                    page = -1
                )
            )
            // The JSON round trip builds a new Map<String, String> holding idMap's entries.
            val params = gson.fromJson<Map<String, String>>(gson.toJson(it.data.idMap),
                object : TypeToken<Map<String, String>>() {}.type)
            showQuestionFragmentVM.recordIdsMap = params
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. The result itself is ignored.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * Uses the remembered leaf and the popup's selected position as the start page, always with
     * the records title.
     */
    private fun recordGoDoQuestion(type: String, page: Int) {
        resultLauncher.launch(
            DoExerciseActivity.createIntent(
                requireContext(),
                type,
                true,
                mRankByTypeBeanCurrentClick.data.id,
                mRankByTypeBeanCurrentClick.data.idMap,
                "答题记录",
                true,
                false,
                mRankByTypeBeanCurrentClick.level,
                page
            )
        )
        // Stored so that onResume asks for updated counts along this leaf's path.
        val params =
            gson.fromJson<Map<String, String>>(gson.toJson(mRankByTypeBeanCurrentClick.data.idMap),
                object : TypeToken<Map<String, String>>() {}.type)
        showQuestionFragmentVM.recordIdsMap = params
    }

    override fun onResume() {
        super.onResume()
        // Skips the update while the tree is empty, since there would be nothing to merge into.
        if (chapterAdapter.itemCount > 0) {
            updateUIAfterOnResume()
        }
    }

    /**
     * Runs only when a leaf launch has stored recordIdsMap. It requests updated data for that path
     * with the same preference keys as getChapter, then clears the map so each launch triggers a
     * single update.
     */
    private fun updateUIAfterOnResume() {
        showQuestionFragmentVM.recordIdsMap?.also {
            if (types == 2) {
                val bigSpecialtyKey = sp.getString("BIG_SPECIALTY_KEY")
                val smallSpecialtyKey = sp.getString("SMALL_SPECIALTY_KEY")
                showQuestionFragmentVM.getUpdateRecordData(
                    token, types, bigSpecialtyKey, smallSpecialtyKey, gson.fromJson(gson.toJson(it),
                        object : TypeToken<Map<String, String>>() {}.type)
                )
            } else {
                val bigSpecialtyKey = sp.getString("BIG_SPECIALTY_NAME_KEY")
                val smallSpecialtyKey = sp.getString("SMALL_SPECIALTY_NAME_KEY")
                showQuestionFragmentVM.getUpdateData(
                    token, types, bigSpecialtyKey, smallSpecialtyKey, gson.fromJson(gson.toJson(it),
                        object : TypeToken<Map<String, String>>() {}.type)
                )
            }
            showQuestionFragmentVM.recordIdsMap = null
        }
    }

    private fun showRedoPopup(idMap: Map<String, String>) {
        // A second call while the popup is showing is ignored.
        if (!redoQuestionPopup.isShow) {
            val params = gson.fromJson<MutableMap<String, String>>(
                gson.toJson(idMap), object : TypeToken<MutableMap<String, String>>() {}.type
            )
            // The token travels in the same map as the path ids for the count request.
            params["token"] = token
            showQuestionFragmentVM.getBankByItemTypeCount(params, {
                // A page reported back by the exercise screen preselects that page once;
                // afterwards the popup opens on the page from the response.
                if (mBackPage > 0) {
                    it.pageNum = mBackPage
                    mBackPage = -1
                }
                (redoQuestionPopup as RedoQuestionPopup).setData(it)
                redoQuestionPopup.show()
            }, {})
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: DoExercisePageEventBean) {
        // Keeps the returned page and reopens the redo popup for the query's path.
        mBackPage = bean.page
        showRedoPopup(bean.queryIdMap)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: BaseEventBean) {
        // Only switches to the empty view; questionDatas and the adapter keep their rows.
        when (bean.type) {
            "REMOVE_ALL_EXERCISE_BEANS_EVENT" -> {
                binding.slParent.showEmpty()
            }
        }
    }

    companion object {
        private const val TYPES_KEY = "TYPES_KEY"

        /**
         * The only place where TYPES_KEY is written, so every instance should be created here to
         * get a types value.
         */
        fun getInstance(types: Int): NewShowQuestionFragment {
            return NewShowQuestionFragment().also { fragment ->
                val args = Bundle()
                args.putInt(TYPES_KEY, types)
                fragment.arguments = args
            }
        }
    }
}
