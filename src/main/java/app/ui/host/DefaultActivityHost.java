/*
 * Implements the host lookups by forwarding each call to one wrapped Activity. The activity itself
 * serves as the context, and its window supplies the decor root.
 */
package app.ui.host;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class DefaultActivityHost implements ActivityHost {

    private final Activity activity;

    public DefaultActivityHost(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View findViewById(int id) {
        return activity.findViewById(id);
    }

    /**
     * Not part of the interface, so callers holding only an ActivityHost cannot reach the window.
     */
    public Window getWindow() {
        return activity.getWindow();
    }

    @Override
    public ViewGroup getDecorViewGroup() {
        // The decor view is the root of the whole window's hierarchy.
        return (ViewGroup) getWindow().getDecorView();
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public Resources getResources() {
        return activity.getResources();
    }

    @Override
    public Resources.Theme getTheme() {
        return activity.getTheme();
    }

    @Override
    public TypedArray obtainStyledAttributes(int defStyleAttr, int[] attrs) {
        // The int goes to the platform call as the style resource whose values fill attrs.
        return activity.obtainStyledAttributes(defStyleAttr, attrs);
    }
}
