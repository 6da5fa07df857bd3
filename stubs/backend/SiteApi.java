package backend;

import static backend.ApiServer.fail;

import java.util.List;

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

    private static ApiServer.Page page(ApiServer.Req r, String path) {
        Store.SitePage p = r.store.sitePages.get(path);
        if (p == null) throw fail(404, "No such page: " + path);
        return new ApiServer.Page(p.title, List.of(p.body));
    }
}
