// Stand-in for ActionBarSherlock's maps plugin class SherlockMapActivity (not served): a MapActivity
// with ABS's action bar, built on ABS's public ActionBarSherlock.wrap as SherlockActivity is; a
// selected options item (home included) reaches onOptionsItemSelected(ABS MenuItem).
package com.actionbarsherlock.app;

import com.actionbarsherlock.ActionBarSherlock;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.maps.MapActivity;

public abstract class SherlockMapActivity extends MapActivity
        implements ActionBarSherlock.OnOptionsItemSelectedListener {
    private ActionBarSherlock sherlock;

    private ActionBarSherlock getSherlock() {
        if (sherlock == null) {
            sherlock = ActionBarSherlock.wrap(this, ActionBarSherlock.FLAG_DELEGATE);
        }
        return sherlock;
    }

    public ActionBar getSupportActionBar() {
        return getSherlock().getActionBar();
    }

    @Override
    public final boolean onOptionsItemSelected(android.view.MenuItem item) {
        return getSherlock().dispatchOptionsItemSelected(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
