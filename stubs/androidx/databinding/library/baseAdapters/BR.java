// Stand-in for androidx.databinding.library.baseAdapters.BR (the baseAdapters library of the data-binding
// runtime, which no registry here serves): the library declares no variables of its own.
package androidx.databinding.library.baseAdapters;

public class BR {
  public static final int _all = 0;
}
