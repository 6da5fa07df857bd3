/*
 * Builds a three-part screen: an optional title bar above a frame that holds a content section
 * with an overlay section over it. The constructor creates the sections and sets the title bar's
 * title from a string resource through the given context. onCreateView restores options from a
 * saved bundle and wraps the context in the page theme. It then gives each section a theme
 * resolved from an attribute of that theme; the header uses a title-bar attribute. This page has
 * no loading-dialog handling.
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
import app.resources2.StringRefs;
import app.resources2.ThemeConfig;

import app.components.OverlayComponent;
import app.components.ThreeSectionContent;
import app.components.TitleBarComponent;

public class ThreeSectionPage extends BaseLoadingView {
    private final ThreeSectionOptions options;
    private TitleBarComponent firstSection;
    private ThreeSectionContent secondSection;
    private OverlayComponent thirdSection;

    @Override
    public View onCreateView(Context context, LayoutInflater layoutInflater, Bundle bundle) {
        if (bundle != null) {
            // Restored before getThemeResId and isHeaderVisible are read, so recreation keeps the
            // earlier theme and header choice.
            this.options.restoreState(context, bundle);
        }
        Context contextWrapper = new ContextThemeWrapper(context, this.options.getThemeResId());
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setOrientation(1);
        TypedValue typedValue = new TypedValue();
        if (options.isHeaderVisible()) {
            // The title bar's theme comes from titleBarTheme, not the headerTheme used by the
            // sibling pages. resolveRefs true yields the final style id.
            contextWrapper.getTheme().resolveAttribute(AttrRefs.titleBarTheme, typedValue, true);
            ContextThemeWrapper headerContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
            // The inflater is cloned into the title bar's themed context so its views pick up that
            // style.
            linearLayout.addView(firstSection.createView(headerContext, layoutInflater.cloneInContext(headerContext), linearLayout, bundle));
        }
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        contextWrapper.getTheme().resolveAttribute(AttrRefs.contentTheme, typedValue, true);
        ContextThemeWrapper contentContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
        // The TypedValue was overwritten by the content lookup just above, so this uses the
        // content theme.
        frameLayout.addView(secondSection.createView(contentContext, layoutInflater.cloneInContext(contentContext), frameLayout, bundle));
        contextWrapper.getTheme().resolveAttribute(AttrRefs.overlayTheme, typedValue, true);
        ContextThemeWrapper overlayContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
        // The overlay is added after the content, so the FrameLayout draws it on top.
        frameLayout.addView(thirdSection.createView(overlayContext, layoutInflater.cloneInContext(overlayContext), frameLayout, bundle));
        // The frame is attached only after both children are added. It still lands below the title
        // bar because the title bar was added first.
        linearLayout.addView(frameLayout);
        return linearLayout;
    }

    public static class ThreeSectionOptions extends BaseLoadingView.Config {
        public ThreeSectionOptions(Context context) {
            this(context, ThemeConfig.getCurrentTheme());
        }

        public ThreeSectionOptions(Context context, ThemeConfig.Theme theme) {
            super(context, theme, AttrRefs.threeSectionPageStyle);
        }
    }

    public ThreeSectionPage(Context context) {
        this(context, new ThreeSectionOptions(context));
    }

    public TitleBarComponent getFirstSection() {
        return firstSection;
    }

    public ThreeSectionContent getSecondSection() {
        return secondSection;
    }

    public OverlayComponent getThirdSection() {
        return thirdSection;
    }

    public ThreeSectionPage(Context context, ThreeSectionOptions config) {
        options = config;
        firstSection = new TitleBarComponent();
        // The title is read from resources with the constructor's context, so it is set once and
        // does not follow later locale or theme changes.
        firstSection.getConfig().setTitle(context.getString(StringRefs.threeSectionTitle));
        secondSection = new ThreeSectionContent();
        thirdSection = new OverlayComponent();
    }
}
