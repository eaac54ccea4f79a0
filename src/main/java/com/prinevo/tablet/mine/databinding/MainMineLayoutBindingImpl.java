/*
 * Builds the concrete binding for main_mine_layout by walking the inflated tree once and putting
 * each view it finds into an array, at the slot given for its id in the static table. The
 * constructor passes twenty of those slots to the parent's fields, keeps the LinearLayout root for
 * itself and marks one binding pass as pending. No expression is bound, so that pass only clears
 * the dirty flag and leaves the views as inflated.
 */
package com.prinevo.tablet.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.mine.R;

public class MainMineLayoutBindingImpl extends MainMineLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. Slot 0 is kept for the root, so the ids take slots 1 to
        // 20. Adding a view needs a new slot here, a larger count in mapBindings and a matching
        // argument to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.ivHeadImg, 2);
        sViewsWithIds.put(R.id.tvNickName, 3);
        sViewsWithIds.put(R.id.tvLearningTime, 4);
        sViewsWithIds.put(R.id.tvVersion, 5);
        sViewsWithIds.put(R.id.clLearnCenter, 6);
        sViewsWithIds.put(R.id.mbCourse, 7);
        sViewsWithIds.put(R.id.mbHandouts, 8);
        sViewsWithIds.put(R.id.mbDownLoadList, 9);
        sViewsWithIds.put(R.id.mbLocalVideo, 10);
        sViewsWithIds.put(R.id.mbMyLike, 11);
        sViewsWithIds.put(R.id.mbClockIn, 12);
        sViewsWithIds.put(R.id.mbExam, 13);
        sViewsWithIds.put(R.id.mbContract, 14);
        sViewsWithIds.put(R.id.mbSetting, 15);
        sViewsWithIds.put(R.id.mbYszc, 16);
        sViewsWithIds.put(R.id.mbYhxy, 17);
        sViewsWithIds.put(R.id.mbAboutUs, 18);
        sViewsWithIds.put(R.id.mbCheckUpdate, 19);
        sViewsWithIds.put(R.id.mbFeedBack, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainMineLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one root slot plus the twenty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MainMineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by id, not by argument position. For example, mbAboutUs is third among
        // the parent's parameters but gets bindings[18] because R.id.mbAboutUs was put at 18, and
        // refresh, seventeenth, gets bindings[1]. Every listed id has to exist in the inflated
        // tree, since a view that is not found leaves its slot null while the parent's field is
        // marked non-null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root during mapping. setRootTag then stores this binding
        // on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is defined, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock that invalidateAll takes, so
            // hasPendingBindings reports false once the pass has begun.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
