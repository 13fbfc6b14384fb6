/*
 * Draws itself with the pressed or the normal image and tracks one press. isTouchDown arms it on a
 * touch inside it, and isTouchUp disarms it and reports a click only if it was armed and the
 * release is inside. Coordinates are compared as given, so callers must pass them in the same
 * space as the bounds.
 */
package com.rentavik.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * A button that remembers its own press: isTouchUp is true only for a release inside it after a
 * press on it.
 */
public class SimpleButton {

    private float x, y, width, height;

    private TextureRegion buttonUp, buttonDown;

    private Rectangle bounds;

    private boolean isPressed = false;

    public SimpleButton(float x, float y, float width, float height,
                    TextureRegion buttonUp, TextureRegion buttonDown) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.buttonUp = buttonUp;
        this.buttonDown = buttonDown;

        bounds = new Rectangle(x, y, width, height);
    }

    public boolean isClicked(int screenX, int screenY) {
        // Hit test only: unlike isTouchDown it does not change the image that draw picks.
        return bounds.contains(screenX, screenY);
    }

    public void draw(SpriteBatch batcher) {
        if (isPressed) {
            batcher.draw(buttonDown, x, y, width, height);
        } else {
            batcher.draw(buttonUp, x, y, width, height);
        }
    }

    public boolean isTouchDown(int screenX, int screenY) {
        if (bounds.contains(screenX, screenY)) {
            isPressed = true;
            return true;
        }
        return false;
    }

    public boolean isTouchUp(int screenX, int screenY) {
        // Released either way; it counts only inside the button and after a press on it.
        boolean wasPressed = isPressed;
        isPressed = false;
        return wasPressed && bounds.contains(screenX, screenY);
    }
}
