/*
 * Builds the concrete binding for activity_do_exercise. The constructor walks the inflated tree
 * once through mapBindings, and the static include and id tables decide where each view lands in a
 * 12-slot array. It then hands those slots to the abstract parent and attaches the included
 * title-bar binding as a child. Rebinding is driven by mDirtyFlags: invalidateAll marks the flags
 * and schedules a pass, and executeBindings clears them and then runs the title bar's bindings.
 * The layout declares no variables or observed fields, so the title bar is the only part a pass
 * updates.
 */
package com.prinevo.tablet.question.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.question.R;

public class ActivityDoExerciseBindingImpl extends ActivityDoExerciseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 12 slots are the root (slot 0), the included title bar (slot 1) and the ten
        // id-mapped views (slots 2 to 11). The constructor passes the same count to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Registers the include that sits directly under the root view (slot 0). The include
        // tagged layout_title_bar is bound with the common module's layout, and its binding is
        // stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.prinevo.tablet.common.R.layout.layout_title_bar});
        // Maps each view id to its array slot. For example, R.id.mbNextQuestion goes to slot 10,
        // and the private constructor passes bindings[10] as the mbNextQuestion argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llDoingIndicator, 2);
        sViewsWithIds.put(R.id.tvDoExerciseTime, 3);
        sViewsWithIds.put(R.id.llShowAnalysisIndicator, 4);
        sViewsWithIds.put(R.id.slParent, 5);
        sViewsWithIds.put(R.id.llPreAndNextForPhone, 6);
        sViewsWithIds.put(R.id.mbPreQuestion, 7);
        sViewsWithIds.put(R.id.mbQuestionCard, 8);
        sViewsWithIds.put(R.id.mbSeeAnalysis, 9);
        sViewsWithIds.put(R.id.mbNextQuestion, 10);
        sViewsWithIds.put(R.id.mbSubmit, 11);
    }
    // views
    @NonNull
    private final com.prinevo.tablet.common.databinding.LayoutTitleBarBinding mboundView01;

    public ActivityDoExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) call, because the array must exist before its
        // elements can go to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDoExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Slot 0 is the root view itself, which
        // becomes the public llRoot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.drake.statelayout.StateLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView01 = (com.prinevo.tablet.common.databinding.LayoutTitleBarBinding) bindings[1];
        // Makes the title bar a contained child of this binding, so the title bar's rebind
        // requests go through this binding.
        setContainedBinding(this.mboundView01);
        // Clears the layout tag that the inflater left on the root; setRootTag then records this
        // binding on the root view.
        this.llRoot.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses; setting it marks the whole layout for
                // the next pass.
                mDirtyFlags = 0x1L;
        }
        // The title bar is invalidated before requestRebind, so the scheduled pass also refreshes
        // it.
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
        // Pending work in the included title bar counts as pending work for this binding too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and the method returns true
        // whatever variableId is.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar binding uses the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered, no case exists, and a field
        // change never triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock that invalidateAll uses, so a
            // mark made after this point stays set for the next pass.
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
