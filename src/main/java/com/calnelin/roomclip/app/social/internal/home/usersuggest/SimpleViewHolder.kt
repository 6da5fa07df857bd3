/*
 * Holds a view that needs no binding logic, such as the header row.
 */
package com.calnelin.roomclip.app.social.internal.home.usersuggest

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
