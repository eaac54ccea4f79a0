/*
 * Builds the concrete binding for activity_exercise_evaluation. The constructor maps the inflated
 * tree once into an 11-slot array, sends the nine view slots to the parent, and keeps the root
 * plus the included title-bar binding privately. Refresh is driven by the single mDirtyFlags bit,
 * which invalidateAll sets and executeBindings clears. A pass only runs the title bar's bindings,
 * since this layout has no variables or observed fields.
 */
package com.prinevo.tablet.question.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.question.R;

public class ActivityExerciseEvaluationBindingImpl extends ActivityExerciseEvaluationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 11 slots are the root (slot 0), the title-bar include (slot 1) and nine id-mapped
        // views (slots 2 to 10).
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits directly under the root (slot 0); its layout_title_bar tag is bound
        // with the common module's layout and stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.prinevo.tablet.common.R.layout.layout_title_bar});
        // Maps each id to a slot. For example, R.id.mbDoAgain goes to slot 10, which the
        // constructor passes as the mbDoAgain argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cp, 2);
        sViewsWithIds.put(R.id.tvScoreDes, 3);
        sViewsWithIds.put(R.id.tvDoCount, 4);
        sViewsWithIds.put(R.id.tvTotal, 5);
        sViewsWithIds.put(R.id.tvUseTime, 6);
        sViewsWithIds.put(R.id.tvAverageTime, 7);
        sViewsWithIds.put(R.id.tvPoster, 8);
        sViewsWithIds.put(R.id.mbSeeAnalysis, 9);
        sViewsWithIds.put(R.id.mbDoAgain, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prinevo.tablet.common.databinding.LayoutTitleBarBinding mboundView01;

    public ActivityExerciseEvaluationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run inside the this(...) call, so that the array exists before the
        // private constructor reads its slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityExerciseEvaluationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed local field count; the casts pick each slot that the id table
        // assigned to the view.
        super(bindingComponent, root, 0
            , (com.prinevo.tablet.common.widget.progress.CircleProgress) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is kept privately rather than as a public field, and its inflater layout tag is
        // cleared here.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.prinevo.tablet.common.databinding.LayoutTitleBarBinding) bindings[1];
        // Makes the title bar a contained child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidated before requestRebind, so the scheduled pass also refreshes the title bar.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending update in the title bar makes this binding report pending work too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the method returns true for any variableId without storing
        // anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar binding gets the same lifecycle owner as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this method never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and cleared under the lock that invalidateAll also takes, so a new
            // mark is never lost between the read and the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(mboundView01);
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
