/*
 * Turns a layout resource id and an inflated root view into the matching data binding object for
 * this module's layouts, and answers the reverse and name lookups a data binding mapper must
 * provide. Resource ids are first folded into small local ids 1 to 34 through a static sparse
 * table. A switch on that local id then picks the layout, and the view's string tag picks among up
 * to three binding classes for its resource folder variants. Two nested holder classes keep the
 * tag-to-layout map and the binding-variable names. All tables are filled once in static
 * initializers and only read afterwards, and a layout not listed here yields null or 0 rather than
 * an error.
 */
package com.prinevo.tablet.question;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.question.databinding.ActivityAnswerReportBindingImpl;
import com.prinevo.tablet.question.databinding.ActivityDailyClockBindingImpl;
import com.prinevo.tablet.question.databinding.ActivityDailyClockBindingSw600dpImpl;
import com.prinevo.tablet.question.databinding.ActivityDailyClockBindingSw600dpPortImpl;
import com.prinevo.tablet.question.databinding.ActivityDoExerciseBindingImpl;
import com.prinevo.tablet.question.databinding.ActivityDoExerciseBindingSw600dpImpl;
import com.prinevo.tablet.question.databinding.ActivityDoExerciseBindingSw600dpPortImpl;
import com.prinevo.tablet.question.databinding.ActivityExaminerQaBindingImpl;
import com.prinevo.tablet.question.databinding.ActivityExerciseErrorCorrectionBindingImpl;
import com.prinevo.tablet.question.databinding.ActivityExerciseErrorCorrectionBindingSw600dpImpl;
import com.prinevo.tablet.question.databinding.ActivityExerciseErrorCorrectionBindingSw600dpPortImpl;
import com.prinevo.tablet.question.databinding.ActivityExerciseEvaluationBindingImpl;
import com.prinevo.tablet.question.databinding.ActivityExerciseEvaluationBindingSw600dpImpl;
import com.prinevo.tablet.question.databinding.ActivityExerciseEvaluationBindingSw600dpPortImpl;
import com.prinevo.tablet.question.databinding.ActivityNewShowQuestionBindingImpl;
import com.prinevo.tablet.question.databinding.ActivityPracticeBindingImpl;
import com.prinevo.tablet.question.databinding.ActivityPracticeBindingSw600dpImpl;
import com.prinevo.tablet.question.databinding.ActivityPracticeBindingSw600dpPortImpl;
import com.prinevo.tablet.question.databinding.ActivityShowQuestionBindingImpl;
import com.prinevo.tablet.question.databinding.ActivityShowQuestionBindingSw600dpImpl;
import com.prinevo.tablet.question.databinding.ActivityShowQuestionBindingSw600dpPortImpl;
import com.prinevo.tablet.question.databinding.DialogDrawingEditBindingImpl;
import com.prinevo.tablet.question.databinding.FragmentAnswerReportBindingImpl;
import com.prinevo.tablet.question.databinding.FragmentDoExerciseBindingImpl;
import com.prinevo.tablet.question.databinding.FragmentDoExerciseDetailBindingImpl;
import com.prinevo.tablet.question.databinding.FragmentLearningRankBindingImpl;
import com.prinevo.tablet.question.databinding.FragmentNewQuestionBindingImpl;
import com.prinevo.tablet.question.databinding.FragmentNewShowQuestionBindingImpl;
import com.prinevo.tablet.question.databinding.FragmentQuestionBindingImpl;
import com.prinevo.tablet.question.databinding.FragmentQuestionBindingSw600dpImpl;
import com.prinevo.tablet.question.databinding.FragmentQuestionBindingSw600dpPortImpl;
import com.prinevo.tablet.question.databinding.FragmentQuestionCardBindingImpl;
import com.prinevo.tablet.question.databinding.FragmentQuestionPlaceHolderBindingImpl;
import com.prinevo.tablet.question.databinding.FragmentShowQuestionBindingImpl;
import com.prinevo.tablet.question.databinding.FragmentWrongTopicBindingImpl;
import com.prinevo.tablet.question.databinding.ItemDoExerciseOptionBindingImpl;
import com.prinevo.tablet.question.databinding.ItemExerciseMultiBindingImpl;
import com.prinevo.tablet.question.databinding.ItemExerciseMultiItemBindingImpl;
import com.prinevo.tablet.question.databinding.ItemExerciseQaMultiBindingImpl;
import com.prinevo.tablet.question.databinding.ItemExerciseQaMultiItemBindingImpl;
import com.prinevo.tablet.question.databinding.ItemExerciseQaSingleBindingImpl;
import com.prinevo.tablet.question.databinding.ItemExerciseSingleBindingImpl;
import com.prinevo.tablet.question.databinding.ItemExerciseUnKnowBindingImpl;
import com.prinevo.tablet.question.databinding.ItemNewChapterBindingImpl;
import com.prinevo.tablet.question.databinding.ItemNewRankByTypeChapterBindingImpl;
import com.prinevo.tablet.question.databinding.ItemQuestionCardOptionBindingImpl;
import com.prinevo.tablet.question.databinding.ItemQuestionCardParentBindingImpl;
import com.prinevo.tablet.question.databinding.ItemSetCountRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: its methods read only the static tables or build new objects, so any
 * number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 34 with no gaps, one per layout file rather than per folder variant,
   * so the three activity_daily_clock folders share the value 2. Zero is left unused because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats that 0 as
   * not one of these layouts. Adding a layout needs a new constant here, a put in the static block
   * below, a case in the switch and its tags in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYANSWERREPORT = 1;

  private static final int LAYOUT_ACTIVITYDAILYCLOCK = 2;

  private static final int LAYOUT_ACTIVITYDOEXERCISE = 3;

  private static final int LAYOUT_ACTIVITYEXAMINERQA = 4;

  private static final int LAYOUT_ACTIVITYEXERCISEERRORCORRECTION = 5;

  private static final int LAYOUT_ACTIVITYEXERCISEEVALUATION = 6;

  private static final int LAYOUT_ACTIVITYNEWSHOWQUESTION = 7;

  private static final int LAYOUT_ACTIVITYPRACTICE = 8;

  private static final int LAYOUT_ACTIVITYSHOWQUESTION = 9;

  private static final int LAYOUT_DIALOGDRAWINGEDIT = 10;

  private static final int LAYOUT_FRAGMENTANSWERREPORT = 11;

  private static final int LAYOUT_FRAGMENTDOEXERCISE = 12;

  private static final int LAYOUT_FRAGMENTDOEXERCISEDETAIL = 13;

  private static final int LAYOUT_FRAGMENTLEARNINGRANK = 14;

  private static final int LAYOUT_FRAGMENTNEWQUESTION = 15;

  private static final int LAYOUT_FRAGMENTNEWSHOWQUESTION = 16;

  /**
   * fragment_question gets the single local id 17 even though three binding classes exist for it;
   * the view's tag, not this value, chooses among them.
   */
  private static final int LAYOUT_FRAGMENTQUESTION = 17;

  private static final int LAYOUT_FRAGMENTQUESTIONCARD = 18;

  private static final int LAYOUT_FRAGMENTQUESTIONPLACEHOLDER = 19;

  private static final int LAYOUT_FRAGMENTSHOWQUESTION = 20;

  private static final int LAYOUT_FRAGMENTWRONGTOPIC = 21;

  private static final int LAYOUT_ITEMDOEXERCISEOPTION = 22;

  private static final int LAYOUT_ITEMEXERCISEMULTI = 23;

  private static final int LAYOUT_ITEMEXERCISEMULTIITEM = 24;

  private static final int LAYOUT_ITEMEXERCISEQAMULTI = 25;

  private static final int LAYOUT_ITEMEXERCISEQAMULTIITEM = 26;

  private static final int LAYOUT_ITEMEXERCISEQASINGLE = 27;

  private static final int LAYOUT_ITEMEXERCISESINGLE = 28;

  private static final int LAYOUT_ITEMEXERCISEUNKNOW = 29;

  private static final int LAYOUT_ITEMNEWCHAPTER = 30;

  private static final int LAYOUT_ITEMNEWRANKBYTYPECHAPTER = 31;

  private static final int LAYOUT_ITEMQUESTIONCARDOPTION = 32;

  private static final int LAYOUT_ITEMQUESTIONCARDPARENT = 33;

  private static final int LAYOUT_ITEMSETCOUNTRECORD = 34;

  /**
   * Maps each R.layout id to one of the local constants above; the initial capacity matches the 34
   * entries put into it. The switch in getDataBinder works only on these local ids, so a layout
   * missing from this block reaches no case even if its constant and case exist.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each put pairs one layout file with its constant; a duplicated local value here would send
    // two layouts to the same case, and the tag check there would then throw for one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_report, LAYOUT_ACTIVITYANSWERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_clock, LAYOUT_ACTIVITYDAILYCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_do_exercise, LAYOUT_ACTIVITYDOEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_examiner_qa, LAYOUT_ACTIVITYEXAMINERQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_error_correction, LAYOUT_ACTIVITYEXERCISEERRORCORRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_evaluation, LAYOUT_ACTIVITYEXERCISEEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_show_question, LAYOUT_ACTIVITYNEWSHOWQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice, LAYOUT_ACTIVITYPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_question, LAYOUT_ACTIVITYSHOWQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_drawing_edit, LAYOUT_DIALOGDRAWINGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_report, LAYOUT_FRAGMENTANSWERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_do_exercise, LAYOUT_FRAGMENTDOEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_do_exercise_detail, LAYOUT_FRAGMENTDOEXERCISEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learning_rank, LAYOUT_FRAGMENTLEARNINGRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_question, LAYOUT_FRAGMENTNEWQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_show_question, LAYOUT_FRAGMENTNEWSHOWQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question, LAYOUT_FRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_card, LAYOUT_FRAGMENTQUESTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_place_holder, LAYOUT_FRAGMENTQUESTIONPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_question, LAYOUT_FRAGMENTSHOWQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wrong_topic, LAYOUT_FRAGMENTWRONGTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_do_exercise_option, LAYOUT_ITEMDOEXERCISEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_multi, LAYOUT_ITEMEXERCISEMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_multi_item, LAYOUT_ITEMEXERCISEMULTIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_qa_multi, LAYOUT_ITEMEXERCISEQAMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_qa_multi_item, LAYOUT_ITEMEXERCISEQAMULTIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_qa_single, LAYOUT_ITEMEXERCISEQASINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_single, LAYOUT_ITEMEXERCISESINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_un_know, LAYOUT_ITEMEXERCISEUNKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_chapter, LAYOUT_ITEMNEWCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_rank_by_type_chapter, LAYOUT_ITEMNEWRANKBYTYPECHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_card_option, LAYOUT_ITEMQUESTIONCARDOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_card_parent, LAYOUT_ITEMQUESTIONCARDPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_count_record, LAYOUT_ITEMSETCOUNTRECORD);
  }

  /**
   * Builds the binding for a single root view: fold layoutId into a local id, require a tag on the
   * view, then compare the tag with each folder variant known for that layout and construct the
   * matching binding class with the given component. For example, with R.layout.activity_practice
   * and a root whose tag is "layout-sw600dp-port/activity_practice_0", the lookup gives 8, case
   * LAYOUT_ACTIVITYPRACTICE matches its first string and ActivityPracticeBindingSw600dpPortImpl is
   * returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table comes back as 0, the SparseIntArray default, which the next test
    // turns into a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of layouts this mapper
      // does not know pass through without a tag check.
      final Object tag = view.getTag();
      // A known layout with no tag fails at once with a RuntimeException rather than returning
      // null; the tag is the only input that tells the folder variants apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws IllegalArgumentException quoting the
      // received tag, and the table only holds values 1 to 34, all of which have a case, so a
      // known layout never falls through to the final return.
      switch(localizedLayoutId) {
        // Single-variant layouts accept exactly one tag string. equals is called on the literal,
        // so a tag of any other type or spelling fails the match and reaches the throw.
        case  LAYOUT_ACTIVITYANSWERREPORT: {
          if ("layout/activity_answer_report_0".equals(tag)) {
            return new ActivityAnswerReportBindingImpl(component, view);
          }
          // The message includes the received tag so a mismatch between the view and the requested
          // layout id can be read straight from the exception.
          throw new IllegalArgumentException("The tag for activity_answer_report is invalid. Received: " + tag);
        }
        // For three-variant layouts the tag is compared against the sw600dp-port, sw600dp and
        // default folder strings. Each test is an exact string match, so at most one can succeed
        // and the order of the tests does not change the result, which is why other cases can list
        // them in a different order.
        case  LAYOUT_ACTIVITYDAILYCLOCK: {
          if ("layout-sw600dp-port/activity_daily_clock_0".equals(tag)) {
            return new ActivityDailyClockBindingSw600dpPortImpl(component, view);
          }
          if ("layout-sw600dp/activity_daily_clock_0".equals(tag)) {
            return new ActivityDailyClockBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_daily_clock_0".equals(tag)) {
            return new ActivityDailyClockBindingImpl(component, view);
          }
          // A tag naming another layout, such as "layout/activity_practice_0" arriving with
          // R.layout.activity_daily_clock, lands here, because the layout id, not the tag, chose
          // the case.
          throw new IllegalArgumentException("The tag for activity_daily_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOEXERCISE: {
          if ("layout-sw600dp-port/activity_do_exercise_0".equals(tag)) {
            return new ActivityDoExerciseBindingSw600dpPortImpl(component, view);
          }
          if ("layout-sw600dp/activity_do_exercise_0".equals(tag)) {
            return new ActivityDoExerciseBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_do_exercise_0".equals(tag)) {
            return new ActivityDoExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_do_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMINERQA: {
          if ("layout/activity_examiner_qa_0".equals(tag)) {
            return new ActivityExaminerQaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_examiner_qa is invalid. Received: " + tag);
        }
        // Same three folder variants as activity_daily_clock, tested in a different order with the
        // same outcome for any tag.
        case  LAYOUT_ACTIVITYEXERCISEERRORCORRECTION: {
          if ("layout-sw600dp/activity_exercise_error_correction_0".equals(tag)) {
            return new ActivityExerciseErrorCorrectionBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_exercise_error_correction_0".equals(tag)) {
            return new ActivityExerciseErrorCorrectionBindingImpl(component, view);
          }
          if ("layout-sw600dp-port/activity_exercise_error_correction_0".equals(tag)) {
            return new ActivityExerciseErrorCorrectionBindingSw600dpPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercise_error_correction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXERCISEEVALUATION: {
          if ("layout-sw600dp-port/activity_exercise_evaluation_0".equals(tag)) {
            return new ActivityExerciseEvaluationBindingSw600dpPortImpl(component, view);
          }
          if ("layout-sw600dp/activity_exercise_evaluation_0".equals(tag)) {
            return new ActivityExerciseEvaluationBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_exercise_evaluation_0".equals(tag)) {
            return new ActivityExerciseEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercise_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSHOWQUESTION: {
          if ("layout/activity_new_show_question_0".equals(tag)) {
            return new ActivityNewShowQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_show_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRACTICE: {
          if ("layout-sw600dp-port/activity_practice_0".equals(tag)) {
            return new ActivityPracticeBindingSw600dpPortImpl(component, view);
          }
          if ("layout-sw600dp/activity_practice_0".equals(tag)) {
            return new ActivityPracticeBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_practice_0".equals(tag)) {
            return new ActivityPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWQUESTION: {
          if ("layout/activity_show_question_0".equals(tag)) {
            return new ActivityShowQuestionBindingImpl(component, view);
          }
          if ("layout-sw600dp-port/activity_show_question_0".equals(tag)) {
            return new ActivityShowQuestionBindingSw600dpPortImpl(component, view);
          }
          if ("layout-sw600dp/activity_show_question_0".equals(tag)) {
            return new ActivityShowQuestionBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_question is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDRAWINGEDIT: {
          if ("layout/dialog_drawing_edit_0".equals(tag)) {
            return new DialogDrawingEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_drawing_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERREPORT: {
          if ("layout/fragment_answer_report_0".equals(tag)) {
            return new FragmentAnswerReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOEXERCISE: {
          if ("layout/fragment_do_exercise_0".equals(tag)) {
            return new FragmentDoExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_do_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOEXERCISEDETAIL: {
          if ("layout/fragment_do_exercise_detail_0".equals(tag)) {
            return new FragmentDoExerciseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_do_exercise_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNINGRANK: {
          if ("layout/fragment_learning_rank_0".equals(tag)) {
            return new FragmentLearningRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learning_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWQUESTION: {
          if ("layout/fragment_new_question_0".equals(tag)) {
            return new FragmentNewQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSHOWQUESTION: {
          if ("layout/fragment_new_show_question_0".equals(tag)) {
            return new FragmentNewShowQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_show_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTION: {
          if ("layout/fragment_question_0".equals(tag)) {
            return new FragmentQuestionBindingImpl(component, view);
          }
          if ("layout-sw600dp-port/fragment_question_0".equals(tag)) {
            return new FragmentQuestionBindingSw600dpPortImpl(component, view);
          }
          if ("layout-sw600dp/fragment_question_0".equals(tag)) {
            return new FragmentQuestionBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONCARD: {
          if ("layout/fragment_question_card_0".equals(tag)) {
            return new FragmentQuestionCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONPLACEHOLDER: {
          if ("layout/fragment_question_place_holder_0".equals(tag)) {
            return new FragmentQuestionPlaceHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_place_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWQUESTION: {
          if ("layout/fragment_show_question_0".equals(tag)) {
            return new FragmentShowQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWRONGTOPIC: {
          if ("layout/fragment_wrong_topic_0".equals(tag)) {
            return new FragmentWrongTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wrong_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOEXERCISEOPTION: {
          if ("layout/item_do_exercise_option_0".equals(tag)) {
            return new ItemDoExerciseOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_do_exercise_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXERCISEMULTI: {
          if ("layout/item_exercise_multi_0".equals(tag)) {
            return new ItemExerciseMultiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercise_multi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXERCISEMULTIITEM: {
          if ("layout/item_exercise_multi_item_0".equals(tag)) {
            return new ItemExerciseMultiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercise_multi_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXERCISEQAMULTI: {
          if ("layout/item_exercise_qa_multi_0".equals(tag)) {
            return new ItemExerciseQaMultiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercise_qa_multi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXERCISEQAMULTIITEM: {
          if ("layout/item_exercise_qa_multi_item_0".equals(tag)) {
            return new ItemExerciseQaMultiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercise_qa_multi_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXERCISEQASINGLE: {
          if ("layout/item_exercise_qa_single_0".equals(tag)) {
            return new ItemExerciseQaSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercise_qa_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXERCISESINGLE: {
          if ("layout/item_exercise_single_0".equals(tag)) {
            return new ItemExerciseSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercise_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXERCISEUNKNOW: {
          if ("layout/item_exercise_un_know_0".equals(tag)) {
            return new ItemExerciseUnKnowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercise_un_know is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWCHAPTER: {
          if ("layout/item_new_chapter_0".equals(tag)) {
            return new ItemNewChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWRANKBYTYPECHAPTER: {
          if ("layout/item_new_rank_by_type_chapter_0".equals(tag)) {
            return new ItemNewRankByTypeChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_rank_by_type_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONCARDOPTION: {
          if ("layout/item_question_card_option_0".equals(tag)) {
            return new ItemQuestionCardOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_card_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONCARDPARENT: {
          if ("layout/item_question_card_parent_0".equals(tag)) {
            return new ItemQuestionCardParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_card_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETCOUNTRECORD: {
          if ("layout/item_set_count_record_0".equals(tag)) {
            return new ItemSetCountRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_count_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null signals that this
    // mapper has no binding for that id.
    return null;
  }

  /**
   * Array form of the lookup, taking several root views. No layout of this module is built here:
   * past the checks below, the method returns null for every input it does not throw on.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, which also keeps the views[0] read below
    // in range.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout whose first view has no tag still
      // throws, as in the single-view form, but a tagged one falls through to null because no case
      // builds a binding from an array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. All folder variants of a layout map
   * to the same id, so "layout-sw600dp/fragment_question_0" and "layout/fragment_question_0" both
   * give R.layout.fragment_question.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map; 0 is also the answer for any unknown tag, so
    // callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here is what initializes it, so its 48-entry map is built on the
    // first call to this method, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, since unboxing the null from a missing entry would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name using InnerBrLookup: 1 gives "bean", 2 gives "vm"
   * and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any other id yields null, the SparseArray result for a missing key, and that null is
    // returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three further mappers: the base adapters mapper from the data binding library, the
   * mapper in the common package and one in a base package. A new list and new mapper instances
   * are built on each call, so callers may keep or change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prinevo.tablet.common.DataBinderMapperImpl());
    result.add(new com.zjy.xbase.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding-variable names, kept in a nested class so its array is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Keys are binding-variable ids and values their names; the three keys 0, 1 and 2 are filled
     * below and nothing in this class changes them afterwards.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, initialized on first access like
   * InnerBrLookup. It is the inverse of the tag checks in getDataBinder: each string accepted
   * there appears here with the R.layout id of the case it sits in.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Seven layouts have three folder variants and the other 27 have one, giving 7 times 3 plus
     * 27, that is 48 keys, the same number passed as the initial capacity.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Every key must be spelled exactly like the literal in getDataBinder; a tag accepted there
      // but missing here makes getLayoutId return 0 for it.
      sKeys.put("layout/activity_answer_report_0", R.layout.activity_answer_report);
      // Three keys for activity_daily_clock, one per folder variant, all pointing at the same
      // resource id, so getLayoutId cannot tell which variant a tag came from.
      sKeys.put("layout-sw600dp-port/activity_daily_clock_0", R.layout.activity_daily_clock);
      sKeys.put("layout-sw600dp/activity_daily_clock_0", R.layout.activity_daily_clock);
      sKeys.put("layout/activity_daily_clock_0", R.layout.activity_daily_clock);
      sKeys.put("layout-sw600dp-port/activity_do_exercise_0", R.layout.activity_do_exercise);
      sKeys.put("layout-sw600dp/activity_do_exercise_0", R.layout.activity_do_exercise);
      sKeys.put("layout/activity_do_exercise_0", R.layout.activity_do_exercise);
      sKeys.put("layout/activity_examiner_qa_0", R.layout.activity_examiner_qa);
      sKeys.put("layout-sw600dp/activity_exercise_error_correction_0", R.layout.activity_exercise_error_correction);
      sKeys.put("layout/activity_exercise_error_correction_0", R.layout.activity_exercise_error_correction);
      sKeys.put("layout-sw600dp-port/activity_exercise_error_correction_0", R.layout.activity_exercise_error_correction);
      sKeys.put("layout-sw600dp-port/activity_exercise_evaluation_0", R.layout.activity_exercise_evaluation);
      sKeys.put("layout-sw600dp/activity_exercise_evaluation_0", R.layout.activity_exercise_evaluation);
      sKeys.put("layout/activity_exercise_evaluation_0", R.layout.activity_exercise_evaluation);
      sKeys.put("layout/activity_new_show_question_0", R.layout.activity_new_show_question);
      sKeys.put("layout-sw600dp-port/activity_practice_0", R.layout.activity_practice);
      sKeys.put("layout-sw600dp/activity_practice_0", R.layout.activity_practice);
      sKeys.put("layout/activity_practice_0", R.layout.activity_practice);
      sKeys.put("layout/activity_show_question_0", R.layout.activity_show_question);
      sKeys.put("layout-sw600dp-port/activity_show_question_0", R.layout.activity_show_question);
      sKeys.put("layout-sw600dp/activity_show_question_0", R.layout.activity_show_question);
      sKeys.put("layout/dialog_drawing_edit_0", R.layout.dialog_drawing_edit);
      sKeys.put("layout/fragment_answer_report_0", R.layout.fragment_answer_report);
      sKeys.put("layout/fragment_do_exercise_0", R.layout.fragment_do_exercise);
      sKeys.put("layout/fragment_do_exercise_detail_0", R.layout.fragment_do_exercise_detail);
      sKeys.put("layout/fragment_learning_rank_0", R.layout.fragment_learning_rank);
      sKeys.put("layout/fragment_new_question_0", R.layout.fragment_new_question);
      sKeys.put("layout/fragment_new_show_question_0", R.layout.fragment_new_show_question);
      sKeys.put("layout/fragment_question_0", R.layout.fragment_question);
      sKeys.put("layout-sw600dp-port/fragment_question_0", R.layout.fragment_question);
      sKeys.put("layout-sw600dp/fragment_question_0", R.layout.fragment_question);
      sKeys.put("layout/fragment_question_card_0", R.layout.fragment_question_card);
      sKeys.put("layout/fragment_question_place_holder_0", R.layout.fragment_question_place_holder);
      sKeys.put("layout/fragment_show_question_0", R.layout.fragment_show_question);
      sKeys.put("layout/fragment_wrong_topic_0", R.layout.fragment_wrong_topic);
      sKeys.put("layout/item_do_exercise_option_0", R.layout.item_do_exercise_option);
      sKeys.put("layout/item_exercise_multi_0", R.layout.item_exercise_multi);
      sKeys.put("layout/item_exercise_multi_item_0", R.layout.item_exercise_multi_item);
      sKeys.put("layout/item_exercise_qa_multi_0", R.layout.item_exercise_qa_multi);
      sKeys.put("layout/item_exercise_qa_multi_item_0", R.layout.item_exercise_qa_multi_item);
      sKeys.put("layout/item_exercise_qa_single_0", R.layout.item_exercise_qa_single);
      sKeys.put("layout/item_exercise_single_0", R.layout.item_exercise_single);
      sKeys.put("layout/item_exercise_un_know_0", R.layout.item_exercise_un_know);
      sKeys.put("layout/item_new_chapter_0", R.layout.item_new_chapter);
      sKeys.put("layout/item_new_rank_by_type_chapter_0", R.layout.item_new_rank_by_type_chapter);
      sKeys.put("layout/item_question_card_option_0", R.layout.item_question_card_option);
      sKeys.put("layout/item_question_card_parent_0", R.layout.item_question_card_parent);
      sKeys.put("layout/item_set_count_record_0", R.layout.item_set_count_record);
    }
  }
}
