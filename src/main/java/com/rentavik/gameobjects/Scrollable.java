/*
 * Holds a position and a horizontal velocity, advances them on each update, and raises
 * isScrolledLeft once the right edge passes x 0. The owner must call reset to move it and clear
 * the flag.
 */
package com.rentavik.gameobjects;

import com.badlogic.gdx.math.Vector2;

/**
 * Something that scrolls left at a fixed speed until it is told to stop.
 */
public class Scrollable {

    protected Vector2 position;
    protected Vector2 velocity;
    protected int width;
    protected int height;
    protected boolean isScrolledLeft;

    public Scrollable(float x, float y, int width, int height, float scrollSpeed) {
        position = new Vector2(x, y);
        velocity = new Vector2(scrollSpeed, 0);
        this.width = width;
        this.height = height;
        isScrolledLeft = false;
    }

    public void update(float delta) {
        position.add(velocity.cpy().scl(delta));

        // Ha salido de la pantalla por la izquierda
        if (position.x + width < 0) {
            // Example: at x -10 with width 11 the tail is still on screen; at -12 the tail is -1
            // and the flag is set. Later updates never clear it.
            isScrolledLeft = true;
        }
    }

    public void reset(float newX) {
        position.x = newX;
        isScrolledLeft = false;
    }

    /**
     * Back to x, moving again at scrollSpeed.
     */
    public void onRestart(float x, float scrollSpeed) {
        reset(x);
        velocity.x = scrollSpeed;
    }

    public void stop() {
        // Only the x speed is cleared; a later onRestart gives it a speed again.
        velocity.x = 0;
    }

    public boolean isScrolledLeft() {
        return isScrolledLeft;
    }

    public float getTailX() {
        return position.x + width;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
