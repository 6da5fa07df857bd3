package com.calnelin.roomclip.utils;

import java.util.regex.Pattern;

/**
 * Build-wide constants chosen by the fixed env value.
 */
public final class Define {

    public final static String UIMG_STORAGE_URL = System.getProperty("roomclip.storage.url", "https://s3-ap-northeast-1.amazonaws.com/example-bucket");

    public static final Define INSTANCE = new Define();

    /**
     * Switching this field to DEBUG moves every derived domain and auth string below to the debug
     * set.
     */
    public static final Environment env = Environment.PRODUCTION;

    private Define() {
    }

    public enum Environment {

        /**
         * The auth string is a "user:password" pair.
         */
        PRODUCTION("https://www.app.example", "https://api.app.example", "API_USER:API_PASSWORD"),
        DEBUG("https://dev.app.example", "https://apidev.app.example", "DEBUG_API_USER:DEBUG_API_PASSWORD");

        private final String mainDomain;
        private final String apiDomain;
        private final String apiAuthString;

        private Environment(String mainDomain, String apiDomain, String apiAuthString) {
            this.mainDomain = mainDomain;
            this.apiDomain = apiDomain;
            this.apiAuthString = apiAuthString;
        }

        public String getMainDomain() {
            return mainDomain;
        }

        public String getApiDomain() {
            return apiDomain;
        }

        public String getApiAuthString() {
            return apiAuthString;
        }
    }

    /**
     * These must stay below env: static fields initialise in text order, so moving them above env
     * would read it as null and throw during class initialisation.
     */
    public static final String MAIN_DOMAIN = System.getProperty("roomclip.site.url", env.getMainDomain());
    public static final String API_DOMAIN_URL = System.getProperty("roomclip.api.url", env.getApiDomain());
    public static final String API_HTTP_AUTH_PASS = env.getApiAuthString();
    /**
     * MAIN_DOMAIN as a regular expression, to be followed by a path pattern.
     */
    public static final String MAIN_DOMAIN_REG = Pattern.quote(MAIN_DOMAIN);
    /**
     * The host of MAIN_DOMAIN (with its port, if any) as a regular expression: the link routers take it
     * for the site's own host, besides the hosts they name.
     */
    public static final String MAIN_HOST_REG = Pattern.quote(java.net.URI.create(MAIN_DOMAIN).getHost()) + "(:[0-9]+)?";
}
