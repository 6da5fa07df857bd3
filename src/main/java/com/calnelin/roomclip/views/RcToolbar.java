/*
 * AppCompat Toolbar that builds its own views in init: a left-aligned LinearLayout holding a title
 * TextView, a red done TextView and a create-folder icon on the right, and a tinted overflow icon.
 * Every constructor runs init once. The done button and create-folder icon are then shown or
 * hidden by setSelectMode and setCreateFolderMode, and setTitleText fills the custom title.
 * Toolbar's built-in title is a separate view, still reached through setTitle.
 */
package com.calnelin.roomclip.views;

import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;

/**
 * Toolbarに必要な共通動作を追加、 Toolbarの代わりを果たす
 */
public class RcToolbar extends Toolbar {

    /**
     * The visible title inside the left container; only setTitleText writes to it.
     */
    private TextView titleText;

    /**
     * Visible from creation until setSelectMode(false) hides it; RcRootFrameLayout calls
     * setSelectMode during its init.
     */
    private TextView doneButtone;

    /**
     * Starts GONE; setCreateFolderMode(true) reveals it.
     */
    private ImageView createFolderButtonImage;


    public RcToolbar(Context context) {

        super(context);
        init(context);
    }

    public RcToolbar(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context);
    }

    public RcToolbar(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // This appearance applies to Toolbar's built-in title; the custom titleText sets its own
        // size and color.
        setTitleTextAppearance(context, R.style.ToolbarTitleAppearance);
        setBackgroundResource(R.color.base_00_white);

        // Pads only the right edge by 4 dp; the same value, doubled, pads the title container.
        int leftAndRightPadding = (int) UnitUtils.convertDpToPx(4, context);
        setPadding(0, 0, leftAndRightPadding, 0);

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // 8 dp on each side, twice the toolbar's 4 dp.
        int leftAndRightPadding1 = leftAndRightPadding * 2;
        container.setPadding(leftAndRightPadding1, 0, leftAndRightPadding1, 0);
        container.setBackgroundResource(R.drawable.common_simple_hoverable_t_3a);

        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(
                                        Toolbar.LayoutParams.WRAP_CONTENT,
                                        Toolbar.LayoutParams.MATCH_PARENT,
                                        Gravity.LEFT);

        // A negative margin of the same 4 dp pulls the container that far toward the left edge.
        lp.leftMargin = -leftAndRightPadding;

        container.setLayoutParams(lp);

        addView(container, lp);

        int width = (int) UnitUtils.convertDpToPx(36, context);
        LinearLayout.LayoutParams tctnlp = new LinearLayout.LayoutParams(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // These params are not applied to any view.
        tctnlp.gravity = Gravity.CENTER_VERTICAL;
        tctnlp.rightMargin = leftAndRightPadding1;

        titleText = prepareTitleText(context);
        titleText.setTextColor(getResources().getColor(R.color.text_black_primary));
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // The title fills the container's height, and its CENTER_VERTICAL gravity keeps the text
        // centered within it.
        titleText.setLayoutParams(titleLp);
        container.addView(titleText, titleLp);

        doneButtone = prepareDoneButton(context);

        // Right-aligned at full toolbar height, so the centered gravity keeps the label vertically
        // centered.
        Toolbar.LayoutParams dblp = new Toolbar.LayoutParams(
                                        Toolbar.LayoutParams.WRAP_CONTENT,
                                        Toolbar.LayoutParams.MATCH_PARENT,
                                        Gravity.RIGHT);
        addView(doneButtone, dblp);

        // Padding of 12 dp on every side enlarges the icon's touch area beyond the drawable.
        int padding = (int) UnitUtils.convertDpToPx(12, context);
        createFolderButtonImage = prepareCreateFolderButton(context);

        Toolbar.LayoutParams cfblp = new Toolbar.LayoutParams(
                                        Toolbar.LayoutParams.WRAP_CONTENT,
                                        Toolbar.LayoutParams.WRAP_CONTENT,
                                        Gravity.RIGHT);
        createFolderButtonImage.setLayoutParams(cfblp);

        createFolderButtonImage.setPadding(padding, padding, padding, padding);

        addView(createFolderButtonImage, cfblp);
        // Hidden until setCreateFolderMode(true).
        createFolderButtonImage.setVisibility(View.GONE);

        Drawable overflowIcon = AppCompatResources.getDrawable(context, R.drawable.ic_more_vert_white_24dp);
        overflowIcon = DrawableColorConverter.convert(context, overflowIcon, R.color.main_a);
        // Tinted with main_a, the same color RcRootFrameLayout uses for the navigation arrow.
        setOverflowIcon(overflowIcon);
    }

    private ImageView prepareCreateFolderButton(Context context) {

        ImageView createFolderButton = new ImageView(context);

        Drawable deleteBtn = AppCompatResources.getDrawable(context, R.drawable.navicon_clip_newcreate);
        deleteBtn = DrawableColorConverter.convert(context, deleteBtn, R.color.main_a);
        createFolderButton.setImageDrawable(deleteBtn);

        // Clearing the background leaves only the tinted drawable visible.
        createFolderButton.setBackground(null);

        createFolderButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {

            }
        });
        return createFolderButton;
    }

    private TextView prepareDoneButton(Context context) {

        TextView button = new TextView(context);

        // Default label; RcRootFrameLayout overwrites it with setDoneButtonText.
        button.setText(R.string.DONE);

        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(getResources().getColor(R.color.text_red_primary));

        button.setBackgroundResource(R.drawable.common_simple_hoverable_t_3a);

        // 16 dp of padding on all sides around the 16 sp text.
        int padding = (int) UnitUtils.convertDpToPx(16, context);
        button.setPadding(padding, padding, padding, padding);

        return button;
    }

    private TextView prepareTitleText(Context context) {

        TextView text = new TextView(context);

        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setGravity(Gravity.CENTER_VERTICAL);


        // The same hoverable background as the container and the done button.
        text.setBackgroundResource(R.drawable.common_simple_hoverable_t_3a);

        return text;
    }


    /**
     * GONE rather than INVISIBLE, so a hidden icon takes no space among the right-aligned views.
     */
    public void setCreateFolderMode(boolean isCreateFolderMode) {

        if (isCreateFolderMode) {
            createFolderButtonImage.setVisibility(View.VISIBLE);
        }
        else {
            createFolderButtonImage.setVisibility(View.GONE);
        }
    }

    /**
     * 文字列をセットする
     *
     * @param text 文字列
     */
    public void setDoneButtonText(String text) {

        doneButtone.setText(text);
    }

    /**
     * 終わるボタンのリスナー
     *
     * @param onDoneListener リスナー
     */
    public void setOnDoneListener(OnClickListener onDoneListener) {

        doneButtone.setOnClickListener(onDoneListener);
    }

    /**
     * GONE when false, so the hidden button frees its space on the right.
     */
    public void setSelectMode(boolean isSelectMode) {

        if (isSelectMode) {
            doneButtone.setVisibility(View.VISIBLE);
        }
        else {
            doneButtone.setVisibility(View.GONE);
        }
    }

    /**
     * Only delegates to Toolbar and leaves titleText untouched, so text set here appears in
     * Toolbar's own title view.
     */
    @Override public void setTitle(CharSequence title) {

        super.setTitle(title);
    }

    /**
     * タイトルの部分をセットする
     *
     * @param text 文字列
     */
    public void setTitleText(String text) {

        // Sets the custom title's text; null shows an empty title.
        titleText.setText(text);
    }

}
