/*
 * Wraps a data-binding object in a RecyclerView view holder, so adapters can build holders from a
 * binding and read the binding back later.
 */
package com.calnelin.roomclip.infrastructure.android

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<B>(
        root: View,
        val binding: B
) : RecyclerView.ViewHolder(root) {

    companion object {
        /**
         * Returns null for any holder that is not a BindingViewHolder.
         */
        fun binding(viewHolder: RecyclerView.ViewHolder): Any? {
            return (viewHolder as? BindingViewHolder<*>)?.binding
        }

        fun <B : ViewDataBinding> of(binding: B): BindingViewHolder<B> {
            return BindingViewHolder(binding.root, binding)
        }
    }
}
