// Stand-in for xbase's BaseActivity (com.zjy.xbase, a private library no registry here serves): only what
// XActivity and its subclasses use.
package com.zjy.xbase.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zjy.xbase.inflateBinding

/**
 * An activity showing the layout of its binding type [VB]. At the end of onCreate it runs initData,
 * initObserver, setListener and initFinished, in that order.
 */
abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(this, ViewDataBinding::class.java, arrayOf(LayoutInflater::class.java), layoutInflater) as VB
        setContentView(binding.root)
        binding.lifecycleOwner = this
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
