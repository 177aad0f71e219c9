// Stand-in for the SlidingMenu library (com.slidingmenu.lib, not served): a left menu that lies
// behind the activity's content; toggle() shows it by moving the content aside, without animation
// or swiping.
package com.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    private View menu;
    private View content;
    private int behindOffset;
    private int shadowWidth;
    private Drawable shadow;

    public SlidingMenu(Context context) {
        super(context);
    }

    /** 0 = LEFT, the only side this stand-in has. */
    public void setMode(int mode) {
    }

    /** 2 = TOUCHMODE_NONE: swiping the content does not open the menu; this stand-in never swipes. */
    public void setTouchModeAbove(int touchMode) {
    }

    public void setShadowWidth(int pixels) {
        shadowWidth = pixels;
    }

    public void setShadowDrawable(int resId) {
        shadow = getContext().getDrawable(resId);
    }

    /** How much of the content stays in sight while the menu shows. */
    public void setBehindOffset(int pixels) {
        behindOffset = pixels;
    }

    /** The menu shows fully open or not at all, so there is no half-open state to fade. */
    public void setFadeDegree(float degree) {
    }

    /** 1 = SLIDING_CONTENT: the activity's content view (below the action bar) slides. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // slideStyle is ignored and the content view always slides; the library's SLIDING_WINDOW
        // moves the whole window, action bar included.
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        content = parent.getChildAt(0);
        parent.removeView(content);
        addView(content);
        parent.addView(this);
    }

    public void setMenu(int layoutId) {
        menu = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Read only here, so an offset set after setMenu has no effect in this stub; the library
        // applies it whenever it is set.
        params.rightMargin = behindOffset;
        menu.setVisibility(INVISIBLE);
        addView(menu, 0, params);
    }

    public void toggle() {
        menu.setVisibility(menu.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        content.setTranslationX(menu.getVisibility() == VISIBLE ? menu.getWidth() : 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadow != null && menu.getVisibility() == VISIBLE) {
            int edge = (int) content.getTranslationX();
            shadow.setBounds(edge - shadowWidth, 0, edge, getHeight());
            shadow.draw(canvas);
        }
    }
}
