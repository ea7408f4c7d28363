// Stand-in for the update checker's list of update sources, which is not served: each source
// knows where the app's store page is.
package com.github.a.a.a;

public enum UpdateFrom {
    GOOGLE_PLAY("market://details?id=", "https://play.google.com/store/apps/details?id=");

    private final String appPage;
    private final String webPage;

    UpdateFrom(String appPage, String webPage) {
        this.appPage = appPage;
        this.webPage = webPage;
    }

    /** The store page in the store app. */
    public String appPage(String packageName) {
        return appPage + packageName;
    }

    /** The same page on the web, for when no store app is installed. */
    public String webPage(String packageName) {
        return webPage + packageName;
    }
}
