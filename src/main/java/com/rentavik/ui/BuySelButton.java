/*
 * Draws one shop item's button and keeps its purchase state in preferences under the item's name.
 * The type is never held in a field: draw, getType and setType read or write the prefs entry each
 * time, so every button built with the same name shares one state. The constructor seeds that
 * entry only when it is absent.
 */
package com.rentavik.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.rentavik.cbhelpers.AssetLoader;

public class BuySelButton {

    private float x, y, width, height;

    private TextureRegion buyOff, buyOn, equipar, equipado;

    private Rectangle bounds;
    private String name;
    private int price, id;

    public BuySelButton(String name, int id, float x, float y, float width, float height,
                    TextureRegion buyOff, TextureRegion buyOn, TextureRegion equipar, TextureRegion equipado, int price) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.buyOff = buyOff;
        this.buyOn = buyOn;
        this.equipar = equipar;
        this.equipado = equipado;
        this.name = name;
        this.price = price;
        this.id = id;
        
        // Type stored in prefs: 0 = can't buy, 1 = can buy, 2 = owned, 3 = equipped
        if(!AssetLoader.getPrefs().contains(name)){
        	// Free items start equipped, affordable ones as buyable, and others as unavailable.
        	// For example, with 40 total votes a price of 50 gives type 0 and a price of 30 gives
        	// type 1.
        	if(price==0)
        		setType(3);
        	else if(AssetLoader.getTotalVots() >= price)
        		setType(1);
        	else {
        		AssetLoader.getPrefs().putInteger(name, 0);
        		setType(0);
			}
        }
        // Click bounds reuse the drawing rectangle, so hit-testing assumes screen coordinates
        // already in that space.
        bounds = new Rectangle(x, y, width, height);
    }

    public boolean isClicked(int screenX, int screenY) {
        return bounds.contains(screenX, screenY);
    }

    public void draw(SpriteBatch batcher) {
    	switch(getType()) {
        case 0:
            batcher.draw(buyOff, x, y, width, height);
            break;
        case 1:
            batcher.draw(buyOn, x, y, width, height);
            break;
        case 2:
            batcher.draw(equipar, x, y, width, height);
            break;   
        case 3:
            batcher.draw(equipado, x, y, width, height);
            break;
        }
    }

    /**
     * Flushes immediately, so each change persists without waiting for another save.
     */
    public void setType(int type) {
    	AssetLoader.getPrefs().putInteger(name, type);
    	AssetLoader.getPrefs().flush();
    }
    
    /**
     * The constructor writes the key whenever it is missing, so after construction this reads a
     * stored value.
     */
    public int getType() {
    	return AssetLoader.getPrefs().getInteger(name);
    }
    
    public int getPrice() {
    	return this.price;
    }
    
    public int getId() {
    	return this.id;
    }
}
