/*
 * Profile row with a title in the left two sevenths of the inner width, a value text beside it,
 * and an edit icon and copy label both anchored at the bottom-right. The constructor creates the
 * four children in code and reads title, type, editable and copyable from XML attributes.
 * onMeasure derives column widths and the row height from the given width, and onLayout then
 * places every child by hand. The value starts empty and invisible until setContentText fills it.
 * For type 1 it shows the value as a link that opens through URIHandler.
 */
package com.calnelin.roomclip.app.user.internal.mypage;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.URIHandler;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.views.modeules.LinkTouchMovementMethod;
import com.calnelin.roomclip.views.modeules.TouchableSpan;

public class MyPageProfileRowView extends FrameLayout {
    /**
     * 16dp horizontal inset, used both for the column widths in onMeasure and the child positions
     * in onLayout.
     */
    private final int sideMargin;

    /**
     * 1 shows the value as a link; any other value, 0 by default, shows plain text. Fixed at
     * construction.
     */
    private final int type;
    private final TextView profileValue;

    private final TextView profileNameText;
    private final ImageView editButton;
    private final TextView copyButton;

    public MyPageProfileRowView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final Resources.Theme theme = context.getTheme();

        sideMargin = (int) UnitUtils.convertDpToPx(16, context);

        profileNameText = new TextView(context, null, 0, R.style.Rc_TextView);
        profileNameText.setTextAppearance(R.style.Rc_TextAppearance_Medium);
        profileNameText.setTextColor(getResources().getColor(R.color.text_black_primary, theme));
        addView(profileNameText);

        // EmergencyTextView's only constructor takes defStyleAttr, hence the explicit 0.
        profileValue = new EmergencyTextView(context, null, 0);
        profileValue.setTextAppearance(R.style.Rc_TextAppearance_Medium);
        profileValue.setTextColor(getResources().getColor(R.color.text_black_primary, theme));
        addView(profileValue);

        editButton = new AppCompatImageView(context);
        editButton.setImageResource(R.drawable.system_edit_vector);
        editButton.setColorFilter(getResources().getColor(R.color.main_a, theme));
        TypedValue outValue = new TypedValue();
        // With resolveRefs true the theme's selectableItemBackground resolves to a drawable id in
        // outValue.resourceId, giving the edit icon the standard press feedback.
        theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        editButton.setBackgroundResource(outValue.resourceId);
        addView(editButton);

        copyButton = new TextView(context, null, 0, R.style.Rc_TextView);
        copyButton.setTextAppearance(R.style.Rc_TextAppearance_Medium_Bold);
        copyButton.setTextColor(getResources().getColor(R.color.text_red_primary, theme));
        addView(copyButton);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRoomProfileRowView);

        final String title = a.getString(R.styleable.MyRoomProfileRowView_profileTitle);
        type = a.getInt(R.styleable.MyRoomProfileRowView_type, 0);
        // Defaults: the edit icon shows and the copy label is hidden unless the XML says
        // otherwise.
        final boolean isEditable = a.getBoolean(R.styleable.MyRoomProfileRowView_isEditable, true);
        final boolean isCopyable = a.getBoolean(R.styleable.MyRoomProfileRowView_isCopyable, false);

        profileNameText.setText(title);
        copyButton.setVisibility(isCopyable ? VISIBLE : GONE);
        copyButton.setText(getResources().getString(R.string.MY_PAGE_ROOM_NO_COPY_TITLE));
        editButton.setVisibility(isEditable ? VISIBLE : GONE);

        // type 1 はリンク表示
        if (type == 1) {
            profileValue.setTextColor(getResources().getColor(R.color.main_a, theme));
        }

        // Starts the value blank but still measured, so the row has its final height before any
        // content arrives.
        setTextEmpty();

        // TypedArray is recycled only after every attribute has been read.
        a.recycle();
    }

    /**
     * 表示中の値テキスト
     */
    public String getValueText() {
        // Returns "" until setContentText is called, and after any setTextEmpty.
        return profileValue.getText().toString();
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        // FrameLayout first places children by its own rules; every child is then repositioned
        // below.
        super.onLayout(changed, left, top, right, bottom);

        final int padding = (int) UnitUtils.convertDpToPx(16, getContext());
        final int viewRight = getMeasuredWidth() - sideMargin;
        // Edit icon and copy label share this bottom-right anchor, 16dp in from the right and
        // bottom edges.
        final int viewBottom = getMeasuredHeight() - padding;
        // editボタン
        editButton.layout(viewRight - editButton.getMeasuredWidth(), viewBottom - editButton.getMeasuredHeight(),
                viewRight, viewBottom);
        //コピーボタン
        copyButton.layout(viewRight - copyButton.getMeasuredWidth(), viewBottom - copyButton.getMeasuredHeight(),
                viewRight, viewBottom);
        // タイトルテキスト
        profileNameText.layout(sideMargin, padding, sideMargin + profileNameText.getMeasuredWidth(), padding + profileNameText.getMeasuredHeight());
        // 値
        final int nameLeft = (int) ((getMeasuredWidth() - sideMargin * 2) * 2 / 7f);
        // Value starts where the title column ends, top-aligned with the title. Example: width
        // 1080 and sideMargin 48 give inner 984, nameLeft 281, so the value's left edge is at 329.
        profileValue.layout(sideMargin + nameLeft, padding, sideMargin + nameLeft + profileValue.getMeasuredWidth(), padding + profileValue.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Only the size of the spec is used; its mode is ignored, so the measured width always
        // equals this size.
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Value column 5/7 and title column 2/7 of the inner width; for width 1080 and sideMargin
        // 48 that is 702 and 281.
        final int nameMaxWidth = (int) ((width - sideMargin * 2) * 5 / 7f);
        final int titleMaxWidth = (int) ((width - sideMargin * 2) * 2 / 7f);
        // タイトル
        measureChild(profileNameText, MeasureSpec.makeMeasureSpec(titleMaxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // 編集ボタン
        measureChild(editButton, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // コピーボタン
        measureChild(copyButton, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        // 値
        final int nameNoEditWidth = editButton.getVisibility() == View.VISIBLE ? nameMaxWidth - (int) UnitUtils.convertDpToPx(16, getContext()) - editButton.getMeasuredWidth() : nameMaxWidth;
        final int buttonPadding = (int) UnitUtils.convertDpToPx(12, getContext());
        final int spacing = (int) UnitUtils.convertDpToPx(16, getContext());

        // AT_MOST lets short values stay narrow. When the edit icon is visible the limit is the
        // value column minus 16dp and the icon width; otherwise it is the whole value column.
        measureChild(profileValue, MeasureSpec.makeMeasureSpec(nameNoEditWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        // Row height is the largest of title, value and copy label each plus 32dp, and the edit
        // icon plus 24dp. An empty TextView still measures one line tall, so a one-line value does
        // not change the height.
        final int height = Math.max(
                Math.max(profileNameText.getMeasuredHeight() + spacing * 2, editButton.getMeasuredHeight() + buttonPadding * 2),
                Math.max(profileValue.getMeasuredHeight() + spacing * 2, copyButton.getMeasuredHeight() + spacing * 2));
        setMeasuredDimension(width, height);
    }

    /**
     * プロフィールテキスト設定
     *
     * @param text テキスト
     */
    public void setContentText(final String text) {
        // Undoes the INVISIBLE set by setTextEmpty.
        profileValue.setVisibility(View.VISIBLE);
        if (type == 1) {
            // A movement method is needed for the span to receive touches; a new one is set on
            // every link-mode call.
            profileValue.setMovementMethod(new LinkTouchMovementMethod());

            final SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            final TouchableSpan clickSpan = new TouchableSpan(
                    getResources().getColor(R.color.main_a),
                    getResources().getColor(R.color.main_a),
                    getResources().getColor(R.color.natural_5_alpha)) {
                @Override
                public void onClick(final View widget) {
                    // The link opens only when this returns false.
                    boolean readOnly = EventUtils.showLoginRequestDialog(MyPageProfileRowView.this.getContext());
                    if (!readOnly) {
                        final Context context = MyPageProfileRowView.this.getContext();
                        // Opening needs an Activity; with any other context the tap does nothing.
                        if (context instanceof Activity) {
                            // Span covers the whole text, so the widget's full text is the URL
                            // that was passed in.
                            final String url = ((TextView) widget).getText().toString();
                            URIHandler.INSTANCE.handle(url).openAction().execute((Activity) context);
                        }
                    }
                }
            };

            // Covers 0 to text.length(), so text must be non-null in link mode;
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unlinked.
            ssb.setSpan(
                    clickSpan,
                    0, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            profileValue.setText(ssb);
        } else {
            // Plain mode keeps the colour set in the constructor and adds no movement method.
            profileValue.setText(text);
        }
    }

    /**
     * コピーボタン押下
     *
     * @param l click listener
     */
    public void setCopyButtonOnClickListener(final OnClickListener l) {
        // copyButton is a plain TextView, so the normal platform click rules apply to this
        // listener.
        copyButton.setOnClickListener(l);
    }

    /**
     * コピーボタン表示 or 非表示
     *
     * @param isCopyable boolean
     */
    public void setCopyable(final boolean isCopyable) {
        copyButton.setVisibility(isCopyable ? VISIBLE : GONE);
    }

    /**
     * 編集ボタン押下
     *
     * @param l click listener
     */
    public void setEditButtonOnClickListener(final OnClickListener l) {
        editButton.setOnClickListener(l);
    }

    /**
     * 編集ボタン表示 or 非表示
     *
     * @param isEditable boolean
     */
    public void setEditable(final boolean isEditable) {
        // A GONE edit icon frees its width and the 16dp gap for the value on the next measure
        // pass.
        editButton.setVisibility(isEditable ? VISIBLE : GONE);
    }

    /**
     * テキストをクリア(値を入れてもViewの高さがかわらない状態)
     */
    public void setTextEmpty() {
        profileValue.setText("");
        // INVISIBLE rather than GONE keeps the value in the height calculation, so clearing it
        // does not shrink the row.
        profileValue.setVisibility(INVISIBLE);
    }
}
