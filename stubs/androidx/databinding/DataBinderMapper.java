// Stand-in for androidx.databinding.DataBinderMapper (the data-binding runtime, which no registry here serves):
// the base of the generated-style mappers (common, mine, question, xbase, baseAdapters and the app's).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Turns the inflated root of a layout it knows into that layout's binding. */
public abstract class DataBinderMapper {
    /** The binding for a layout with one root view, or null if this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a layout whose roots are several views (a merge), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id for a root tag such as "layout/activity_main_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the libraries this module uses; they are merged in after it. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
