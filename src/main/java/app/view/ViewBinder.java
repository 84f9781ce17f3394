/*
 * Two view helpers: a Callback that writes profile installer reports to the debug log, and a
 * lookup of a view id among the direct children of a root.
 */
package app.view;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.core.Callback;

public final class ViewBinder {

    /**
     * Logs what the profile installer reports.
     */
    public static final Callback defaultCallback = new Callback() {
        @Override
        public void logProfileCompressed() {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
        }

        @Override
        public void reportResult(int code, Object data) {
            Log.d("ProfileInstaller", "RESULT " + code + " " + data);
        }
    };

    /**
     * Looks for the id below each direct child of root; null when root is no ViewGroup or no
     * child holds it.
     */
    public static View findChildView(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById checks the child and all its descendants, so the first child in index
            // order whose subtree holds the id wins. The root itself is never matched.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
