/*
 * Builds a summary screen as a vertical layout: an optional header above a frame where an overlay
 * is stacked on a content section. There is no loading-dialog handling here. The constructor
 * creates the three sections and hides the header's primary action, where the sibling pages hide
 * its secondary action. onCreateView restores options from a saved bundle, applies the page theme,
 * and resolves a separate theme for each section from attributes of that page theme.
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

import app.components.ModelHolder;
import app.components.OverlayComponent;
import app.components.SummarySectionContent;

public class SummarySectionPage extends BaseLoadingView {
    private final SummarySectionOptions options;
    private ModelHolder firstSection;
    private SummarySectionContent secondSection;

    @Override
    public View onCreateView(Context context, LayoutInflater layoutInflater, Bundle bundle) {
        // Options are restored before the theme id and header flag are read, so a recreated view
        // is built the same way.
        if (bundle != null) {
            this.options.restoreState(context, bundle);
        }
        Context contextWrapper = new ContextThemeWrapper(context, this.options.getThemeResId());
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setOrientation(1);
        TypedValue typedValue = new TypedValue();
        if (this.options.isHeaderVisible()) {
            // A single TypedValue serves all three lookups. resolveRefs true makes resourceId the
            // final style.
            contextWrapper.getTheme().resolveAttribute(AttrRefs.headerTheme, typedValue, true);
            ContextThemeWrapper headerContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
            // The cloned inflater is bound to the header theme, so the header's inflated views use
            // that style.
            linearLayout.addView(firstSection.createView(headerContext, layoutInflater.cloneInContext(headerContext), linearLayout, bundle));
        }
        // When the header is hidden, this frame is the column's only child and fills it.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        linearLayout.addView(frameLayout);
        contextWrapper.getTheme().resolveAttribute(AttrRefs.contentTheme, typedValue, true);
        ContextThemeWrapper contentContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
        frameLayout.addView(secondSection.createView(contentContext, layoutInflater.cloneInContext(contentContext), frameLayout, bundle));
        contextWrapper.getTheme().resolveAttribute(AttrRefs.overlayTheme, typedValue, true);
        ContextThemeWrapper overlayContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
        // Added last, so the FrameLayout draws the overlay above the content.
        frameLayout.addView(thirdSection.createView(overlayContext, layoutInflater.cloneInContext(overlayContext), frameLayout, bundle));
        return linearLayout;
    }

    public static class SummarySectionOptions extends BaseLoadingView.Config {
        public SummarySectionOptions(Context context) {
            this(context, ThemeConfig.getCurrentTheme());
        }

        public SummarySectionOptions(Context context, ThemeConfig.Theme theme) {
            super(context, theme, AttrRefs.summarySectionPageStyle);
        }
    }

    public SummarySectionPage(Context context) {
        this(context, new SummarySectionOptions(context));
    }

    public SummarySectionContent getSecondSection() {
        return secondSection;
    }

    public ModelHolder getFirstSection() {
        return firstSection;
    }

    public OverlayComponent getThirdSection() {
        return thirdSection;
    }

    public SummarySectionPage(Context context, SummarySectionOptions config) {
        options = config;
        firstSection = new ModelHolder();
        // The primary action is hidden in the header config before its view is created.
        firstSection.getConfig().setPrimaryActionVisible(false);
        secondSection = new SummarySectionContent();
        thirdSection = new OverlayComponent();
    }

    private OverlayComponent thirdSection;

}
