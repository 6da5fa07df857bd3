/*
 * Root container that puts an RcToolbar across the top and stacks the children inflated inside it
 * in a contents container below. Construction runs readAttrs before init, because init pushes the
 * title, done-button text and mode flags into the toolbar it creates. onFinishInflate moves the
 * XML children into the contents container. It then attaches the toolbar, the contents container
 * and a fore-screen container, in that order. onMeasure gives the toolbar 56 dp (64 dp on tablets)
 * and the contents the rest, and onLayout places the contents just under the toolbar. The public
 * setters forward to the toolbar.
 */
package com.calnelin.roomclip.views;

import androidx.appcompat.content.res.AppCompatResources;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.infrastructure.android.DeviceUtils;
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rcアプリのルートとなるレイアウト。
 * App Barと、その他のコンテンツのコンテナから構成される。
 * onFinishInflate()の時点で、本レイアウト直下の子Viewはすべてこのクラスが保持する
 * コンテンツのコンテナに移される。
 */

public class RcRootFrameLayout extends FrameLayout {

    // layout parameters
    private static final int TOOLBAR_DENSITY = 2; // 影の広がる範囲(dp)

    // child views
    private FrameLayout contentsContainer;
    /**
     * Created in init and handed out by getToolbar; attached to this layout only in
     * onFinishInflate.
     */
    private RcToolbar toolbar;
    /**
     * Added last and measured with this layout's own specs, so it can cover the whole frame; it
     * gets the toolbar's elevation.
     */
    private FrameLayout foreScreenContainer;

    // attributes
    private boolean isSelectMode = false;

    private boolean isCreateFolderMode = false;

    /**
     * Resolved in readAttrs and falls back to the DONE string when the attribute is absent or
     * empty; it stays null with the Context-only constructor.
     */
    private String doneButtonText;

    private String toolbarTitle;

    /**
     * When true, refreshElevation gives the contents the toolbar's elevation; otherwise their
     * elevation is 0.
     */
    private boolean hasExtendedBar;


    public RcRootFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);

        // Must precede init, which reads the fields filled here. Field initializers run before
        // this line, so their false defaults do not overwrite attribute values.
        readAttrs(context, attrs);
        init(context);
    }

    public RcRootFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        readAttrs(context, attrs);
        init(context);
    }

    public RcRootFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttrs(context, attrs);
        init(context);
    }

    public RcRootFrameLayout(Context context) {

        super(context);

        // No AttributeSet here, so readAttrs is skipped: the flags stay false, no title is
        // applied, and a null done text is passed to the toolbar.
        init(context);
    }

    private void init(Context context) {

        contentsContainer = new FrameLayout(context);

        toolbar = prepareToolbar(context);

        // Only a title from attributes is applied; null leaves the toolbar's title text untouched.
        if (toolbarTitle != null) {
            toolbar.setTitleText(toolbarTitle);
        }

        // 戻るボタン
        Drawable upArrow = AppCompatResources.getDrawable(context, R.drawable.ic_navigation_arrow_back_1);
        upArrow = DrawableColorConverter.convert(context, upArrow, R.color.main_a);
        toolbar.setNavigationIcon(upArrow);
        // The default Up action finishes the hosting Activity. When the Context is not an
        // Activity, such as a ContextWrapper, the tap does nothing. setNavigationOnClickListener
        // replaces this listener.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        // Re-applies the stored flags through the setters so the fields and the toolbar agree; the
        // toolbar must already exist.
        setSelectMode(isSelectMode);
        toolbar.setDoneButtonText(doneButtonText);
        setCreateFolderMode(isCreateFolderMode);


        foreScreenContainer = prepareForeScreenConatainer();

        // Needs the toolbar and both containers to be created, so it runs last.
        refreshElevation();

    }

    private FrameLayout prepareForeScreenConatainer() {

        return new FrameLayout(getContext());
    }

    private RcToolbar prepareToolbar(Context context) {

        return new RcToolbar(context);
    }

    /**
     * 属性値を取り出す
     *
     * @param context context
     * @param attrs   属性
     */
    private void readAttrs(Context context, AttributeSet attrs) {

        // Every read must happen before recycle at the end returns the TypedArray.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RcRootFrameLayout);

        toolbarTitle = a.getString(R.styleable.RcRootFrameLayout_toolbarTitle);

        isSelectMode = a.getBoolean(R.styleable.RcRootFrameLayout_isSelectMode, false);

        isCreateFolderMode = a.getBoolean(R.styleable.RcRootFrameLayout_isCreateFolderMode, false);

        doneButtonText = a.getString(R.styleable.RcRootFrameLayout_doneButtonText);
        if (TextUtils.isEmpty(doneButtonText)) {
            doneButtonText = context.getString(R.string.DONE);
        }

        hasExtendedBar = a.getBoolean(R.styleable.RcRootFrameLayout_hasExtendedBar, false);


        a.recycle();
    }

    /**
     * 影の有無を適切に適用させる
     */
    private void refreshElevation() {

        float scale = getContext().getResources().getDisplayMetrics().density;
        // 2 dp scaled by display density; at density 3.0 this is 6 px.
        float density = TOOLBAR_DENSITY * scale;
        toolbar.setElevation(density);
        contentsContainer.setElevation(hasExtendedBar ? density : 0);
        foreScreenContainer.setElevation(density);

    }

    public RcToolbar getToolbar() {

        return toolbar;
    }

    /**
     * Runs only when the layout is inflated from XML, so only inflated instances get the toolbar
     * and containers attached.
     */
    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        // 追加されたViewのコンテナへの移動処理
        int childCount = getChildCount();
        // Children are copied first because removeView shifts indices; removing inside an index
        // loop would skip every other child. Each moved view keeps the LayoutParams it was
        // inflated with.
        List<View> views = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            views.add(getChildAt(i));
        }
        for (View view : views) {
            removeView(view);
            contentsContainer.addView(view, view.getLayoutParams());
        }

        // ツールバーの高さ(タブレットは64dp)
        int height = 56;

        Context context = getContext();
        // Same 56/64 dp rule as onMeasure; keep the two in step.
        if (DeviceUtils.isTablet(context)) {
            height = 64;
        }
        height = (int) UnitUtils.convertDpToPx(height, context);

        // Only the height param is set here; onMeasure measures the toolbar with an exact height
        // anyway.
        LayoutParams tlp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

        // Adding in this order makes the fore-screen draw above the others at equal elevation.
        addView(toolbar, tlp);
        addView(contentsContainer);
        addView(foreScreenContainer);
    }

    /**
     * ツールバーを上端に、その下にコンテンツのコンテナを配置する
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // FrameLayout's pass positions every child first. The toolbar and contents are then moved,
        // while the fore-screen keeps the place that pass gave it.
        super.onLayout(changed, left, top, right, bottom);

        int measuredHeight = toolbar.getMeasuredHeight();
        int measuredWidth = getMeasuredWidth();
        toolbar.layout(0, 0, measuredWidth, measuredHeight);
        // Example: a 168 px toolbar and 1752 px of contents give the contents the span from 168 to
        // 1920.
        contentsContainer.layout(
                0,
                measuredHeight,
                measuredWidth,
                measuredHeight + contentsContainer.getMeasuredHeight());
    }

    /**
     * 幅・高さともにEXACTLYを前提に、ツールバーとコンテナの大きさを決める
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Throws for wrap_content or unspecified sizes, as inside a ScrollView, because the
        // contents height is derived from an exact total.
        if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
            throw new RuntimeException("LayoutParamsはwidth,height共に「match_parent」を設定してください");
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);

        // ツールバーの高さ(タブレットは64dp)
        int toolbarHeight = 56;
        Context context = getContext();
        if (DeviceUtils.isTablet(context)) {
            toolbarHeight = 64;
        }
        toolbarHeight = (int) UnitUtils.convertDpToPx(toolbarHeight, context);

        int rawWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int rawHeightMeasureSpec = MeasureSpec.makeMeasureSpec(toolbarHeight, MeasureSpec.EXACTLY);
        measureChild(toolbar, rawWidthMeasureSpec, rawHeightMeasureSpec);


        rawWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // Example: a height of 1920 px and a toolbar that converts to 168 px leave exactly 1752 px
        // for the contents.
        rawHeightMeasureSpec = MeasureSpec.makeMeasureSpec((height - toolbarHeight), MeasureSpec.EXACTLY);
        measureChild(contentsContainer, rawWidthMeasureSpec, rawHeightMeasureSpec);

        // Uses the original specs, not the reduced ones, so this container can span the toolbar
        // area too.
        measureChild(foreScreenContainer, widthMeasureSpec, heightMeasureSpec);


        // The frame always reports exactly the size it was given.
        setMeasuredDimension(width, height);

    }

    /**
     * Stores the flag and shows or hides the toolbar's create-folder icon.
     */
    public void setCreateFolderMode(boolean isCreateFolderMode) {

        this.isCreateFolderMode = isCreateFolderMode;
        toolbar.setCreateFolderMode(isCreateFolderMode);
    }

    /**
     * 文字列をセットする
     *
     * @param text 文字列のリソースID
     */
    public void setDoneButtonText(int text) {

        // Takes a string resource ID, unlike the String version in RcToolbar; an unknown ID makes
        // getString throw.
        toolbar.setDoneButtonText(getContext().getString(text));
    }

    /**
     * 左のボタンを押されたときのリスナー
     *
     * @param onClickListener リスナー
     */
    public void setNavigationOnClickListener(View.OnClickListener onClickListener) {

        // Replaces the default listener that finishes the Activity.
        toolbar.setNavigationOnClickListener(onClickListener);
    }

    /**
     * 決定のボタンのリスナー
     *
     * @param onDoneListener リスナー
     */
    public void setOnDoneListener(View.OnClickListener onDoneListener) {

        toolbar.setOnDoneListener(onDoneListener);
    }

    /**
     * Stores the flag; the toolbar shows the done button when it is true and sets it to GONE when
     * it is false.
     */
    public void setSelectMode(boolean isSelectMode) {

        this.isSelectMode = isSelectMode;
        toolbar.setSelectMode(isSelectMode);
    }

    /**
     * Writes the toolbar's custom title view through setTitleText, not through Toolbar.setTitle.
     */
    public void setTitle(String title) {

        toolbar.setTitleText(title);
    }

}
