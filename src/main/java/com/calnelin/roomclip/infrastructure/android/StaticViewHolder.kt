/*
 * Holds a view with no binding or per-item state attached.
 */
package com.calnelin.roomclip.infrastructure.android

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StaticViewHolder(root: View) : RecyclerView.ViewHolder(root)
