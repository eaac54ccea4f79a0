// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding artifact, which no registry here serves):
// the one member the app's bindings and xbase's BaseFragment use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding over an inflated layout. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
