/*
 * A ListView that, on each touch down, swaps its selector drawable to match the touched row's
 * position in the list.
 */
package com.quavilin.apps.macaudoctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.quavilin.apps.macaudoctor.R;

public class CornerListView extends ListView {

	public CornerListView(Context context) {
		super(context);
	}

	public CornerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CornerListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Pick a selector shape matching the touched row's position in the list
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The row is found from the touch coordinates; a touch outside any row gives
			// INVALID_POSITION and leaves the selector as it was.
			int touchItem = pointToPosition((int) ev.getX(), (int) ev.getY());

			if (touchItem != INVALID_POSITION) {

				if (touchItem == 0) {

					// With one item, count - 1 = 0, so row 0 is both first and last and takes
					// list_corner_round; in longer lists the first row takes the _top variant, the
					// last the _bottom one and middle rows list_corner_shape.
					if (touchItem == (getAdapter().getCount() - 1)) {
						setSelector(R.drawable.list_corner_round);
					} else {
						setSelector(R.drawable.list_corner_round_top);
					}
				} else {
					if (touchItem == (getAdapter().getCount() - 1)) {
						setSelector(R.drawable.list_corner_round_bottom);
					} else {
						setSelector(R.drawable.list_corner_shape);
					}
				}
			}

			break;
		}
		// The selector change is only a side effect; the decision to intercept is left to
		// ListView.
		return super.onInterceptTouchEvent(ev);
	}
}
