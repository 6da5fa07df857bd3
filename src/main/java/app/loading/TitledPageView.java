/*
 * Builds a titled loading page: a vertical LinearLayout with an optional titled header, then a
 * FrameLayout body in which the content section and the footer section overlap. The header title
 * is filled in at construction from a string resource. Each section is inflated with a
 * ContextThemeWrapper resolved from a theme attribute on Config's theme, and any saved Bundle is
 * applied to Config before that theme or the header flag is read. This page keeps no
 * LoadingListener and has no dialog methods.
 */
package app.loading;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.resources2.AttrRefs;
import app.resources2.TextRefs;
import app.resources2.ThemeHelper;
import androidx.appcompat.view.ContextThemeWrapper;
import app.section.FooterSection;
import app.section.TitledContentSection;
import app.section.TitledHeaderSection;

public class TitledPageView extends BaseLoadingView {

    private final Config config;

    private TitledHeaderSection model;
    private TitledContentSection store;
    private FooterSection tracker;

    public TitledPageView(Context context) {
        this(context, new Config(context));
    }

    public TitledPageView(Context context, Config config) {
        this.config = config;
        model = new TitledHeaderSection();
        // The default title is read through the constructor's context, so it comes from that
        // context's resources. It is set before any view exists, so the header has it by the first
        // createView.
        model.getState().setTitle(context.getString(TextRefs.defaultTitle));
        store = new TitledContentSection();
        tracker = new FooterSection();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, Bundle state) {
        // Restoring first means the theme id and header flag read below reflect the saved Bundle;
        // a null Bundle leaves the Config unchanged.
        if (state != null) config.restoreState(context, state);

        final ContextThemeWrapper cx = new ContextThemeWrapper(context, config.getThemeResId());

        final LinearLayout mView = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mView.setLayoutParams(lp);
        mView.setOrientation(LinearLayout.VERTICAL);

        TypedValue tv = new TypedValue();

        if (config.isHeaderEnabled()) {
            // The header uses the titled-header attribute, while content and footer use the shared
            // content and footer attributes.
            cx.getTheme().resolveAttribute(AttrRefs.titledHeaderAttr, tv, true);
            Context headerCx = new ContextThemeWrapper(cx, tv.resourceId);
            LayoutInflater headerInflater = inflater.cloneInContext(headerCx);
            mView.addView(model.createHeader(headerCx, headerInflater, mView, state));
        }

        // Children added here are layered, so the footer, added after the content, draws above it.
        FrameLayout bodyLayout = new FrameLayout(context);
        bodyLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mView.addView(bodyLayout);

        cx.getTheme().resolveAttribute(AttrRefs.contentAttr, tv, true);
        Context contentCx = new ContextThemeWrapper(cx, tv.resourceId);
        LayoutInflater contentInflater = inflater.cloneInContext(contentCx);
        bodyLayout.addView(store.createContent(contentCx, contentInflater, bodyLayout, state));

        cx.getTheme().resolveAttribute(AttrRefs.footerAttr, tv, true);
        Context footerCx = new ContextThemeWrapper(cx, tv.resourceId);
        LayoutInflater footerInflater = inflater.cloneInContext(footerCx);
        // Each footer context wraps cx, so anything the footer style leaves unset falls back to
        // the page theme.
        bodyLayout.addView(tracker.createFooter(footerCx, footerInflater, bodyLayout, state));

        return mView;
    }

    public TitledHeaderSection getModel() {
        return model;
    }

    public TitledContentSection getStore() {
        return store;
    }

    public FooterSection getTracker() {
        return tracker;
    }

    public static class Config extends BaseLoadingView.Config {

        public Config(Context context) {
            this(context, ThemeHelper.defaultTheme());
        }

        public Config(Context context, ThemeHelper.ThemeConfig themeConfig) {
            // Passes AttrRefs.titledTheme to the base Config; the one-argument constructor uses
            // ThemeHelper.defaultTheme().
            super(context, themeConfig, AttrRefs.titledTheme);
        }

    }
}
