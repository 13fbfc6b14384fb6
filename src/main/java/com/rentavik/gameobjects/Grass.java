/*
 * Ground strip that only scrolls, with all behaviour from Scrollable.
 */
package com.rentavik.gameobjects;

public class Grass extends Scrollable {

    public Grass(float x, float y, int width, int height, float scrollSpeed) {
        super(x, y, width, height, scrollSpeed);
    }
}
