/*
 * Stand-in (stubs/): the obfuscated support-library delegate that AppCompatPreferenceActivity routes
 * its calls through. No served jar holds it under this name. It does the work on the activity's own
 * Window: the content view is set and added there and menus are inflated with the activity. The
 * screen has no action bar, so the bar's calls have nothing to do.
 */
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class aj {
    private final Activity activity;
    private MenuInflater menuInflater;

    private aj(Activity activity) {
        this.activity = activity;
    }

    /** Creates the delegate of an activity; the callback is not used. */
    public static aj a(Activity activity, Object callback) {
        return new aj(activity);
    }

    /** The support action bar: none on this window. */
    public ActionBar a() {
        return null;
    }

    public void a(Toolbar toolbar) {
        // the toolbar has no action bar to stand for
    }

    public MenuInflater b() {
        if (menuInflater == null) {
            menuInflater = new MenuInflater(activity);
        }
        return menuInflater;
    }

    public void b(int layoutResID) {
        activity.getWindow().setContentView(layoutResID);
    }

    public void a(View view) {
        activity.getWindow().setContentView(view);
    }

    public void a(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().setContentView(view, params);
    }

    public void b(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().addContentView(view, params);
    }

    public void f() {
        activity.getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    // Lifecycle and title calls: with no action bar there is nothing to install, show or update.
    public void i() {
    }

    public void a(Bundle savedInstanceState) {
    }

    public void c() {
    }

    public void e() {
    }

    public void a(CharSequence title) {
    }

    public void a(Configuration newConfig) {
    }

    public void d() {
    }

    public void g() {
    }
}
