package backend;

import static backend.ApiServer.fail;

/**
 * Backend stand-in, the site's pages that the settings and help rows open in the app's web view
 * (help, how to use, terms, privacy): each a plain page from the store, at the path RcURI writes.
 */
final class SiteApi {

    private SiteApi() {
    }

    static void register(ApiServer s) {
        s.v1("GET", "/r", r -> page(r, "/r?d=" + r.str("d")));
        s.v1("GET", "/doc/{name}", r -> page(r, "/doc/" + r.vars.get("name")));
    }

    private static ApiServer.Html page(ApiServer.Req r, String path) {
        Store.SitePage p = r.store.sitePages.get(path);
        if (p == null) throw fail(404, "No such page: " + path);
        return new ApiServer.Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text(p.title)
                + "</title></head><body><h1>" + text(p.title) + "</h1><p>" + text(p.body) + "</p></body></html>");
    }

    private static String text(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
