/*
 * Declares the account-settings layout's views and its two binding variables, hint animation and
 * user profile. The getters read protected fields that the concrete subclass writes in its
 * setters, and the subclass then refreshes the text fields. inflate builds an instance from the
 * layout resource.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.models.entities.UserProfileEntity;
import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class ActivityAccountSettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView accountDeleteButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextInputEditText emailEditText;

    @NonNull
    public final TextInputLayout emailTextInputLayout;

    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final TextInputEditText nickNameEditText;

    @NonNull
    public final TextInputLayout nickNameTextInputLayout;

    @NonNull
    public final TextInputEditText passwordEditText;

    @NonNull
    public final TextInputLayout passwordTextInputLayout;

    @NonNull
    public final LinearLayout roomNumberPrefix;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final RcSimpleToolbar toolbar;

    /**
     * Written only by the subclass's setter, which also marks the binding dirty. Writing the field
     * directly would skip the view update.
     */
    protected boolean mHintAnimationEnabled;
    /**
     * Nullable, and null until setUserProfile is called. A null profile leaves the bound texts
     * empty.
     */
    protected UserProfileEntity mUserProfile;

    /**
     * Views must be passed in this parameter order. The subclass maps them from its own slot
     * numbers.
     */
    protected ActivityAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView accountDeleteButton
        , LinearLayout container
        , TextInputEditText emailEditText
        , TextInputLayout emailTextInputLayout
        , LoadingLayout loadingLayout
        , TextInputEditText nickNameEditText
        , TextInputLayout nickNameTextInputLayout
        , TextInputEditText passwordEditText
        , TextInputLayout passwordTextInputLayout
        , LinearLayout roomNumberPrefix
        , Button saveButton
        , RcSimpleToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountDeleteButton = accountDeleteButton;
        this.container = container;
        this.emailEditText = emailEditText;
        this.emailTextInputLayout = emailTextInputLayout;
        this.loadingLayout = loadingLayout;
        this.nickNameEditText = nickNameEditText;
        this.nickNameTextInputLayout = nickNameTextInputLayout;
        this.passwordEditText = passwordEditText;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.roomNumberPrefix = roomNumberPrefix;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }

    /**
     * Abstract so the subclass can flag a rebind as well as store the value.
     */
    public abstract void setHintAnimationEnabled(boolean hintAnimationEnabled);

    public boolean getHintAnimationEnabled() {
        return mHintAnimationEnabled;
    }
    public abstract void setUserProfile(@Nullable UserProfileEntity userProfile);

    @Nullable
    public UserProfileEntity getUserProfile() {
        return mUserProfile;
    }

    @NonNull
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is not attached to any parent, so the caller must add it itself.
        return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, null, false, component);
    }
}
