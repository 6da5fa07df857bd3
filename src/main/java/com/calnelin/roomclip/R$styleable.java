/*
 * Pairs int arrays with index fields. Each array is filled in the static initializer and lists the
 * values for one view name. Each Name_attr field gives the position of one entry in the array
 * called Name. For example, AnimatedActionStateButton holds three ascending values, and its three
 * index fields count 0 to 2 in that order. Arrays and indexes are linked only by name prefix, and
 * every field is a mutable static.
 */
package com.calnelin.roomclip;

public abstract class R$styleable {
    /**
     * Index 0 reads 2130969126, the lowest value in the AnimatedActionStateButton array, and 1 and
     * 2 read the next two.
     */
    public static int AnimatedActionStateButton_is_on = 0;
    public static int AnimatedActionStateButton_src_off = 1;
    public static int AnimatedActionStateButton_src_on = 2;
    public static int ArticleView_bottomPadding = 0;
    public static int ArticleView_topPadding = 1;
    public static int CycleImageLoadingView_cycle_mask = 0;
    public static int FillingImageView_maxScale = 0;
    public static int ImageLoadingView_mask = 0;
    public static int ItemGuidanceView_message = 0;
    public static int ItemTagImageLoadingView_item_tag_mask = 0;
    public static int LineBreakingListView_horizontalSpacing = 0;
    public static int LineBreakingListView_maxLines = 1;
    public static int LineBreakingListView_verticalSpacing = 2;
    /**
     * This index belongs to the LoadingLayout_LayoutParams array and reads its single entry at 0.
     */
    public static int LoadingLayout_LayoutParams_layout_display = 0;
    /**
     * Four indexes match the four MyRoomProfileRowView entries, and type at 3 reads the last and
     * largest value, 2130970164.
     */
    public static int MyRoomProfileRowView_isCopyable = 0;
    public static int MyRoomProfileRowView_isEditable = 1;
    public static int MyRoomProfileRowView_profileTitle = 2;
    public static int MyRoomProfileRowView_type = 3;
    public static int MyRoomRoofView_hasCancelButton = 0;
    public static int MyRoomRoofView_hideRightButton = 1;
    public static int RcSlidingTabLayout_tabTextAppearance = 0;
    public static int RoundedCornersImageView_aspectRatio = 0;
    public static int RoundedCornersImageView_backgroundImageColor = 1;
    public static int RoundedCornersImageView_cornerRadius = 2;
    public static int RoundedCornersImageView_cornerType = 3;
    public static int SizeSpecifiedFrameLayout_specifiedHeightRatio = 0;
    public static int SubHeaderView_buttonTitle = 0;
    public static int SubHeaderView_title = 1;
    public static int UnscrollGridView_columnCount = 0;
    /**
     * These arrays have no initializer and are assigned in the static block during class
     * initialization. ActionButtonState, CameraView, FlatUIButton and ViewPagerIndicator have no
     * index fields.
     */
    public static int[] ActionButtonState;
    public static int[] AnimatedActionStateButton;
    public static int[] ArticleView;
    public static int[] CameraView;
    public static int[] CycleImageLoadingView;
    public static int[] FillingImageView;
    public static int[] FlatUIButton;
    public static int[] ImageLoadingView;
    public static int[] ItemGuidanceView;
    public static int[] ItemTagImageLoadingView;
    public static int[] LineBreakingListView;
    public static int[] LoadingLayout_LayoutParams;
    public static int[] MyRoomProfileRowView;
    public static int[] MyRoomRoofView;
    public static int[] RcSlidingTabLayout;
    public static int[] RoundedCornersImageView;
    public static int[] SizeSpecifiedFrameLayout;
    public static int[] SubHeaderView;
    public static int[] UnscrollGridView;
    public static int[] ViewPagerIndicator;

    static {
        // Each array lists its values in ascending order, and the index fields count from 0 in
        // that order. Inserting or reordering a value shifts every later position, so the matching
        // indexes must change with it.
        ActionButtonState = new int[]{2130969964};
        AnimatedActionStateButton = new int[]{2130969126, 2130969948, 2130969949};
        ArticleView = new int[]{2130968691, 2130970140};
        CameraView = new int[]{2130969068};
        CycleImageLoadingView = new int[]{2130968908};
        FillingImageView = new int[]{2130969328};
        // FlatUIButton holds ten entries, but no index field names any of its positions.
        FlatUIButton = new int[]{2130969098, 2130969099, 2130969127, 2130970024, 2130970086, 2130970126, 2130970127, 2130970128, 2130970129, 2130970130};
        ImageLoadingView = new int[]{2130969283};
        ItemGuidanceView = new int[]{2130969334};
        ItemTagImageLoadingView = new int[]{2130969157};
        LineBreakingListView = new int[]{2130969088, 2130969327, 2130970175};
        LoadingLayout_LayoutParams = new int[]{2130969223};
        MyRoomProfileRowView = new int[]{2130969121, 2130969122, 2130969446, 2130970164};
        MyRoomRoofView = new int[]{2130969065, 2130969077};
        RcSlidingTabLayout = new int[]{2130970016};
        RoundedCornersImageView = new int[]{2130968637, 2130968650, 2130968882, 2130968888};
        SizeSpecifiedFrameLayout = new int[]{2130969937};
        SubHeaderView = new int[]{2130968721, 2130970112};
        UnscrollGridView = new int[]{2130968848};
        ViewPagerIndicator = new int[]{2130969113};
    }
}
