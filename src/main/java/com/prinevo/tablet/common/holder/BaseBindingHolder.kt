/*
 * Holds a ViewBinding in a RecyclerView holder whose item view is the binding's root.
 */
package com.prinevo.tablet.common.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseBindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
