// Stand-in for ActionBarSherlock's maps plugin class SherlockMapActivity (not served): a MapActivity
// with ABS's action bar, built on ABS's public ActionBarSherlock.wrap as SherlockActivity is; the
// home item reaches onOptionsItemSelected(ABS MenuItem) (the maps have no other items).
package com.actionbarsherlock.app;

import com.actionbarsherlock.ActionBarSherlock;
import com.google.android.maps.MapActivity;

/**
 * ABS's class also forwards menus, content views and lifecycle calls; this stub forwards only item
 * selection.
 */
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
}
