/*
 * Moves the player each frame by simple Euler steps: gravity adds to velocity, velocity adds to
 * position, and then the bounding circle and the tilt follow. Taps set an upward speed, and die
 * and decelerate change the motion. onRestart puts every motion field back to its start so the
 * same object serves the next run.
 */
package com.rentavik.gameobjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.rentavik.cbhelpers.AssetLoader;

/**
 * The player. Gravity pulls it down at a capped speed; a flap sends it up. It tilts up while
 * rising and down while falling.
 */
public class Bird {

    /**
     * Downward acceleration in units per second squared; starting from rest, the fall cap of 200
     * is reached after about 0.43 s.
     */
    private static final float GRAVITY = 460;

    private Vector2 position;
    private Vector2 velocity;
    private Vector2 acceleration;

    private float rotation;
    private int width;
    private int height;
    private float originalY;

    private boolean isAlive;

    private Circle boundingCircle;

    public Bird(float x, float y, int width, int height) {
        this.width = width;
        this.height = height;
        this.originalY = y;
        position = new Vector2(x, y);
        velocity = new Vector2(0, 0);
        acceleration = new Vector2(0, GRAVITY);
        boundingCircle = new Circle();
        isAlive = true;
    }

    public void update(float delta) {
        // cpy() is needed because scl changes the vector in place; scaling acceleration itself
        // would shrink gravity every frame.
        velocity.add(acceleration.cpy().scl(delta));

        // Velocidad máxima de caída
        if (velocity.y > 200) {
            velocity.y = 200;
        }

        position.add(velocity.cpy().scl(delta));

        // El círculo sigue al pájaro
        boundingCircle.set(position.x + 9, position.y + 6, 6.5f);

        // Sube: gira hacia arriba
        if (velocity.y < 0) {
            // At 600 degrees per second the nose reaches the -20 limit within about 0.03 s of
            // starting to rise.
            rotation -= 600 * delta;
            if (rotation < -20) {
                rotation = -20;
            }
        }

        // Cae o está muerto: gira hacia abajo
        if (isFalling() || !isAlive) {
            rotation += 480 * delta;
            if (rotation > 90) {
                rotation = 90;
            }
        }
    }

    /**
     * Bobs gently about its start height (MENU and READY).
     */
    public void updateReady(float runTime) {
        position.y = 2 * (float) Math.sin(7 * runTime) + originalY;
    }

    /**
     * Falling means more than 110 downward, so between 0 and 110 the tilt holds still unless the
     * bird is dead.
     */
    private boolean isFalling() {
        return velocity.y > 110;
    }

    /**
     * Holds from 70 downward, earlier than isFalling at 110, or once the bird is dead.
     */
    public boolean shouldntFlap() {
        return velocity.y > 70 || !isAlive;
    }

    public void onClick() {
        if (isAlive) {
            if (AssetLoader.getSound() == 1)
                AssetLoader.flap.play();
            // The speed is set, not added, so every flap gives the same -140 whatever the current
            // speed; negative y is upward here.
            velocity.y = -140;
        }
    }

    public void die() {
        isAlive = false;
        // Only the vertical speed is zeroed; gravity keeps acting until decelerate clears it.
        velocity.y = 0;
    }

    public void decelerate() {
        acceleration.y = 0;
    }

    public void onRestart(int y) {
        rotation = 0;
        position.y = y;
        velocity.x = 0;
        velocity.y = 0;
        acceleration.x = 0;
        // Restores the gravity that decelerate may have cleared; position.x is left as it was.
        acceleration.y = GRAVITY;
        isAlive = true;
    }

    public boolean isAlive() {
        return isAlive;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getRotation() {
        return rotation;
    }

    public Circle getBoundingCircle() {
        return boundingCircle;
    }
}
