/*
 * Concrete binding for item_exercise_qa_multi: the constructor scans the inflated tree once, takes
 * the root LinearLayout at slot 0 and the nine id'd views at slots 1 to 9 from sViewsWithIds, and
 * hands them to the base class. The layout binds no expressions, so the dirty-flag cycle only
 * tracks whether a first pass is pending. Construction calls invalidateAll, hasPendingBindings
 * reports true until executeBindings clears mDirtyFlags, and that pass writes nothing to the
 * views.
 */
package com.prinevo.tablet.question.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.question.R;

public class ItemExerciseQaMultiBindingImpl extends ItemExerciseQaMultiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the numbers must match the indexes
        // the private constructor reads, e.g. R.id.rvQuestion goes to slot 5, which becomes the
        // rvQuestion field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsTitle, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.llAudioViewParent, 3);
        sViewsWithIds.put(R.id.ivTitleImg, 4);
        sViewsWithIds.put(R.id.rvQuestion, 5);
        sViewsWithIds.put(R.id.llErrorCorrection, 6);
        sViewsWithIds.put(R.id.tvErrorCorrection, 7);
        sViewsWithIds.put(R.id.llRemove, 8);
        sViewsWithIds.put(R.id.tvRemove, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemExerciseQaMultiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 10 slots: the root plus the nine entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemExerciseQaMultiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.prinevo.tablet.common.widget.scroll.MaxHeightNestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tag data binding placed on the root, then setRootTag stores this
        // binding on the view so DataBindingUtil.getBinding can find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single flag and schedules a pass.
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
        // The local field count is 0, so no observable is registered and a change never triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock turns hasPendingBindings false; there is nothing to apply.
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
