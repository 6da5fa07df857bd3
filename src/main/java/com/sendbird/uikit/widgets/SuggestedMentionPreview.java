/*
 * Shows one suggested user in a mention list: a profile image, a single-line name and an optional
 * description inside a themed frame. The constructor inflates the binding and reads style
 * attributes, storing the two name text appearances for later use. a() fills the views from a
 * MentionUser and picks the name style based on whether the user has a nickname.
 */
package com.sendbird.uikit.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import bindings.MentionPreviewBinding;

import helpers.ImageLoader;
import helpers.NicknameFormatter;

import users.MentionUser;

public class SuggestedMentionPreview extends FrameLayout {
    private final MentionPreviewBinding e;
    /**
     * Resource id of the name text appearance used when the user has a nickname.
     */
    private final int f;
    /**
     * Resource id of the name text appearance used when the nickname is empty.
     */
    private final int q;

    public SuggestedMentionPreview(Context context, AttributeSet attrs) {
        this(context, attrs, resources.Attrs.suggestedMentionPreviewStyle);
    }

    public SuggestedMentionPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The TypedArray must be recycled once read, which the finally block does even if
        // inflation throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, resources.Styleables.SuggestedMentionPreview, defStyle, 0);
        try {
            // Inflated without a parent and then added with full width and wrapped height, so
            // those layout params come from this call rather than the layout file.
            e = MentionPreviewBinding.inflate(LayoutInflater.from(getContext()));
            addView(e.getRoot(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            int backgroundId = a.getResourceId(resources.Styleables.SuggestedMentionPreview_background, resources.Drawables.mentionPreviewBackground);
            int descriptionTextAppearanceId = a.getResourceId(resources.Styleables.SuggestedMentionPreview_descriptionTextAppearance, resources.Styles.mentionDescriptionText);
            f = a.getResourceId(resources.Styleables.SuggestedMentionPreview_nameTextAppearance, resources.Styles.mentionNameText);
            q = a.getResourceId(resources.Styleables.SuggestedMentionPreview_emptyNameTextAppearance, resources.Styles.mentionEmptyNameText);

            e.getRoot().setBackgroundResource(backgroundId);
            e.nameText.setEllipsize(TextUtils.TruncateAt.END);
            e.nameText.setMaxLines(1);
            e.descriptionText.setTextAppearance(context, descriptionTextAppearanceId);
        }
        finally {
            a.recycle();
        }
    }

    /**
     * The style choice checks the raw nickname, while the shown text comes from NicknameFormatter,
     * so an empty nickname gets the empty-name style with whatever text the formatter supplies.
     * With hasDescription false, descriptionText is left as it was.
     */
    public void a(MentionUser mentionedUser, boolean hasDescription) {
        Context context = getContext();
        String nickname = NicknameFormatter.format(getContext(), mentionedUser);
        if (TextUtils.isEmpty(mentionedUser.getNickname())) {
            e.nameText.setTextAppearance(context, q);
        }
        else {
            e.nameText.setTextAppearance(context, f);
        }
        setName(nickname);
        if (hasDescription) {
            setDescription(mentionedUser.getDescription());
        }
        setImageFromUrl(mentionedUser.getProfileUrl());
    }

    /**
     * Returns this frame itself rather than the inflated binding root.
     */
    public View getLayout() {
        return this;
    }

    public MentionPreviewBinding getBinding() {
        return e;
    }

    public void setDescription(CharSequence description) {
        e.descriptionText.setText(description);
    }

    public void setOnProfileClickListener(OnClickListener onClickListener) {
        e.profileImage.setOnClickListener(onClickListener);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Clicks are routed to the inner item layout, not to this frame, so taps on the profile
        // image go to the separate profile listener.
        e.itemLayout.setOnClickListener(onClickListener);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        e.itemLayout.setOnLongClickListener(onLongClickListener);
    }

    public void setName(CharSequence name) {
        e.nameText.setText(name);
    }

    public void setImageFromUrl(String url) {
        ImageLoader.load(e.profileImage, url);
    }
}
