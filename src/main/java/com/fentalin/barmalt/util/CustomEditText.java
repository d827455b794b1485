/*
 * Extends the support EditText so that a finger lifted over the right or left compound drawable
 * calls a DrawableClickListener instead of the normal text handling. Without a listener, every
 * touch goes to the EditText as usual.
 */
package com.fentalin.barmalt.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fentalin.barmalt.interfaces.DrawableClickListener;
import com.fentalin.barmalt.interfaces.DrawableClickListener.DrawablePosition;

/**
 * An EditText that reports taps on its left and right compound drawables, such as a search box's
 * clear icon.
 */
public class CustomEditText extends AppCompatEditText {
    private DrawableClickListener clickListener;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is tested, so down and move events still reach the superclass.
        if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null) {
            Drawable[] drawables = getCompoundDrawables();
            int x = (int) event.getX();
            // getCompoundDrawables returns the drawables as left, top, right, bottom, so index 2
            // is the right icon. Example: with width 300, right padding 10 and an icon 24 wide,
            // the hit zone is x >= 266.
            if (drawables[2] != null && x >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
                clickListener.onClick(DrawablePosition.RIGHT);
                return true;
            }
            // The right icon is tested first. A hit returns true, so the superclass never sees
            // that up event.
            if (drawables[0] != null && x <= getPaddingLeft() + drawables[0].getBounds().width()) {
                clickListener.onClick(DrawablePosition.LEFT);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
