/*
 * Builds a settings screen as a vertical layout: an optional header above a frame where an overlay
 * section is stacked on a content section. Loading-dialog requests go to a listener set through
 * setLoadingDialog, or to LoadingUtil when none is set. The constructor creates the three sections
 * and hides the header's secondary action. onCreateView restores options from a saved bundle,
 * wraps the context in the page theme, and resolves each section's own theme from attributes of
 * that page theme. The same section objects serve every onCreateView call.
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

import app.components.ModelHolder;
import app.components.OverlayComponent;
import app.components.SettingsSectionContent;

public class SettingsSectionPage extends BaseLoadingView {
    private final SettingsSectionOptions options;
    /**
     * Null until a listener is set. In that state both loading methods use LoadingUtil directly.
     */
    private LoadingListener loadingDialog;
    private ModelHolder firstSection;
    private SettingsSectionContent secondSection;

    @Override
    public View onCreateView(Context context, LayoutInflater layoutInflater, Bundle bundle) {
        // A bundle is only passed on recreation. Restoring it first keeps the theme and header
        // visibility read below consistent with the saved view.
        if (bundle != null) {
            this.options.restoreState(context, bundle);
        }
        // The themed wrapper is used only for attribute lookups and section contexts. The layouts
        // are built on the plain context.
        Context contextWrapper = new ContextThemeWrapper(context, this.options.getThemeResId());
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setOrientation(1);
        TypedValue typedValue = new TypedValue();
        if (this.options.isHeaderVisible()) {
            // resolveRefs true follows attribute references, so resourceId names the actual style.
            // The TypedValue is rewritten by each lookup.
            contextWrapper.getTheme().resolveAttribute(AttrRefs.headerTheme, typedValue, true);
            ContextThemeWrapper headerContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
            // The header inflates with an inflater cloned into its themed context, so its views
            // use that theme.
            linearLayout.addView(firstSection.createView(headerContext, layoutInflater.cloneInContext(headerContext), linearLayout, bundle));
        }
        // The frame fills the column below the header, or the whole column when the header is
        // hidden.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        linearLayout.addView(frameLayout);
        contextWrapper.getTheme().resolveAttribute(AttrRefs.contentTheme, typedValue, true);
        ContextThemeWrapper contentContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
        frameLayout.addView(secondSection.createView(contentContext, layoutInflater.cloneInContext(contentContext), frameLayout, bundle));
        contextWrapper.getTheme().resolveAttribute(AttrRefs.overlayTheme, typedValue, true);
        ContextThemeWrapper overlayContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
        // Added after the content, so the FrameLayout draws the overlay over it.
        frameLayout.addView(thirdSection.createView(overlayContext, layoutInflater.cloneInContext(overlayContext), frameLayout, bundle));
        return linearLayout;
    }

    public static class SettingsSectionOptions extends BaseLoadingView.Config {
        public SettingsSectionOptions(Context context) {
            this(context, ThemeConfig.getCurrentTheme());
        }

        public SettingsSectionOptions(Context context, ThemeConfig.Theme theme) {
            super(context, theme, AttrRefs.settingsSectionPageStyle);
        }
    }

    public SettingsSectionPage(Context context) {
        this(context, new SettingsSectionOptions(context));
    }

    public ModelHolder getFirstSection() {
        return firstSection;
    }

    /**
     * Returns null when no listener has been set.
     */
    public LoadingListener getLoadingDialog() {
        return loadingDialog;
    }

    public SettingsSectionContent getSecondSection() {
        return secondSection;
    }

    public OverlayComponent getThirdSection() {
        return thirdSection;
    }

    public void setLoadingDialog(LoadingListener interactionEventListener) {
        loadingDialog = interactionEventListener;
    }

    public SettingsSectionPage(Context context, SettingsSectionOptions config) {
        options = config;
        firstSection = new ModelHolder();
        // The secondary action is turned off in the header config before its view is ever created.
        firstSection.getConfig().setSecondaryActionVisible(false);
        secondSection = new SettingsSectionContent();
        thirdSection = new OverlayComponent();
    }

    /**
     * With a listener set, LoadingUtil is not called; the listener alone decides how to dismiss.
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
     * Always returns true. The default dialog is also shown when there is no listener or when the
     * listener returns false.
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
