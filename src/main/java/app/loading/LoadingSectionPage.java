/*
 * Builds a loading screen as a vertical layout. An optional header sits above a frame where the
 * overlay section is stacked over the content section. Loading-dialog requests go to a
 * caller-supplied listener, or to LoadingUtil when none is set. The constructor makes the three
 * sections with default configs, so the header keeps both of its actions. onCreateView restores
 * options from a saved bundle, applies the page theme, and resolves a separate theme for each
 * section from attributes of that page theme.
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
import app.components.LoadingSectionContent;
import app.components.OverlayComponent;

public class LoadingSectionPage extends BaseLoadingView {
    private final LoadingSectionOptions options;
    /**
     * Null until setLoadingDialog is called. While it is null, showLoading and dismissLoading use
     * LoadingUtil directly.
     */
    private LoadingListener loadingDialog;
    private ModelHolder firstSection;
    private LoadingSectionContent secondSection;

    @Override
    public View onCreateView(Context context, LayoutInflater layoutInflater, Bundle bundle) {
        // The bundle is only present when the view is being recreated. Restoring it first lets the
        // theme id and header flag below reflect the saved state.
        if (bundle != null) {
            this.options.restoreState(context, bundle);
        }
        // This wrapper is used only to resolve section themes. The layouts themselves are created
        // with the plain context.
        Context contextWrapper = new ContextThemeWrapper(context, this.options.getThemeResId());
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setOrientation(1);
        TypedValue typedValue = new TypedValue();
        if (this.options.isHeaderVisible()) {
            // The one TypedValue is rewritten by each lookup. resolveRefs true makes resourceId
            // the final style behind the attribute.
            contextWrapper.getTheme().resolveAttribute(AttrRefs.headerTheme, typedValue, true);
            ContextThemeWrapper headerContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
            // Each section gets an inflater cloned into its themed context, so its inflated views
            // use that theme.
            linearLayout.addView(firstSection.createView(headerContext, layoutInflater.cloneInContext(headerContext), linearLayout, bundle));
        }
        // The frame fills the space below the header, or the whole column when there is no header.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        linearLayout.addView(frameLayout);
        contextWrapper.getTheme().resolveAttribute(AttrRefs.contentTheme, typedValue, true);
        ContextThemeWrapper contentContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
        frameLayout.addView(secondSection.createView(contentContext, layoutInflater.cloneInContext(contentContext), frameLayout, bundle));
        contextWrapper.getTheme().resolveAttribute(AttrRefs.overlayTheme, typedValue, true);
        ContextThemeWrapper overlayContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
        // Added last so that, in the FrameLayout, the overlay draws above the content.
        frameLayout.addView(thirdSection.createView(overlayContext, layoutInflater.cloneInContext(overlayContext), frameLayout, bundle));
        return linearLayout;
    }

    public static class LoadingSectionOptions extends BaseLoadingView.Config {
        public LoadingSectionOptions(Context context) {
            this(context, ThemeConfig.getCurrentTheme());
        }

        public LoadingSectionOptions(Context context, ThemeConfig.Theme theme) {
            super(context, theme, AttrRefs.loadingSectionPageStyle);
        }
    }

    public LoadingSectionPage(Context context) {
        this(context, new LoadingSectionOptions(context));
    }

    public ModelHolder getFirstSection() {
        return firstSection;
    }

    /**
     * Returns null if no listener has been set.
     */
    public LoadingListener getLoadingDialog() {
        return loadingDialog;
    }

    public LoadingSectionContent getSecondSection() {
        return secondSection;
    }

    public OverlayComponent getThirdSection() {
        return thirdSection;
    }

    public void setLoadingDialog(LoadingListener interactionEventListener) {
        loadingDialog = interactionEventListener;
    }

    public LoadingSectionPage(Context context, LoadingSectionOptions config) {
        options = config;
        // Unlike most sibling pages, the header's config is left unchanged here.
        firstSection = new ModelHolder();
        secondSection = new LoadingSectionContent();
        thirdSection = new OverlayComponent();
    }

    /**
     * With a listener set, dismissal is entirely up to it and LoadingUtil is skipped.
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
     * Always returns true. If the listener returns false, the default dialog is shown in addition.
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
