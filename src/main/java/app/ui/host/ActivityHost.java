/*
 * Gives UI code access to an activity's views, decor root, context, resources, theme and styled
 * attributes without a direct Activity reference.
 */
package app.ui.host;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

public interface ActivityHost {

    View findViewById(int id);
    ViewGroup getDecorViewGroup();
    Context getContext();
    Resources getResources();
    Resources.Theme getTheme();
    TypedArray obtainStyledAttributes(int defStyleAttr, int[] attrs);
}
