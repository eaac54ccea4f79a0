/*
 * Holds the current choice in one ChangeMajorBean, read from SPUtils when the fragment is built.
 * Tapping the major label loads the company's majors; tapping the sub-major label loads the
 * sub-majors of the chosen major. Both go through load, which calls back only on status "0", and
 * through pick, which applies the choice, refreshes the labels and posts a copy.
 */
package com.prinevo.tablet.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.home.R
import com.prinevo.tablet.home.bean.ChangeMajorBean
import com.zjy.xbase.utils.SPUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Picks a major, then one of its sub-majors, from the company's lists; each choice is posted as a
 * ChangeMajorBean (a new major with an empty sub-major first). Starts from the app's chosen major.
 */
class SelectMajorFragment : Fragment(R.layout.fragment_select_major) {

    /**
     * Read when the major list arrives, so setting it any time before that tap takes effect.
     */
    private var showAll = true

    private val bean = SPUtils.getInstance().run {
        ChangeMajorBean(getString("BIG_SPECIALTY_NAME_KEY"), getString("BIG_SPECIALTY_KEY"),
            getString("SMALL_SPECIALTY_NAME_KEY"), getString("SMALL_SPECIALTY_KEY"))
    }

    /** Whether "全部" (every major) is offered. */
    fun showAll(show: Boolean) {
        showAll = show
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tvBig = view.findViewById<TextView>(R.id.tvBigSpecialty)
        val tvSmall = view.findViewById<TextView>(R.id.tvSmallSpecialty)
        fun show() {
            tvBig.text = bean.courseTypeName.ifEmpty { "选择专业" }
            tvSmall.text = bean.courseTypeSubclassName.ifEmpty { "选择二级专业" }
        }
        show()
        tvBig.setOnClickListener {
            load({ BaseVM.client.courseTypeList(AppUtil.initDataBean.companyId).let { m -> m.status to m.data.map { it.courseTypeName to it.id } } }) { list ->
                val choices = if (showAll) listOf("全部" to "") + list else list
                // The "全部" entry carries an empty id and goes first.
                pick(choices) { name, id ->
                    bean.courseTypeName = if (id.isEmpty()) "" else name
                    bean.courseTypeId = id
                    // The old sub-major belonged to the previous major, so every major pick clears
                    // it.
                    bean.courseTypeSubclassName = ""
                    bean.courseTypeSubclassId = ""
                    show()
                }
            }
        }
        tvSmall.setOnClickListener {
            // Sub-majors are fetched by major id, so none can be listed before a major is set.
            if (bean.courseTypeId.isEmpty()) {
                ToastUtils.show("请先选择专业")
                return@setOnClickListener
            }
            load({
                // The sub-majors of every returned group are flattened into one list, in response
                // order.
                BaseVM.client.courseTypeSubclassList(AppUtil.initDataBean.companyId, bean.courseTypeId).let { m ->
                    m.status to m.data.flatMap { d -> d.sublist.map { it.courseTypeSubclassName to it.id } }
                }
            }) { list ->
                if (list.isEmpty()) ToastUtils.show("当前专业下暂无小专业")
                else pick(list) { name, id ->
                    bean.courseTypeSubclassName = name
                    bean.courseTypeSubclassId = id
                    show()
                }
            }
        }
    }

    private fun load(block: suspend () -> Pair<String, List<Pair<String, String>>>, done: (List<Pair<String, String>>) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // A status other than "0" ends silently, and a thrown error shows its message as a
            // toast. The scope follows the view's lifecycle, so a request still running when the
            // view is destroyed is cancelled.
            runCatching { block() }.onSuccess { if (it.first == "0") done(it.second) }
                .onFailure { ToastUtils.show(it.message.toString()) }
        }
    }

    /** A list popup of the names; the pick updates the choice, which is then posted. */
    private fun pick(choices: List<Pair<String, String>>, chosen: (String, String) -> Unit) {
        CommonUtil.processXPopupBuilder(XPopup.Builder(requireContext()))
            .asBottomList("", choices.map { it.first }.toTypedArray()) { position, _ ->
                chosen(choices[position].first, choices[position].second)
                // Posted after chosen has updated bean. A copy is sent so that receivers do not
                // hold the object that later picks keep changing.
                EventBus.getDefault().post(bean.copy())
            }.show()
    }
}
