package com.fentalin.barmalt.interfaces;

/**
 * Tap on one of a CustomEditText's compound drawables.
 */
public interface DrawableClickListener {
    enum DrawablePosition { TOP, BOTTOM, LEFT, RIGHT }

    void onClick(DrawablePosition target);
}
