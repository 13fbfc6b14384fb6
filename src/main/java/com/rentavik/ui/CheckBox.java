/*
 * Draws an on/off toggle and flips it when clicked. For id 1 the state lives in AssetLoader's
 * sound setting, so reads and writes go straight through it. Any other id uses only the state
 * given to the constructor.
 */
package com.rentavik.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.rentavik.cbhelpers.AssetLoader;

public class CheckBox {

	private int id;
    private float x, y, width, height;

    private TextureRegion On, Off;
    /**
     * Read only when id is not 1, and never written after construction.
     */
    private int state;

    private Rectangle bounds;

    public CheckBox(int id, float x, float y, float width, float height,
                    TextureRegion On, TextureRegion Off, int state) {
    	this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.On = On;
        this.Off = Off;
        this.state = state;

        bounds = new Rectangle(x, y, width, height);
    }

    public boolean isClicked(int screenX, int screenY) {
        return bounds.contains(screenX, screenY);
    }

    /**
     * Only id 1 has a case, so for other ids this call changes nothing and the box keeps drawing
     * its initial state.
     */
    public void setState(int value) {
    	switch(id) {
    	case 1:
    		AssetLoader.setSound(value);
    		break;
    	}
    }
    
    /**
     * For the sound box, 1 means on and draws On. Any other value draws Off.
     */
    public int getState() {
    	return id==1? AssetLoader.getSound() : state;
    }

    public void draw(SpriteBatch batcher) {
        if (getState() == 1) {
            batcher.draw(On, x, y, width, height);
        } else {
            batcher.draw(Off, x, y, width, height);
        }
    }

    /**
     * Any state other than 0 becomes 0, so a stored value such as 2 is treated as on and switches
     * off.
     */
    public void changeState(){
    	if(getState() == 0)
    			setState(1);
    		else
    			setState(0);
    }
}
