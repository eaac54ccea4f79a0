// Stand-in for xbase's BaseFragment (com.zjy.xbase, a private library no registry here serves): only what
// XFragment, XLazyLoadFragment and their subclasses use.
package com.zjy.xbase.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.zjy.xbase.inflateBinding

/**
 * A fragment whose view is the layout of its binding type [VB]. In onViewCreated it runs initData,
 * initObserver, setListener and initFinished, in that order.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(
            this, ViewBinding::class.java,
            arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType!!),
            inflater, container, false
        ) as VB
        (binding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initObserver()
        setListener()
        initFinished()
    }

    abstract fun initData()

    abstract fun initObserver()

    abstract fun setListener()

    abstract fun initFinished()

    /** The [cls] view model of [owner] (made on first request, then kept by the owner). */
    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, cls: Class<T>): T = ViewModelProvider(owner)[cls]
}
