/*
 * Declares the user list screen's included list binding and its title variable, which a subclass
 * stores and shows in a toolbar.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserListBinding extends ViewDataBinding {
    
    /**
     * Stays null until setTitle is called; read back through getTitle.
     */
    protected String mTitle;
    
    public final UserListViewBinding userList;
    
    protected ActivityUserListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UserListViewBinding userList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userList = userList;
    }
    public abstract void setTitle(String title);

    @androidx.annotation.Nullable
    public String getTitle() {
        return mTitle;
    }

}
