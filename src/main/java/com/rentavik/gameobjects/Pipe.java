/*
 * Rebuilds four collision rectangles from the scrolled position after each update and tests the
 * bird's circle against them. The lower bar starts getVerticalGap below the upper bar and reaches
 * down to groundY, so the opening widens whenever upgrade 1 is stored. reset gives a new height
 * and clears the scored flag that ScrollHandler sets.
 */
package com.rentavik.gameobjects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.rentavik.cbhelpers.AssetLoader;

import java.util.Random;

/**
 * An upper bar from y 0 down to its height, a gap, and a lower bar down to the ground line, each
 * with a 24 x 14 head. Each pipe carries one vote, collected once.
 */
public class Pipe extends Scrollable {

    private static final int VERTICAL_GAP = 45;
    // Hueco con la mejora 1
    private static final int WIDE_GAP = 60;
    private static final int HEAD_WIDTH = 24;
    private static final int HEAD_HEIGHT = 14;

    private Random r;

    private Rectangle headUp, headDown, barUp, barDown;

    private float groundY;

    private boolean isScored = false;

    public Pipe(float x, float y, int width, int height, float scrollSpeed, float groundY) {
        super(x, y, width, height, scrollSpeed);
        r = new Random();
        headUp = new Rectangle();
        headDown = new Rectangle();
        barUp = new Rectangle();
        barDown = new Rectangle();
        this.groundY = groundY;
    }

    public static int getVerticalGap() {
        return AssetLoader.getMejora1() > 0 ? WIDE_GAP : VERTICAL_GAP;
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        // Example: a height of 60 with the normal gap gives lowerY 105, and a groundY of 120 would
        // then give a lower bar 15 tall.
        float lowerY = position.y + height + getVerticalGap();
        barUp.set(position.x, position.y, width, height);
        barDown.set(position.x, lowerY, width, groundY - lowerY);
        // With a bar width of 22 the heads are two units wider and start one unit to the left, so
        // they overhang by one on each side.
        headUp.set(position.x - 1, position.y + height - HEAD_HEIGHT, HEAD_WIDTH, HEAD_HEIGHT);
        headDown.set(position.x - 1, lowerY, HEAD_WIDTH, HEAD_HEIGHT);
    }

    /**
     * Comes back at newX with a new random height and its vote back.
     */
    @Override
    public void reset(float newX) {
        super.reset(newX);
        // nextInt(90) gives 0 to 89, so heights run from 15 to 104.
        height = r.nextInt(90) + 15;
        isScored = false;
    }

    public boolean collides(Bird bird) {
        // Only pipes whose left edge is before the bird's right side are tested; pipes further
        // right skip all four overlap checks.
        if (position.x < bird.getX() + bird.getWidth()) {
            return (Intersector.overlaps(bird.getBoundingCircle(), barUp)
                    || Intersector.overlaps(bird.getBoundingCircle(), barDown)
                    || Intersector.overlaps(bird.getBoundingCircle(), headUp)
                    || Intersector.overlaps(bird.getBoundingCircle(), headDown));
        }
        return false;
    }

    public boolean isScored() {
        return isScored;
    }

    public void setScored(boolean b) {
        isScored = b;
    }
}
