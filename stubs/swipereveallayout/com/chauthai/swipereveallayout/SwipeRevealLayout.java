// Stand-in for SwipeRevealLayout (not served here): written for this app from the way its
// notification rows use it; not the library's own code. No custom XML attributes.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * A row that a horizontal drag opens to reveal a view behind it. It holds two children: the
 * FIRST is the secondary view (the delete area), laid out at the right edge under the main view;
 * the SECOND is the main view, drawn on top. Dragging left moves the main view left (translationX)
 * by up to the secondary view's width. On release the row stays open when more than half of that
 * width is showing, and closes otherwise; a drag that ends to the right of where it started
 * closes it. Only horizontal drags past the touch slop are taken from the children, so a tap on
 * the main view (or on the revealed secondary view) still reaches its click listener. The row
 * closes when it leaves the window, so a recycled row comes back closed.
 */
public class SwipeRevealLayout extends FrameLayout {

    private final int touchSlop;

    private float downX;
    private float downY;
    private float dragStartX;
    private float dragStartTranslation;
    private boolean dragging;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View secondary = getSecondaryView();
        if (secondary != null) {
            int end = getWidth() - getPaddingRight();
            int width = secondary.getMeasuredWidth();
            int secondaryTop = getPaddingTop();
            secondary.layout(end - width, secondaryTop, end,
                    secondaryTop + secondary.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkStartDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getMainView() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch; keep it so a drag that starts here still works.
                startGesture(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkStartDrag(ev);
                }
                if (dragging) {
                    float translation = dragStartTranslation + ev.getX() - dragStartX;
                    getMainView().setTranslationX(
                            Math.max(-revealWidth(), Math.min(0f, translation)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    settle(ev.getX() - downX);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle(0f);
                }
                dragging = false;
                return true;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dragging = false;
        close();
    }

    private void startGesture(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
    }

    private void checkStartDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (getMainView() != null && revealWidth() > 0
                && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            dragStartX = ev.getX();
            dragStartTranslation = getMainView().getTranslationX();
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /** Open or close once the finger lifts; totalDx is the whole gesture's horizontal move. */
    private void settle(float totalDx) {
        float revealed = -getMainView().getTranslationX();
        if (totalDx > 0 || revealed <= revealWidth() / 2f) {
            close();
        } else {
            open();
        }
    }

    private void open() {
        View main = getMainView();
        if (main != null) {
            main.setTranslationX(-revealWidth());
        }
    }

    private void close() {
        View main = getMainView();
        if (main != null) {
            main.setTranslationX(0f);
        }
    }

    private int revealWidth() {
        View secondary = getSecondaryView();
        return secondary == null ? 0 : secondary.getWidth();
    }

    private View getSecondaryView() {
        return getChildCount() >= 2 ? getChildAt(0) : null;
    }

    private View getMainView() {
        return getChildCount() >= 2 ? getChildAt(1) : null;
    }
}
