// Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime, which no registry here
// serves). The app declares no instance binding adapters, so the component has no members.
package androidx.databinding;

/** Passed through inflate/bind to the bindings; carries the binding adapters an app declares as instance methods. */
public interface DataBindingComponent {
}
