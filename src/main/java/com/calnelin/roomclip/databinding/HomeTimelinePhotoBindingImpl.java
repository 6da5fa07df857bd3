/*
 * Binds a timeline photo card layout to seven variables: a comment tag, a comment box, a time
 * string and four click listeners. Each setter stores its value in a field, sets one bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later copies and clears
 * those bits, then pushes onto views only the values whose bits are set. The constructor maps the
 * inflated layout into 28 slots, passes most of them to the superclass and keeps five itself. It
 * then calls invalidateAll, so the first binding pass applies every value, nulls included.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeTimelinePhotoBindingImpl extends HomeTimelinePhotoBinding {

    /**
     * No included layouts are used. sViewsWithIds gives slots 9 to 27 to views found by resource
     * ID; slots 0 to 8 are filled by the mapping pass from the layout's other bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sharing_text_container, 9);
        sViewsWithIds.put(R.id.taker_name, 10);
        sViewsWithIds.put(R.id.photo_image_pager, 11);
        sViewsWithIds.put(R.id.timeline_action_list, 12);
        sViewsWithIds.put(R.id.timeline_clip_set, 13);
        sViewsWithIds.put(R.id.timeline_clip_image, 14);
        sViewsWithIds.put(R.id.timeline_clip_text, 15);
        sViewsWithIds.put(R.id.timeline_like_set, 16);
        sViewsWithIds.put(R.id.timeline_like_image, 17);
        sViewsWithIds.put(R.id.timeline_like_count, 18);
        sViewsWithIds.put(R.id.timeline_comment_set, 19);
        sViewsWithIds.put(R.id.timeline_comment_image, 20);
        sViewsWithIds.put(R.id.timeline_comment_count, 21);
        sViewsWithIds.put(R.id.timeline_item_image_container, 22);
        sViewsWithIds.put(R.id.timeline_item_image_1, 23);
        sViewsWithIds.put(R.id.timeline_item_image_2, 24);
        sViewsWithIds.put(R.id.timeline_item_image_3, 25);
        sViewsWithIds.put(R.id.timeline_item_image_4, 26);
        sViewsWithIds.put(R.id.timeline_item_image_5, 27);
    }
    /**
     * These five views have no public field in the superclass and are held here for
     * executeBindings. mboundView3 receives the taker listener, mboundView4 the time text,
     * mboundView6 the comment visibility, tag and listener, and mboundView8 the comment box.
     */
    private final android.widget.FrameLayout mboundView3;
    private final android.widget.TextView mboundView4;
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.widget.LinearLayout mboundView6;
    private final com.calnelin.roomclip.app.social.internal.home.timeline.CommentTextView mboundView8;
    /**
     * Starting at -1 (all bits set) means a binding counts as pending from construction;
     * invalidateAll in the constructor then narrows this to 0x80.
     */
    private long mDirtyFlags = -1;

    public HomeTimelinePhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 28 is the slot count, so the indices 0 to 27 used in the casts below must all lie inside
        // it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private HomeTimelinePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional: each slot index must line up with the matching parameter of
        // the superclass constructor, or a view lands in the wrong field or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.calnelin.roomclip.app.photo.external.PhotoImagePagerView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.calnelin.roomclip.infrastructure.android.widget.ActionStateButton) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (com.calnelin.roomclip.infrastructure.android.widget.ActionStateButton) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[23]
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[24]
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[25]
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[26]
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (com.calnelin.roomclip.infrastructure.android.widget.AnimatedActionStateButton) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.calnelin.roomclip.views.LineBreakingListView) bindings[5]
            , (com.calnelin.roomclip.common.design.image.CycleImageLoadingView) bindings[2]
            );
        // Bound views have their tags cleared here; mboundView6 gets a new tag later, when
        // executeBindings applies commentTag.
        this.commentUserName.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.calnelin.roomclip.app.social.internal.home.timeline.CommentTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.sharingText.setTag(null);
        this.timelineTagList.setTag(null);
        this.userImageButton.setTag(null);
        // Links this binding to the root view so that it can be looked up again from the view.
        setRootTag(root);
        // Forces a full first pass, so views show the initial null values even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings (0x88, 0x90, 0xc0, 0x81,
                // 0x82, 0x84, 0xa0), so setting this one bit makes every block run on the next
                // pass.
                mDirtyFlags = 0x80L;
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
        // Dispatches a variable by numeric id to its typed setter and returns false for any id
        // this layout does not use. A value of the wrong type makes the cast throw
        // ClassCastException; for example, id 182 with a String calls setTime.
        boolean variableSet = true;
        if (14 == variableId) {
            setCommentTag((String) variable);
        }
        else if (94 == variableId) {
            setOnClickComment((View.OnClickListener) variable);
        }
        else if (127 == variableId) {
            setOnClickSharingText((View.OnClickListener) variable);
        }
        else if (13 == variableId) {
            setComment((com.calnelin.roomclip.generated.api.PhotoComponent.CommentBox) variable);
        }
        else if (135 == variableId) {
            setOnClickTaker((View.OnClickListener) variable);
        }
        else if (134 == variableId) {
            setOnClickTagItem((com.calnelin.roomclip.views.LineBreakingListView.OnItemClickListener) variable);
        }
        else if (182 == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the superclass is 0, so no observable fields are tracked
        // and there is never a field change to react to.
        return false;
    }

    @Override
    public void setCommentTag(String CommentTag) {
        // Each setter follows the same order: store the field, set its own dirty bit inside the
        // lock, notify listeners on the property id, then schedule a rebind. Here the bit is 0x1,
        // and the only view it drives is the tag on mboundView6.
        this.mCommentTag = CommentTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setOnClickComment(View.OnClickListener OnClickComment) {
        this.mOnClickComment = OnClickComment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setOnClickSharingText(View.OnClickListener OnClickSharingText) {
        this.mOnClickSharingText = OnClickSharingText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setComment(com.calnelin.roomclip.generated.api.PhotoComponent.CommentBox Comment) {
        // Bit 0x8 drives three outputs at once: the user-name text, the visibility of mboundView6
        // and the comment on mboundView8.
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setOnClickTaker(View.OnClickListener OnClickTaker) {
        // Bit 0x10 drives the click listener on both mboundView3 and userImageButton.
        this.mOnClickTaker = OnClickTaker;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    @Override
    public void setOnClickTagItem(com.calnelin.roomclip.views.LineBreakingListView.OnItemClickListener OnClickTagItem) {
        this.mOnClickTagItem = OnClickTagItem;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setTime(String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset in a single locked step; a setter that runs while views
        // are being updated sets a fresh bit for the next pass and does not lose its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentTag = mCommentTag;
        android.view.View.OnClickListener onClickComment = mOnClickComment;
        android.view.View.OnClickListener onClickSharingText = mOnClickSharingText;
        android.view.View.OnClickListener onClickTaker = mOnClickTaker;
        com.calnelin.roomclip.views.LineBreakingListView.OnItemClickListener onClickTagItem = mOnClickTagItem;
        java.lang.String time = mTime;
        java.lang.String commentCommentName = null;
        com.calnelin.roomclip.generated.api.PhotoComponent.CommentBox comment = mComment;
        boolean commentHasValue = false;
        int commentCommentVISIBLEGONE = 0;

        // Runs when the comment changed (0x8) or on a full invalidation (0x80). A null comment
        // leaves the name null and hasValue false; for example, setComment(null) produces null
        // text and View.GONE on mboundView6.
        if ((dirtyFlags & 0x88L) != 0) {



                if (comment != null) {
                    // read comment.userName
                    commentCommentName = comment.getUserName();
                }


                // read comment.hasValue
                commentHasValue = comment != null;
            if((dirtyFlags & 0x88L) != 0) {
                if(commentHasValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read comment.hasValue ? View.VISIBLE : View.GONE
                commentCommentVISIBLEGONE = commentHasValue ? View.VISIBLE : View.GONE;
        }

        // The name, visibility and comment view are all written from the single comment value read
        // above, so they always agree with each other.
        if ((dirtyFlags & 0x88L) != 0) {

            TextViewBindingAdapter.setText(this.commentUserName, commentCommentName);
            this.mboundView6.setVisibility(commentCommentVISIBLEGONE);
            this.mboundView8.setComment(comment);
        }
        // Mask 0x90 is the taker bit plus the full-invalidation bit; one listener is shared by two
        // views.
        if ((dirtyFlags & 0x90L) != 0) {

            this.mboundView3.setOnClickListener(onClickTaker);
            this.userImageButton.setOnClickListener(onClickTaker);
        }
        // Mask 0xc0 covers time (0x40) and a full pass; a null time is passed on as is to the text
        // adapter.
        if ((dirtyFlags & 0xc0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, time);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView6.setTag(commentTag);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.mboundView6.setOnClickListener(onClickComment);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.sharingText.setOnClickListener(onClickSharingText);
        }
        // Mask 0xa0 covers the tag-item listener (0x20) and a full pass.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.timelineTagList.setOnItemClickListener(onClickTagItem);
        }
    }
    /* flag mapping
        flag 0 (0x1L): commentTag
        flag 1 (0x2L): onClickComment
        flag 2 (0x4L): onClickSharingText
        flag 3 (0x8L): comment
        flag 4 (0x10L): onClickTaker
        flag 5 (0x20L): onClickTagItem
        flag 6 (0x40L): time
        flag 7 (0x80L): null
        flag 8 (0x100L): comment.hasValue ? View.VISIBLE : View.GONE
        flag 9 (0x200L): comment.hasValue ? View.VISIBLE : View.GONE
    flag mapping end*/
}
