/*
 * Builds a history screen as a vertical layout: an optional header above a frame that stacks a
 * content section and an overlay section. Loading-dialog requests go to a caller-supplied
 * listener, or to LoadingUtil when none is set. The constructor creates the three sections and
 * hides the header's secondary action before any view exists. onCreateView restores options from a
 * saved bundle, applies the page theme, and gives each section its own nested theme resolved from
 * an attribute of that page theme. Each onCreateView call reuses the same section objects.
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
import app.components.HistorySectionContent;

public class HistorySectionPage extends BaseLoadingView {
    private final HistorySectionOptions options;
    /**
     * Optional listener that can take over showing and dismissing the loading dialog. When it is
     * null, LoadingUtil handles both.
     */
    private LoadingListener loadingDialog;
    private ModelHolder firstSection;
    private HistorySectionContent secondSection;


    @Override
    public View onCreateView(Context context, LayoutInflater layoutInflater, Bundle bundle) {
        // Options are restored before getThemeResId and isHeaderVisible are read, so a recreated
        // view keeps its earlier theme and header choice.
        if (bundle != null) {
            this.options.restoreState(context, bundle);
        }
        Context contextWrapper = new ContextThemeWrapper(context, this.options.getThemeResId());
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setOrientation(1);
        TypedValue typedValue = new TypedValue();
        // When this is false, no header view is built and the frame becomes the first child of the
        // column.
        if (this.options.isHeaderVisible()) {
            // resolveAttribute with resolveRefs true follows attribute references, so resourceId
            // is the style to wrap. The TypedValue is reused for each of the three lookups.
            contextWrapper.getTheme().resolveAttribute(AttrRefs.headerTheme, typedValue, true);
            ContextThemeWrapper headerContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
            // The cloned inflater carries the header theme, so the views the header inflates are
            // styled by it rather than by the outer context.
            linearLayout.addView(firstSection.createView(headerContext, layoutInflater.cloneInContext(headerContext), linearLayout, bundle));
        }
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        linearLayout.addView(frameLayout);
        contextWrapper.getTheme().resolveAttribute(AttrRefs.contentTheme, typedValue, true);
        ContextThemeWrapper contentContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
        frameLayout.addView(secondSection.createView(contentContext, layoutInflater.cloneInContext(contentContext), frameLayout, bundle));
        // The overlay gets its own theme, separate from the content's.
        contextWrapper.getTheme().resolveAttribute(AttrRefs.overlayTheme, typedValue, true);
        ContextThemeWrapper overlayContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
        // FrameLayout draws later children above earlier ones, so the overlay covers the content.
        frameLayout.addView(thirdSection.createView(overlayContext, layoutInflater.cloneInContext(overlayContext), frameLayout, bundle));
        return linearLayout;
    }

    public static class HistorySectionOptions extends BaseLoadingView.Config {
        public HistorySectionOptions(Context context) {
            this(context, ThemeConfig.getCurrentTheme());
        }

        public HistorySectionOptions(Context context, ThemeConfig.Theme theme) {
            super(context, theme, AttrRefs.historySectionPageStyle);
        }
    }

    public HistorySectionPage(Context context) {
        this(context, new HistorySectionOptions(context));
    }

    public HistorySectionContent getSecondSection() {
        return secondSection;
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

    public OverlayComponent getThirdSection() {
        return thirdSection;
    }

    public void setLoadingDialog(LoadingListener interactionEventListener) {
        loadingDialog = interactionEventListener;
    }

    public HistorySectionPage(Context context, HistorySectionOptions config) {
        options = config;
        firstSection = new ModelHolder();
        // The secondary action is switched off in the header's config before its view is ever
        // created, so the first build already omits it.
        firstSection.getConfig().setSecondaryActionVisible(false);
        secondSection = new HistorySectionContent();
        thirdSection = new OverlayComponent();
    }

    /**
     * A non-null listener fully replaces the default dismissal; LoadingUtil is not called in that
     * case.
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
     * Always returns true. The default dialog is shown when there is no listener or when the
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
