package com.prinevo.tablet.common.bean

import androidx.databinding.ObservableField
import com.prinevo.tablet.common.model.BaseModel

/**
 * Reply of the question list endpoints: the questions of a paper. The user's answers live in the
 * Observable fields, so the pages update when they change.
 */
data class QuestionBankModel(
    var data: MutableList<DoExerciseBeanModel> = mutableListOf()
) : BaseModel() {

    /**
     * One question. types is "单选题", "多选题", "共用选项", "共用题干", "问答题型" or "问答题干";
     * the last four are packages whose sub-questions are in unitList. answer holds the options and
     * correct their keys; qaCorrect is the reference answer of a question-and-answer item.
     */
    data class DoExerciseBeanModel(
        var id: String = "",
        var uid: String = "",
        var title: String = "",
        var types: String = "",
        var scores: Float = 0f,
        var titleImg: String = "",
        var audioUrl: String = "",
        var answer: MutableList<Answer> = mutableListOf(),
        var correct: String = "",
        var qaCorrect: String = "",
        var analysis: String = "",
        var analysisimg: String = "",
        var videoInfo: VideoInfo = VideoInfo(),
        var unitList: MutableList<Unit> = mutableListOf(),
        // 1 已收藏
        var isLike: Int = 0,
        var categoryId: String? = null,
        var subId: String? = null,
        var firstId: String? = null,
        var secondId: String? = null,
        var threeId: String? = null,
        var fourId: String? = null,
        var fiveId: String? = null,
        var isShowAnalysis: ObservableField<Boolean> = ObservableField(false),
        var newMyAnswer: ObservableField<String> = ObservableField(""),
        var newMyQaAnswer: ObservableField<String> = ObservableField("")
    )

    /**
     * A sub-question of the package bankId, with its own options (unitAnswer) and answer.
     */
    data class Unit(
        var id: String = "",
        var bankId: String = "",
        var title: String = "",
        var types: String = "",
        var scores: Float = 0f,
        var titleImg: String = "",
        var audioUrl: String = "",
        var unitAnswer: MutableList<Answer> = mutableListOf(),
        var correct: String = "",
        var qaCorrect: String = "",
        var analysis: String = "",
        var analysisimg: String = "",
        var videoInfo: VideoInfo = VideoInfo(),
        var isShowAnalysis: ObservableField<Boolean> = ObservableField(false),
        var newMyQaAnswer: ObservableField<String> = ObservableField("")
    )

    /**
     * An option: key (e.g. "A") and its text value; isSelected is the user's choice.
     */
    data class Answer(
        var key: String = "",
        var value: String = "",
        var isSelected: Boolean = false,
        var state: ObservableField<Int> = ObservableField(0)
    )

    /**
     * The analysis video (hwUrl) of a question; questionId is set by the app to the owning
     * question.
     */
    data class VideoInfo(
        var hwUrl: String = "",
        var hwassetId: String = "",
        var hwSize: String = "",
        var hwDuration: String = "",
        var questionId: String = ""
    )
}
