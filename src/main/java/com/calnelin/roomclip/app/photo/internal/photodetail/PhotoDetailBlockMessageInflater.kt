/*
 * Exposes the generated binding's inflate function as a singleton function object taking an
 * inflater, an optional parent and an attach-to-parent flag.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calnelin.roomclip.databinding.PhotoDetailBlockMessageBinding

internal object PhotoDetailBlockMessageInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, PhotoDetailBlockMessageBinding> by PhotoDetailBlockMessageBinding::inflate
