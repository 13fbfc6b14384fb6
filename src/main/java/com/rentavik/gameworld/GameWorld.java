/*
 * Runs the game's per-frame logic as a state machine: a renderer or input code changes
 * currentState through the transition methods, and update dispatches each frame to a handler for
 * that state. Idle screens only animate the scroller, and some also animate the bird. The running
 * state moves bird and scroller, detects collisions, and on the first ground contact records
 * score, upgrade counters and the ad counter before switching to GAMEOVER. The bird, scroller,
 * ground rectangle, score and runTime are shared across these calls, and setRenderer must run
 * before any death or ready() call.
 */
package com.rentavik.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.rentavik.castabird.CBGame;
import com.rentavik.cbhelpers.AssetLoader;
import com.rentavik.cbhelpers.InputHandler;
import com.rentavik.gameobjects.Bird;
import com.rentavik.gameobjects.ScrollHandler;

public class GameWorld {
    private Bird bird;
    private ScrollHandler scroller;
    /**
     * Same top edge as the y passed to ScrollHandler; the bird's bounding circle is tested against
     * it each running frame.
     */
    private Rectangle ground;

    /**
     * Grows only through addScore and returns to zero only in restart, so it carries into GAMEOVER
     * for the high-score and ad checks.
     */
    private int score = 0;
    private int midPointY;
    /**
     * 0 after any MENU frame, 1 after any READY frame, 2 after any GAMEOVER frame.
     */
    private int prevState;

    /**
     * Total elapsed time, passed to bird.updateReady instead of delta, while the scroller still
     * receives delta.
     */
    private float runTime = 0;

    private GameState currentState = GameState.MENU;

    /**
     * Null until setRenderer is called.
     */
    private GameRenderer renderer;

    public enum GameState {
    	FIRST, MENU, SHOP1, SHOP2, SHOP3, READY, RUNNING, PAUSE, GAMEOVER, OPCIONS, MEJORAS, ERR1, ERR2, ERR3, ERR4, ERR5, V500
    }

    /**
     * Worked example with midPointY 100: the bird starts at (33, 95) with size 17x12, and the
     * ground is a 137x11 strip whose top is at 166.
     */
    public GameWorld(int midPointY) {
        this.midPointY = midPointY;
        bird = new Bird(33, midPointY - 5, 17, 12);
        scroller = new ScrollHandler(this, midPointY + 66);
        ground = new Rectangle(0, midPointY + 66, 137, 11);
        prevState = 0;
    }

    public void update(float delta) {
        runTime += delta;

        // PAUSE has no case, so nothing advances while paused, although runTime still grows above.
        switch (currentState) {
        case FIRST:
            updateReady(delta);
            break;
        case MENU:
            updateReady(delta);
            prevState = 0;
            break;
        case SHOP1:
            updateShop(delta);
            break;
        case SHOP2:
            updateShop(delta);
            break;
        case SHOP3:
            updateShop(delta);
            break;
        case OPCIONS:
            updateOpcions(delta);
            break;
        case READY:
            CBGame.setFinalShown(false);
            updateReady(delta);
            prevState = 1;
            break;
        case RUNNING:
            updateRunning(delta);
            break;
        case MEJORAS:
            updateMejoras(delta);
            break;
        case ERR1:
        	updateMejoras(delta);
        	break;
        case ERR2:
        	updateMejoras(delta);
        	break;
        case ERR3:
        	updateMejoras(delta);
        	break;
        case ERR4:
        	updateMejoras(delta);
        	break;
        case ERR5:
        	updateMejoras(delta);
        	break;
        case V500:
        	updateMejoras(delta);
        	break;
        // An ad is requested only while the final ad is not marked shown, and either the counter
        // is a multiple of 4 or the score is at least 20. For example, counter 8 with score 3
        // requests an ad, and counter 5 with score 12 does not. Because this runs on every
        // GAMEOVER frame, READY clearing the flag is what re-arms it.
        case GAMEOVER:
            prevState = 2;
            if(!CBGame.getFinalShown()) 
            	if(CBGame.getFinalAdController() % 4 == 0 || score >= 20)
            		CBGame.getAdHandler().interFinal();
        default:
            break;
        }

    }

    private void updateReady(float delta) {
        bird.updateReady(runTime);
        scroller.updateReady(delta);
    }

    /**
     * Casts the active input processor, so it must be an InputHandler or this throws
     * ClassCastException.
     */
    private void updateShop(float delta) {
        scroller.updateReady(delta);
        ((InputHandler)Gdx.input.getInputProcessor()).updateShop();
    }
    
    private void updateOpcions(float delta) {
        scroller.updateReady(delta);
    }
    
    private void updateMejoras(float delta) {
        scroller.updateReady(delta);
    }
    
    /**
     * Public, but update calls it only in RUNNING. Once the ground branch sets GAMEOVER it is no
     * longer called, so that branch's bookkeeping runs on one frame per game.
     */
    public void updateRunning(float delta) {
        // Caps the step so a stalled 0.5 s frame moves bird and scroller as if only 0.15 s passed.
        if (delta > .15f) {
            delta = .15f;
        }

        bird.update(delta);
        scroller.update(delta);

        // Hitting a scroller object kills the bird and stops scrolling but leaves the state
        // RUNNING, so the bird keeps falling until the ground check below ends the game. The
        // isAlive test keeps the sounds and transition from repeating on later frames.
        if (scroller.collides(bird) && bird.isAlive()) {
            scroller.stop();
            bird.die();
            if(AssetLoader.getSound()==1)
            	AssetLoader.dead.play();
            renderer.prepareTransition(255, 255, 255, .3f);
            if(AssetLoader.getSound()==1)
            	AssetLoader.fall.play();
        }

        // The bird may already be dead from the scroller collision, so death effects run only if
        // it is still alive, while stopping and the game-over bookkeeping run either way.
        if (Intersector.overlaps(bird.getBoundingCircle(), ground)) {
            if (bird.isAlive()) {
                if(AssetLoader.getSound()==1)
                	AssetLoader.dead.play();
                renderer.prepareTransition(255, 255, 255, .3f);
                bird.die();
            }
            scroller.stop();
            bird.decelerate();
            // Each nonzero upgrade counter loses one use per finished game, so a value of 3 lasts
            // three games and never goes below 0.
            if(AssetLoader.getMejora1()>0) AssetLoader.setMejora1(AssetLoader.getMejora1()-1);
            if(AssetLoader.getMejora2()>0) AssetLoader.setMejora2(AssetLoader.getMejora2()-1);
            if(AssetLoader.getMejora3()>0) AssetLoader.setMejora3(AssetLoader.getMejora3()-1);
            
            CBGame.increaseFinalAdController();
            currentState = GameState.GAMEOVER;

            if (score > AssetLoader.getHighScore())
                AssetLoader.setHighScore(score);

            // Adds this game's score to the running total, which BuySelButton compares against
            // item prices.
            AssetLoader.setTotalVots(AssetLoader.getTotalVots()+score);
        }
    }

    public Bird getBird() {
        return bird;
    }

    public int getMidPointY() {
        return midPointY;
    }

    public ScrollHandler getScroller() {
        return scroller;
    }

    public int getScore() {
        return score;
    }

    public void addScore(int increment) {
        score += increment;
    }

    public void back2menu(){
    	currentState = GameState.MENU;
    }
    
    public void first(){
    	currentState = GameState.FIRST;
    }
    
    public void mejoras(){
    	currentState = GameState.MEJORAS; 
    }
    
    public void err1(){
    	currentState = GameState.ERR1; 
    }
    
    public void err2(){
    	currentState = GameState.ERR2; 
    }
    
    public void err3(){
    	currentState = GameState.ERR3; 
    }
    
    public void err4(){
    	currentState = GameState.ERR4; 
    }
    
    public void err5(){
    	currentState = GameState.ERR5; 
    }
    
    public void V500(){
    	currentState = GameState.V500; 
    }
    
    public void start() {
        currentState = GameState.RUNNING;
    }

    public void pause() {
        currentState = GameState.PAUSE;
    }

    public void gameover() {
        currentState = GameState.GAMEOVER;
    }
    public void shop1() {
        currentState = GameState.SHOP1;
    }
    public void shop2() {
        currentState = GameState.SHOP2;
    }
    public void shop3() {
        currentState = GameState.SHOP3;
    }
    /**
     * Needs the renderer already set, since it starts a black transition with a fourth argument of
     * 1.
     */
    public void ready() {
        currentState = GameState.READY;
        renderer.prepareTransition(0, 0, 0, 1f);
    }

    /**
     * Resets score, bird and scroller but not currentState, so callers pick the next state
     * separately.
     */
    public void restart() {
        score = 0;
        bird.onRestart(midPointY - 5);
        scroller.onRestart();
    }

    public void opcions(){
    	currentState = GameState.OPCIONS;
    }
    
    public boolean isMenu() {
        return currentState == GameState.MENU;
    }
    
    public boolean isFirst() {
        return currentState == GameState.FIRST;
    }
    
    public boolean isShop1() {
        return currentState == GameState.SHOP1;
    }
    
    public boolean isShop2() {
        return currentState == GameState.SHOP2;
    }
    
    public boolean isShop3() {
        return currentState == GameState.SHOP3;
    }
    
    public boolean isOpcions() {
        return currentState == GameState.OPCIONS;
    }

    public boolean isReady() {
        return currentState == GameState.READY;
    }

    public boolean isMejoras() {
        return currentState == GameState.MEJORAS;
    }
    
    public boolean isErr1() {
        return currentState == GameState.ERR1;
    }
    
    public boolean isErr2() {
        return currentState == GameState.ERR2;
    }
    
    public boolean isErr3() {
        return currentState == GameState.ERR3;
    }
    
    public boolean isErr4() {
        return currentState == GameState.ERR4;
    }
    
    public boolean isErr5() {
        return currentState == GameState.ERR5;
    }
    
    public boolean isV500() {
        return currentState == GameState.V500;
    }
    
    public boolean isRunning() {
        return currentState == GameState.RUNNING;
    }

    public boolean isPause() {
        return currentState == GameState.PAUSE;
    }

    public boolean isGameOver() {
        return currentState == GameState.GAMEOVER;
    }

    public void setRenderer(GameRenderer renderer) {
        this.renderer = renderer;
    }

	/**
	 * Returns the code described on prevState, updated only by update while in MENU, READY or
	 * GAMEOVER.
	 */
	public int getPrevState() {
		return prevState;
	}
}
