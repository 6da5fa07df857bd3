/*
 * Builds a vertical exam screen from three section components, and sends loading-dialog requests
 * either to a listener set by the caller or to LoadingUtil. The constructor creates all three
 * sections. onCreateView restores the options from a saved bundle and wraps the context in the
 * page theme. It then gives each section its own nested theme, read from an attribute of that page
 * theme. An optional header sits above a frame that holds the content section, with the overlay
 * section stacked over it. The listener only takes part in showLoading and dismissLoading once
 * setLoadingDialog has been called.
 */
package app.loading;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import app.resources2.AttrRefs;
import app.resources2.ThemeConfig;

import app.listener.LoadingListener;

import app.util.LoadingUtil;

import app.components.ExamHeader;
import app.components.OverlayComponent;
import app.components.ExamSectionContent;

public class ExamSectionPage extends BaseLoadingView {
    private final ExamSectionOptions options;
    /**
     * Stays null until setLoadingDialog is called; while it is null, both loading methods fall
     * through to LoadingUtil.
     */
    private LoadingListener loadingDialog;
    private ExamHeader firstSection;
    private ExamSectionContent secondSection;


    @Override
    public View onCreateView(Context context, LayoutInflater layoutInflater, Bundle bundle) {
        // Restores the options first, so the theme id and header flag read below match what the
        // recreated view had before.
        if (bundle != null) {
            options.restoreState(context, bundle);
        }
        Context contextWrapper = new ContextThemeWrapper(context, options.getThemeResId());
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setOrientation(1);
        TypedValue typedValue = new TypedValue();
        // The header check goes through isExamEnabled, which simply forwards isHeaderVisible.
        if (options.isExamEnabled()) {
            // The single TypedValue is overwritten by each resolveAttribute call. With resolveRefs
            // true, resourceId names the final style the attribute points to.
            contextWrapper.getTheme().resolveAttribute(AttrRefs.examHeaderTheme, typedValue, true);
            ContextThemeWrapper headerContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
            // cloneInContext gives the header an inflater bound to its themed context, so the
            // views it inflates pick up that style.
            linearLayout.addView(firstSection.createView(headerContext, layoutInflater.cloneInContext(headerContext), linearLayout, bundle));
        }
        // The frame fills the space under the header so the content and overlay can share the same
        // area.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        linearLayout.addView(frameLayout);
        contextWrapper.getTheme().resolveAttribute(AttrRefs.contentTheme, typedValue, true);
        ContextThemeWrapper contentContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
        frameLayout.addView(secondSection.createView(contentContext, layoutInflater.cloneInContext(contentContext), frameLayout, bundle));
        contextWrapper.getTheme().resolveAttribute(AttrRefs.overlayTheme, typedValue, true);
        ContextThemeWrapper overlayContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
        // Added after the content, so the FrameLayout draws the overlay on top of it.
        frameLayout.addView(thirdSection.createView(overlayContext, layoutInflater.cloneInContext(overlayContext), frameLayout, bundle));
        return linearLayout;
    }

    public static class ExamSectionOptions extends BaseLoadingView.Config {
        public ExamSectionOptions(Context context) {
            this(context, ThemeConfig.getCurrentTheme());
        }

        /**
         * Only an alias: no other condition affects whether the exam header is shown.
         */
        public boolean isExamEnabled() {
            return isHeaderVisible();
        }

        public ExamSectionOptions(Context context, ThemeConfig.Theme theme) {
            super(context, theme, AttrRefs.examSectionPageStyle);
        }
    }

    public ExamSectionPage(Context context) {
        this(context, new ExamSectionOptions(context));
    }

    public ExamHeader getFirstSection() {
        return firstSection;
    }

    public ExamSectionContent getSecondSection() {
        return secondSection;
    }

    public OverlayComponent getThirdSection() {
        return thirdSection;
    }

    public void setLoadingDialog(LoadingListener interactionEventListener) {
        loadingDialog = interactionEventListener;
    }

    /**
     * Each section is created once here and reused by every onCreateView call.
     */
    public ExamSectionPage(Context context, ExamSectionOptions config) {
        options = config;
        firstSection = new ExamHeader();
        secondSection = new ExamSectionContent();
        thirdSection = new OverlayComponent();
    }

    /**
     * The listener, when set, fully replaces the default dismissal. LoadingUtil is not called in
     * that case.
     */
    public void dismissLoading() {
        LoadingListener interactionEventListener = loadingDialog;
        if (interactionEventListener != null) {
            interactionEventListener.shouldDismissLoadingDialog();
        } else {
            LoadingUtil.dismissLoadingDialog();
        }
    }

    /**
     * Always returns true. If the listener returns false, the default dialog is shown as well.
     */
    public boolean showLoading(Context context) {
        LoadingListener interactionEventListener = loadingDialog;
        // Falls back to the default dialog unless the listener shows its own
        if (interactionEventListener != null && interactionEventListener.shouldShowLoadingDialog()) {
            return true;
        }
        LoadingUtil.showLoadingDialog(context);
        return true;
    }

    private OverlayComponent thirdSection;

}
