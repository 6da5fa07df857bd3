/*
 * Builds a notice screen from two sections: an optional header above a frame holding the content
 * section, with no overlay. The column's background drawable is picked from ThemeConfig's
 * alternate-theme flag each time the view is built. The content uses a notice-specific theme
 * attribute. Loading-dialog requests go to a listener set through setLoadingDialog, or to
 * LoadingUtil when none is set. The constructor hides the header's secondary action before any
 * view is created.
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
import app.resources2.DrawableRefs;
import app.resources2.ThemeConfig;

import app.listener.LoadingListener;

import app.util.LoadingUtil;

import app.components.ModelHolder;
import app.components.NoticeSectionContent;

public class NoticeSectionPage extends BaseLoadingView {
    private final NoticeSectionOptions options;
    /**
     * Null until setLoadingDialog is called. There is no getter, so only this class reads it.
     */
    private LoadingListener loadingDialog;
    private ModelHolder firstSection;
    private NoticeSectionContent secondSection;

    @Override
    public View onCreateView(Context context, LayoutInflater layoutInflater, Bundle bundle) {
        // Saved options are applied before the theme id and header flag are read, so recreation
        // rebuilds the same layout.
        if (bundle != null) {
            this.options.restoreState(context, bundle);
        }
        Context contextWrapper = new ContextThemeWrapper(context, this.options.getThemeResId());
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setOrientation(1);
        // Evaluated on every onCreateView, so a change in ThemeConfig shows up the next time the
        // view is created.
        linearLayout.setBackgroundResource(ThemeConfig.isAlternateTheme() ? DrawableRefs.alternateBackground : DrawableRefs.defaultBackground);
        TypedValue typedValue = new TypedValue();
        if (this.options.isHeaderVisible()) {
            // resolveRefs true makes resourceId point at the final style. The TypedValue is reused
            // for the later content lookup.
            contextWrapper.getTheme().resolveAttribute(AttrRefs.headerTheme, typedValue, true);
            ContextThemeWrapper headerContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
            // The inflater is cloned into the header's themed context so the header's views take
            // that style.
            linearLayout.addView(firstSection.createView(headerContext, layoutInflater.cloneInContext(headerContext), linearLayout, bundle));
        }
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        linearLayout.addView(frameLayout);
        // The content's theme comes from noticeContentTheme rather than the shared content
        // attribute used by the other pages.
        contextWrapper.getTheme().resolveAttribute(AttrRefs.noticeContentTheme, typedValue, true);
        ContextThemeWrapper contentContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
        // The content is the frame's only child, since this page has no overlay section.
        frameLayout.addView(secondSection.createView(contentContext, layoutInflater.cloneInContext(contentContext), frameLayout, bundle));
        return linearLayout;
    }

    public static class NoticeSectionOptions extends BaseLoadingView.Config {
        public NoticeSectionOptions(Context context) {
            this(context, ThemeConfig.getCurrentTheme());
        }

        public NoticeSectionOptions(Context context, ThemeConfig.Theme theme) {
            super(context, theme, AttrRefs.noticeSectionPageStyle);
        }
    }

    public NoticeSectionPage(Context context) {
        this(context, new NoticeSectionOptions(context));
    }

    public ModelHolder getFirstSection() {
        return firstSection;
    }

    public NoticeSectionContent getSecondSection() {
        return secondSection;
    }

    public void setLoadingDialog(LoadingListener interactionEventListener) {
        loadingDialog = interactionEventListener;
    }

    public NoticeSectionPage(Context context, NoticeSectionOptions config) {
        options = config;
        firstSection = new ModelHolder();
        // The secondary action is hidden in the header config before the header's view is created.
        firstSection.getConfig().setSecondaryActionVisible(false);
        secondSection = new NoticeSectionContent();

    }

    /**
     * A set listener replaces the default dismissal entirely.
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
     * Always returns true. The default dialog appears when there is no listener or when it returns
     * false.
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

}
