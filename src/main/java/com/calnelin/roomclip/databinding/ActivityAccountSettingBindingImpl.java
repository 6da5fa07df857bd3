/*
 * Binds a user profile and a hint-animation switch to the account-settings views. Each setter
 * stores its value, sets its own dirty bit and asks for a rebind. executeBindings then takes the
 * bits under the lock and updates only the views whose inputs changed: the profile texts, the hint
 * flags, or both. Views matched by tag fill slots 1–6, and views matched by id fill slots 7–13.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.models.entities.UserProfileEntity;
import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityAccountSettingBindingImpl extends ActivityAccountSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.save_button, 8);
        sViewsWithIds.put(R.id.loading_layout, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.room_number_prefix, 11);
        sViewsWithIds.put(R.id.passwordEditText, 12);
        sViewsWithIds.put(R.id.account_delete_button, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityAccountSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and 1–13 are views, which makes 14 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1–6 hold the views found by tag, for example 5 for emailEditText and 6 for
        // passwordTextInputLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (LinearLayout) bindings[10]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (LoadingLayout) bindings[9]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (TextInputEditText) bindings[12]
            , (TextInputLayout) bindings[6]
            , (LinearLayout) bindings[11]
            , (Button) bindings[8]
            , (RcSimpleToolbar) bindings[7]
        );
        // Removes the lookup tags from the views found by tag once they are mapped.
        this.emailEditText.setTag(null);
        this.emailTextInputLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.nickNameEditText.setTag(null);
        this.nickNameTextInputLayout.setTag(null);
        this.passwordTextInputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means "all". It overlaps both masks used in executeBindings, so the
                // first pass sets every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 43 goes to the hint setter and id 177 goes to the profile setter. Any other id
        // returns false.
        if (43 == variableId) {
            setHintAnimationEnabled((boolean) variable);
        }
        else if (177 == variableId) {
            setUserProfile((UserProfileEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHintAnimationEnabled(boolean HintAnimationEnabled) {
        this.mHintAnimationEnabled = HintAnimationEnabled;
        synchronized(this) {
            // Bit 0x1 marks the hint flag as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setUserProfile(@Nullable UserProfileEntity UserProfile) {
        this.mUserProfile = UserProfile;
        synchronized(this) {
            // Bit 0x2 marks the profile as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setter that runs during this
            // pass sets them again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hintAnimationEnabled = mHintAnimationEnabled;
        UserProfileEntity userProfile = mUserProfile;

        java.lang.String userNameString = null;
        java.lang.String emailString = null;
        java.lang.String roomNumberUserProfileGetRoomNumberToString = null;
        java.lang.Integer userProfileRoomNumber = null;

        // The mask 0x6 is the profile bit or the all bit. A null profile leaves all three strings
        // null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (userProfile != null) {
                    // read userProfile.userName
                    userNameString = userProfile.getUserName();
                    // read userProfile.email
                    emailString = userProfile.getEmail();
                    // read userProfile.roomNumber
                    userProfileRoomNumber = userProfile.getRoomNumber();
                }


                // read userProfile.roomNumber.toString()
                roomNumberUserProfileGetRoomNumberToString = (userProfileRoomNumber) != null ? userProfileRoomNumber.toString() : null;
        }

        // After only setUserProfile the flags are 0x2, and 0x2 & 0x6 is not zero, so the three
        // texts update.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.emailEditText, emailString);
            TextViewBindingAdapter.setText(this.mboundView1, roomNumberUserProfileGetRoomNumberToString);
            TextViewBindingAdapter.setText(this.nickNameEditText, userNameString);
        }
        // With flags 0x2, 0x2 & 0x5 is 0, so the hint settings are left alone. After only
        // setHintAnimationEnabled, the flags 0x1 pass this check and fail the text check.
        if ((dirtyFlags & 0x5L) != 0) {

            this.emailTextInputLayout.setHintAnimationEnabled(hintAnimationEnabled);
            this.nickNameTextInputLayout.setHintAnimationEnabled(hintAnimationEnabled);
            this.passwordTextInputLayout.setHintAnimationEnabled(hintAnimationEnabled);
        }
    }

}
