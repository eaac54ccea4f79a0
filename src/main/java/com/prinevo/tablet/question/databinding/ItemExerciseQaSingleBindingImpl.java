/*
 * Concrete binding for item_exercise_qa_single that pushes two values from the bean into the
 * views: bean.newMyQaAnswer into etAnswer, and bean.isShowAnalysis, as VISIBLE or GONE, onto the
 * LinearLayout at slot 1. Three dirty bits record why a pass is needed: 0x1 when the observed
 * isShowAnalysis field changes, 0x2 when setBean runs and 0x4 on invalidateAll. executeBindings
 * copies and clears them under the lock, then updates only the views whose inputs changed. The
 * isShowAnalysis field is watched through local field 0, registered again on each pass, so
 * onFieldChange feeds its later changes back into the same cycle.
 */
package com.prinevo.tablet.question.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.question.BR;
import com.prinevo.tablet.question.R;

public class ItemExerciseQaSingleBindingImpl extends ItemExerciseQaSingleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 13 come from these ids; slots 0 and 1, the root ScrollView and its
        // LinearLayout, have no ids and are found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.llAudioViewParent, 3);
        sViewsWithIds.put(R.id.ivTitleImg, 4);
        sViewsWithIds.put(R.id.etAnswer, 5);
        sViewsWithIds.put(R.id.tvCorrect, 6);
        sViewsWithIds.put(R.id.tvAnalysis, 7);
        sViewsWithIds.put(R.id.ivAnalysisImg, 8);
        sViewsWithIds.put(R.id.llAnalysisViewParent, 9);
        sViewsWithIds.put(R.id.llErrorCorrection, 10);
        sViewsWithIds.put(R.id.tvErrorCorrection, 11);
        sViewsWithIds.put(R.id.llRemove, 12);
        sViewsWithIds.put(R.id.tvRemove, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables

    public ItemExerciseQaSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the two tag-found layouts plus the twelve id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemExerciseQaSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving observer slot 0 for bean.isShowAnalysis.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is kept because executeBindings sets its visibility; its tag is cleared like
        // the root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings (0x4 & 0x6 and 0x4 & 0x7 are nonzero),
                // so a full pass refreshes both the answer text and the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.bean; any other id returns false, telling the caller this layout has no
        // such variable.
        if (BR.bean == variableId) {
            setBean((com.prinevo.tablet.common.bean.QuestionBankModel.DoExerciseBeanModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean before raising 0x2 so the pass scheduled by requestRebind reads the new
     * value. On that pass the isShowAnalysis registration moves to the new bean's field.
     */
    public void setBean(@Nullable com.prinevo.tablet.common.bean.QuestionBankModel.DoExerciseBeanModel Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, bean.isShowAnalysis.
            case 0 :
                return onChangeBeanIsShowAnalysis((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanIsShowAnalysis(androidx.databinding.ObservableField<java.lang.Boolean> BeanIsShowAnalysis, int fieldId) {
        // Only a whole-object notification (BR._all), which ObservableField.set sends, marks 0x1;
        // returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setBean or field change
            // arriving during the pass sets fresh bits and schedules another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> beanIsShowAnalysis = null;
        java.lang.Boolean beanIsShowAnalysisGet = null;
        int beanIsShowAnalysisViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxBeanIsShowAnalysisGet = false;
        // Read after the flags were copied; a bean set later still raises 0x2 and gets its own
        // pass.
        com.prinevo.tablet.common.bean.QuestionBankModel.DoExerciseBeanModel bean = mBean;
        java.lang.String beanNewMyQaAnswerGet = null;

        // Example: after setBean the copy is 0x2, and 0x2 & 0x6 is nonzero, so the answer is read.
        // After only isShowAnalysis.set(false) the copy is 0x1, and 0x1 & 0x6 is 0, so text the
        // user typed in etAnswer is not overwritten.
        if ((dirtyFlags & 0x6L) != 0) {

                if (bean != null) {
                    // read bean.newMyQaAnswer.get(), once per bean: the box's watcher writes it back
                    beanNewMyQaAnswerGet = bean.getNewMyQaAnswer().get();
                }
        }

        // Any of the three flags leads here, so visibility is recomputed on every pass.
        if ((dirtyFlags & 0x7L) != 0) {

                if (bean != null) {
                    // read bean.isShowAnalysis
                    beanIsShowAnalysis = bean.isShowAnalysis();
                }
                // Registering slot 0 with the current field, or with null when the bean or its
                // field is null, drops the listener on the previous field. Only the current bean's
                // isShowAnalysis can then raise 0x1.
                updateRegistration(0, beanIsShowAnalysis);

                // When the bean or field is null, beanIsShowAnalysisGet stays null and safeUnbox
                // below turns it into false, which gives View.GONE.
                if (beanIsShowAnalysis != null) {
                    // read bean.isShowAnalysis.get()
                    beanIsShowAnalysisGet = beanIsShowAnalysis.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(bean.isShowAnalysis.get())
                androidxDatabindingViewDataBindingSafeUnboxBeanIsShowAnalysisGet = androidx.databinding.ViewDataBinding.safeUnbox(beanIsShowAnalysisGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxBeanIsShowAnalysisGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(bean.isShowAnalysis.get()) ? View.VISIBLE : View.GONE
                beanIsShowAnalysisViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxBeanIsShowAnalysisGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(beanIsShowAnalysisViewVISIBLEViewGONE);
        }
        // Runs only for 0x2 or 0x4; with a null bean the value stays null and setText(null) leaves
        // the field empty.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.etAnswer.setText(beanNewMyQaAnswerGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean.isShowAnalysis
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(bean.isShowAnalysis.get()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(bean.isShowAnalysis.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
