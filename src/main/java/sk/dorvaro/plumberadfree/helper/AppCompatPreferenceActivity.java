package sk.dorvaro.plumberadfree.helper;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.a.ac;
import android.support.a.y;
import android.support.v7.app.ActionBar;
import android.support.v7.app.aj;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * PreferenceActivity that routes its lifecycle, content view, title and menu calls through a
 * delegate, so the support action bar works on a plain PreferenceActivity.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity
{
    private aj delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The delegate is called before super.onCreate; keep this order.
        getDelegate().i();
        getDelegate().a(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // Unlike onCreate, the delegate runs after super here and in the later lifecycle
        // callbacks.
        getDelegate().c();
    }

    private ActionBar getSupportActionBar() {
        return getDelegate().a();
    }

    private void setSupportActionBar(@ac Toolbar toolbar) {
        getDelegate().a(toolbar);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().b();
    }

    @Override
    public void setContentView(@y int layoutResID) {
        getDelegate().b(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().a(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().a(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().b(view, params);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().e();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().a(title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().a(newConfig);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().d();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().g();
    }

    @Override
    public void invalidateOptionsMenu() {
        // super is not called, so only the delegate invalidates the menu.
        getDelegate().f();
    }

    private aj getDelegate() {
        // Created on first use and then reused for the life of this activity instance.
        if (delegate == null) {
            delegate = aj.a(this, null);
        }
        return delegate;
    }
}
