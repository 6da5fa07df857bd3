/*
 * Assembles the footer-style loading page: a vertical LinearLayout with an optional header, then a
 * FrameLayout body into which the content section and the footer section are both inflated. Every
 * section gets a ContextThemeWrapper derived from the page theme by resolving a per-section theme
 * attribute, and a LayoutInflater cloned into that context. Saved state is applied to Config
 * first, because the theme id and header flag are read from it during the build. showLoading and
 * dismissLoading defer to a LoadingListener when one is set and otherwise use LoadingUtil's shared
 * dialog.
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
import app.resources2.ThemeHelper;
import androidx.appcompat.view.ContextThemeWrapper;
import app.callback.LoadingListener;
import app.util.LoadingUtil;
import app.section.FooterPageContentSection;
import app.section.FooterSection;
import app.section.ModelHolder;

public class FooterPageView extends BaseLoadingView {

    private final Config config;
    private LoadingListener listener;

    private ModelHolder model;
    private FooterPageContentSection store;
    private FooterSection tracker;

    public FooterPageView(Context context) {
        this(context, new Config(context));
    }

    public FooterPageView(Context context, Config config) {
        this.config = config;
        // Unlike the card page, the header state keeps whatever ModelHolder starts with.
        model = new ModelHolder();
        store = new FooterPageContentSection();
        tracker = new FooterSection();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, Bundle state) {
        // Restoring first keeps the theme and header flag read below in step with the saved
        // Bundle; a null Bundle leaves the Config unchanged.
        if (state != null) config.restoreState(context, state);

        final ContextThemeWrapper cx = new ContextThemeWrapper(context, config.getThemeResId());

        final LinearLayout mView = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mView.setLayoutParams(lp);
        mView.setOrientation(LinearLayout.VERTICAL);

        TypedValue tv = new TypedValue();

        // When the header is off, the body FrameLayout becomes the first child of the column.
        if (config.isHeaderEnabled()) {
            cx.getTheme().resolveAttribute(AttrRefs.headerAttr, tv, true);
            Context headerCx = new ContextThemeWrapper(cx, tv.resourceId);
            LayoutInflater headerInflater = inflater.cloneInContext(headerCx);
            mView.addView(model.createHeader(headerCx, headerInflater, mView, state));
        }

        // The FrameLayout layers its children, so the footer added after the content is drawn over
        // it.
        FrameLayout bodyLayout = new FrameLayout(context);
        bodyLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mView.addView(bodyLayout);

        // resolveAttribute is called with resolveRefs true, so tv.resourceId gives the style
        // resource that wraps the content context.
        cx.getTheme().resolveAttribute(AttrRefs.contentAttr, tv, true);
        Context contentCx = new ContextThemeWrapper(cx, tv.resourceId);
        LayoutInflater contentInflater = inflater.cloneInContext(contentCx);
        bodyLayout.addView(store.createContent(contentCx, contentInflater, bodyLayout, state));

        cx.getTheme().resolveAttribute(AttrRefs.footerAttr, tv, true);
        Context footerCx = new ContextThemeWrapper(cx, tv.resourceId);
        LayoutInflater footerInflater = inflater.cloneInContext(footerCx);
        bodyLayout.addView(tracker.createFooter(footerCx, footerInflater, bodyLayout, state));

        return mView;
    }

    public ModelHolder getModel() {
        return model;
    }

    public LoadingListener getListener() {
        return listener;
    }

    public FooterPageContentSection getStore() {
        return store;
    }

    public FooterSection getTracker() {
        return tracker;
    }

    public void setListener(LoadingListener listener) {
        this.listener = listener;
    }

    // Without a listener the default loading dialog is used
    public void dismissLoading() {
        if (listener != null) listener.shouldDismissLoadingDialog();
        else LoadingUtil.dismissDialog();
    }

    /**
     * A listener suppresses the default dialog only by returning true from
     * shouldShowLoadingDialog; if it is null or returns false, LoadingUtil.showDialog runs. The
     * result is always true.
     */
    public boolean showLoading(Context context) {
        if (listener == null || !listener.shouldShowLoadingDialog()) {
            LoadingUtil.showDialog(context);
        }
        return true;
    }

    public static class Config extends BaseLoadingView.Config {

        public Config(Context context) {
            this(context, ThemeHelper.defaultTheme());
        }

        public Config(Context context, ThemeHelper.ThemeConfig themeConfig) {
            // Supplies AttrRefs.footerTheme to the base Config; without an explicit theme config,
            // ThemeHelper.defaultTheme() is used.
            super(context, themeConfig, AttrRefs.footerTheme);
        }

    }
}
