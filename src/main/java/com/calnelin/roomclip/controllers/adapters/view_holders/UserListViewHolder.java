/*
 * Plain holder of a user row's view references, filled in by whoever creates it; it does no
 * lookups itself.
 */
package com.calnelin.roomclip.controllers.adapters.view_holders;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnelin.roomclip.common.design.FlatUIButton;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;

public class UserListViewHolder {
    public CycleImageLoadingView userImg;
    public TextView unameTxt;
    public FlatUIButton followBtn;
    public TextView followBtnTxt;
    public ProgressBar progressBar;
}
