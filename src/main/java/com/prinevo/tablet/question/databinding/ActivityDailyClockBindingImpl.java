/*
 * Concrete binding for activity_daily_clock. It maps the layout's views into its parent's typed
 * fields and owns the included title bar binding. Construction collects sixteen view slots, hands
 * fourteen of them to the parent, keeps the root and the title bar, and marks everything dirty.
 * Invalidating, the pending check, the lifecycle owner and executeBindings are each forwarded to
 * the title bar, so the included layout rebinds together with this one. The layout has no
 * variables or observed fields of its own.
 */
package com.prinevo.tablet.question.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.question.R;

public class ActivityDailyClockBindingImpl extends ActivityDailyClockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots: 0 is the root, 1 is the included title bar, and 2 to 15 are the
        // id'd views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The title bar layout is included inside the view in slot 0, and its binding lands in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.prinevo.tablet.common.R.layout.layout_title_bar});
        // Each id maps to the slot its view fills, and the constructor reads the same numbers; for
        // example, R.id.rvSignIn in slot 15 becomes rvSignIn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srlParent, 2);
        sViewsWithIds.put(R.id.calendarView, 3);
        sViewsWithIds.put(R.id.tvTotalDayCountDes, 4);
        sViewsWithIds.put(R.id.tvTodayCount, 5);
        sViewsWithIds.put(R.id.tvTotalCount, 6);
        sViewsWithIds.put(R.id.tvAverageTime, 7);
        sViewsWithIds.put(R.id.tvAccuracy, 8);
        sViewsWithIds.put(R.id.clStartSignIn, 9);
        sViewsWithIds.put(R.id.mbStartSignIn, 10);
        sViewsWithIds.put(R.id.avHead, 11);
        sViewsWithIds.put(R.id.tvSignInTotalDes, 12);
        sViewsWithIds.put(R.id.llRanking, 13);
        sViewsWithIds.put(R.id.srlSingInList, 14);
        sViewsWithIds.put(R.id.rvSignIn, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prinevo.tablet.common.databinding.LayoutTitleBarBinding mboundView01;

    public ActivityDailyClockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 must cover every slot number used here, 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDailyClockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order, so avHead comes
        // first from slot 11. localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (com.prinevo.tablet.common.widget.avatar.AvatarView) bindings[11]
            , (com.haibin.calendarview.CalendarView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the include as contained lets this binding drive the title bar's rebinds.
        this.mboundView01 = (com.prinevo.tablet.common.databinding.LayoutTitleBarBinding) bindings[1];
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
        // Invalidating also dirties the title bar, so it rebinds in the same pass.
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
        // A pending title bar rebind counts as pending here too, even when this binding's own
        // flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner, so any LiveData it binds follows the owner
        // given here.
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
        // The own flags are cleared with nothing to apply; the title bar's bindings then run after
        // the lock is released.
        synchronized(this) {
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
