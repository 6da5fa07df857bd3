/*
 * Hosts classic Android views inside Compose. DataBindingView and ViewHolderView each turn their
 * own creation step into a factory that returns a pair of an object and its root view. Both then
 * delegate to ViewManagerView. ViewManagerView creates a ViewManagerContainer through AndroidView
 * and, on each update pass, runs the caller's block against the container's manager.
 */
package com.calnelin.roomclip.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

@Composable
fun <T : ViewDataBinding> DataBindingView(
    modifier: Modifier = Modifier,
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> T,
    update: T. () -> Unit = {},
) = ViewManagerView(
    modifier = modifier,
    factory = { container ->
        val inflater = LayoutInflater.from(container.context)
        val viewDataBinding = inflate(inflater, container, true)
        viewDataBinding to viewDataBinding.root
    },
    update = update,
)

@Composable
fun <T : RecyclerView.ViewHolder> ViewHolderView(
    modifier: Modifier = Modifier,
    factory: (ViewGroup) -> T,
    update: T. () -> Unit = {},
) = ViewManagerView(
    modifier = modifier,
    factory = { container ->
        val viewHolder = factory(container)
        viewHolder to viewHolder.itemView
    },
    update = update,
)

@Composable
fun <T : Any> ViewManagerView(
    modifier: Modifier = Modifier,
    factory: (ViewGroup) -> Pair<T, View>,
    update: T. () -> Unit,
) {
    AndroidView(
        factory = { context ->
            ViewManagerContainer<T>(context, factory)
        },
        modifier = modifier,
        // A non-null reset callback lets the container be reused
        onReset = { },
        update = { container ->
            container.manager.update()
        },
    )
}
