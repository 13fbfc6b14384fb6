/*
 * Turns touches and the space key into game-state changes and shop, upgrade and share actions for
 * the game world, and keeps its own button layout. Each touch is first scaled into world
 * coordinates, then dispatched on the world's current state. For most buttons, touchDown only
 * calls isTouchDown and ignores the result, while touchUp acts when isTouchUp returns true. Shop
 * buttons and the close and arrow buttons act on touchDown through isClicked instead. The class
 * also registers itself as the video handler, so the ad layer's callbacks can change the upgrade
 * and error states through it.
 */
package com.rentavik.cbhelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.rentavik.auxiliars.Preus;
import com.rentavik.castabird.CBGame;
import com.rentavik.gameobjects.Bird;
import com.rentavik.gameworld.GameWorld;
import com.rentavik.handlerVideos;
import com.rentavik.ui.BuySelButton;
import com.rentavik.ui.CheckBox;
import com.rentavik.ui.SimpleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to handle user input
 */
public class InputHandler implements InputProcessor, handlerVideos {

    /**
     * Supplies the price passed to each shop button when the constructor builds it.
     */
    private Preus preu;
	private Bird myBird;
	private GameWorld myWorld;
    /**
     * Several buttons are shared between lists: cross is in all three shop lists and rateButton is
     * in both menuButtons1 and menuButtons3, so their touch state is shared too.
     */
    private List<SimpleButton> menuButtons1,  menuButtons2,  mejBuy,  shop1,  shop2,  shop3,  menuButtons3;
    private List<BuySelButton> shop1b,  shop2b,  shop3b;
    private SimpleButton playButton1,  returnButton2,  shareButton,
            rateButton,  optButton,  cross,  flEsq,  flDr,  mej1,
            mej2,  mej3,  encBuy,  votBuy,  fb,  tw,  pause,  freeButton,
            playButton3,  shopButton;
    /**
     * Each trio of rows b1, b2 and b3 fills one shop page; the number after the underscore is also
     * the id passed to manageChanges when that item is equipped.
     */
    private BuySelButton b1_0,  b1_1,  b1_2,  b1_3,  b2_0,  b2_1,  b2_2,  b2_3,  b3_0,  b3_1,  b3_2,  b3_3;
    private CheckBox sound;
    // ** Variables de posición y tamaño **//
    private float scaleFactorX, scaleFactorY;
    /**
     * Upgrade picked on the ready screen (1 to 3), kept until another upgrade button is pressed;
     * stays 0 before any pick, and then no case in the buy or video switches matches.
     */
    private int mejoraID;
    /**
     * Set only for the rest of one touch so that pressing pause does not also flap the bird;
     * touchDown clears it again at the end of the running branch.
     */
    private boolean fromPause;

	public InputHandler(GameWorld myWorld, float scaleFactorX, float scaleFactorY) {
        preu = new Preus();
        // Registers this object with the game so the handlerVideos callbacks near the end of this
        // class can be invoked from there.
        CBGame.setVideoHandler(this);
        this.myWorld = myWorld;
        myBird = myWorld.getBird();
        int midPointY = myWorld.getMidPointY();
        this.scaleFactorX = scaleFactorX;
        this.scaleFactorY = scaleFactorY;
        menuButtons1= new ArrayList<SimpleButton>();
        menuButtons2= new ArrayList<SimpleButton>();
        mejBuy= new ArrayList<SimpleButton>();
        shop1= new ArrayList<SimpleButton>();
        shop2= new ArrayList<SimpleButton>();
        shop3= new ArrayList<SimpleButton>();
        shop1b= new ArrayList<BuySelButton>();
        shop2b= new ArrayList<BuySelButton>();
        shop3b= new ArrayList<BuySelButton>();
        menuButtons3= new ArrayList<SimpleButton>();
        // playButton1 and playButton3 share one rectangle, as do optButton and returnButton2, and
        // shopButton and shareButton; each pair belongs to a different screen, so only one of each
        // pair is checked in a given state.
        playButton1 = new SimpleButton(10, midPointY + 10, 115.16666f, 28.333332f, AssetLoader.bPlay, AssetLoader.bPlay);
        playButton3 = new SimpleButton(10, midPointY + 10, 115.16666f, 28.333332f, AssetLoader.bPlay, AssetLoader.bPlay);
        returnButton2 = new SimpleButton(97, midPointY + 42, 27.916666f, 18.333332f, AssetLoader.bRet2, AssetLoader.bRet2);
        shareButton= new SimpleButton(10.5f, midPointY + 42, 27.916666f, 18.333332f, AssetLoader.bShare, AssetLoader.bShare);
        rateButton = new SimpleButton(39.5f, midPointY + 42, 56.666664f, 18.333332f, AssetLoader.bRate, AssetLoader.bRate);
        optButton = new SimpleButton(97, midPointY + 42, 27.916666f, 18.333332f, AssetLoader.bOpt, AssetLoader.bOpt);
        shopButton = new SimpleButton(10.5f, midPointY + 42, 27.916666f, 18.333332f, AssetLoader.sUI, AssetLoader.sUI);
        cross = new SimpleButton(62, (midPointY / 2) + midPointY-10, 12, 12, AssetLoader.cross, AssetLoader.cross);
        flEsq = new SimpleButton(8, (midPointY / 2) + midPointY-12, 14, 14, AssetLoader.flEsq, AssetLoader.flEsq);
        flDr = new SimpleButton(113, (midPointY / 2) + midPointY-12, 14, 14, AssetLoader.flDr, AssetLoader.flDr);
        mej1 = new SimpleButton(12, 0.33f * midPointY, 114 - 2, 0.14f * midPointY, AssetLoader.mej1, AssetLoader.mej1);
        mej2 = new SimpleButton(12, 0.49f * midPointY, 114 - 2, 0.14f * midPointY, AssetLoader.mej2, AssetLoader.mej2);
        mej3 = new SimpleButton(12, 0.65f * midPointY, 114 - 2, 0.14f * midPointY, AssetLoader.mej3, AssetLoader.mej3);
        encBuy = new SimpleButton(33, 0.25f * midPointY, 74 - 4, 0.22f * midPointY, AssetLoader.encM, AssetLoader.encM);
        votBuy = new SimpleButton(48, 0.52f * midPointY, 40, 0.14f * midPointY, AssetLoader.votM, AssetLoader.votM);
        fb = new SimpleButton(124, 2, 10, 10, AssetLoader.fb, AssetLoader.fb);
        tw = new SimpleButton(124, 13, 10, 10, AssetLoader.tw, AssetLoader.tw);
        pause = new SimpleButton(3, 3, 17.5f, 12.5f, AssetLoader.paus, AssetLoader.paus);
        
        // Shop buttons are square with side B, right-aligned and stacked with a 2-unit gap; for
        // midPointY 80, B = 30 - 11 = 19, x = 131 - 19 - 6 = 106, and the rows start at y 23, 44,
        // 65 and 86.
        float B = 0.375f * midPointY - 11, x = 131 - B - 6, y1 = 23, y2 = y1 + B + 2, y3 = y2 + B + 2, y4 = y3 + B + 2;
        b1_0 = new BuySelButton("b1_0", 0, x, y1, B, B, AssetLoader.adqOff, AssetLoader.adqOn, AssetLoader.eq1, AssetLoader.eq2, preu.getEsc1());
        b1_1 = new BuySelButton("b1_1", 1, x, y2, B, B, AssetLoader.adqOff, AssetLoader.adqOn, AssetLoader.eq1, AssetLoader.eq2, preu.getEsc2());
        b1_2 = new BuySelButton("b1_2", 2, x, y3, B, B, AssetLoader.adqOff, AssetLoader.adqOn, AssetLoader.eq1, AssetLoader.eq2, preu.getEsc3());
        b1_3 = new BuySelButton("b1_3", 3, x, y4, B, B, AssetLoader.adqOff, AssetLoader.adqOn, AssetLoader.eq1, AssetLoader.eq2, preu.getEsc4());

        b2_0 = new BuySelButton("b2_0", 0, x, y1, B, B, AssetLoader.adqOff, AssetLoader.adqOn, AssetLoader.eq1, AssetLoader.eq2, preu.getAla1());
        b2_1 = new BuySelButton("b2_1", 1, x, y2, B, B, AssetLoader.adqOff, AssetLoader.adqOn, AssetLoader.eq1, AssetLoader.eq2, preu.getAla2());
        b2_2 = new BuySelButton("b2_2", 2, x, y3, B, B, AssetLoader.adqOff, AssetLoader.adqOn, AssetLoader.eq1, AssetLoader.eq2, preu.getAla3());
        b2_3 = new BuySelButton("b2_3", 3, x, y4, B, B, AssetLoader.adqOff, AssetLoader.adqOn, AssetLoader.eq1, AssetLoader.eq2, preu.getAla4());

        b3_0 = new BuySelButton("b3_0",0,x, y1, B, B, AssetLoader.adqOff, AssetLoader.adqOn,AssetLoader.eq1,AssetLoader.eq2,preu.getPabloNormal());
        b3_1 = new BuySelButton("b3_1",1,x, y2, B, B, AssetLoader.adqOff, AssetLoader.adqOn,AssetLoader.eq1,AssetLoader.eq2,preu.getErrejon());
        b3_2 = new BuySelButton("b3_2",2,x, y3, B, B, AssetLoader.adqOff, AssetLoader.adqOn,AssetLoader.eq1,AssetLoader.eq2,preu.getMonedero());
        b3_3 = new BuySelButton("b3_3",3,x, y4, B, B, AssetLoader.adqOff, AssetLoader.adqOn,AssetLoader.eq1,AssetLoader.eq2,preu.getPabloSuper());

        sound = new CheckBox(1, 64 - (midPointY / 8), 0.21f * (midPointY / 2 + midPointY), midPointY / 9, midPointY / 9, AssetLoader.chOn, AssetLoader.chOff, 1);
        menuButtons1.add( playButton1);
        menuButtons1.add( rateButton);
        menuButtons1.add( optButton);
        menuButtons1.add( shopButton);
        menuButtons1.add( fb);
        menuButtons1.add( tw);
        shop1.add( cross);
        shop1.add( flDr);

        shop1b.add(b1_0);
        shop1b.add(b1_1);
        shop1b.add(b1_2);
        shop1b.add(b1_3);

        shop2.add( cross);
        shop2.add( flEsq);
        shop2.add( flDr);

        shop2b.add(b2_0);
        shop2b.add(b2_1);
        shop2b.add(b2_2);
        shop2b.add(b2_3);

        shop3.add( cross);
        shop3.add( flEsq);

        shop3b.add(b3_0);
        shop3b.add(b3_1);
        shop3b.add(b3_2);
        shop3b.add(b3_3);

        menuButtons2.add( mej1);
        menuButtons2.add( mej2);
        menuButtons2.add( mej3);
        mejBuy.add( encBuy);
        mejBuy.add( votBuy);

        menuButtons3.add( playButton3);
        menuButtons3.add( rateButton);
        menuButtons3.add( returnButton2);
        menuButtons3.add( shareButton);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Convert from screen pixels to world units before any hit test, since every button
        // rectangle is in world units.
        screenX = scaleX(screenX);
        screenY = scaleY(screenY);
        // First we check which "state" the game is in.
        // That way, we'll know which touchDown behavior we must follow.
        if (myWorld.isFirst()) {
            // Está en la primera pantalla
            myWorld.back2menu();
        }
        else if (myWorld.isMenu()) {
            playButton1.isTouchDown(screenX, screenY);
            shopButton.isTouchDown(screenX, screenY);
            rateButton.isTouchDown(screenX, screenY);
            optButton.isTouchDown(screenX, screenY);
            fb.isTouchDown(screenX, screenY);
            tw.isTouchDown(screenX, screenY);
        }
        else if (myWorld.isReady()) {
        	//check if it's touching on any upgrade button
        	if(mej1.isTouchDown(screenX, screenY)){
        		mejoraID=1;
        	}else if(mej2.isTouchDown(screenX, screenY)){
        		mejoraID=2;
        	}else if(mej3.isTouchDown(screenX, screenY)){
        		mejoraID=3;
        	}else{
        		// Any other touch on the ready screen starts the run and gives the bird its first
        		// flap in the same touch.
        		myWorld.start();
	            myBird.onClick();
        	}            
        }
        else if(myWorld.isMejoras()){
            encBuy.isTouchDown(screenX, screenY);
            votBuy.isTouchDown(screenX, screenY);
        }
        else if (myWorld.isErr1()||myWorld.isErr2()||myWorld.isErr3()||myWorld.isErr4()||myWorld.isErr5()) myWorld.ready();
        else if (myWorld.isV500()) {
            // Returns to the screen recorded before this one: 0 menu, 1 ready, 2 game over; any
            // other value leaves the state unchanged.
            switch (myWorld.getPrevState()) {
                case 0:
                    myWorld.back2menu();
                    break;
                case 1:
                    myWorld.ready();
                    break;
                case 2:
                    myWorld.gameover();
                    break;
                default:
                    break;
            }
        }
        else if (myWorld.isShop1()) {
            if (cross.isClicked(screenX, screenY)) {
                myWorld.back2menu();
            }
            if (flDr.isClicked(screenX, screenY)) {
                myWorld.shop2();
            }
            //check buttons
            for(BuySelButton b1 : shop1b){
                if (b1.isClicked(screenX, screenY)) {
                    manageClickShopButton(b1, shop1b, 1);
                }
            }
        }
        else if (myWorld.isShop2()) {
            if (cross.isClicked(screenX, screenY)) {
                myWorld.back2menu();
            }
            if (flDr.isClicked(screenX, screenY)) {
                myWorld.shop3();
            }
            if (flEsq.isClicked(screenX, screenY)) {
                myWorld.shop1();
            }
            //check buttons
            for(BuySelButton b1 : shop2b){
                if (b1.isClicked(screenX, screenY)) {
                    manageClickShopButton(b1, shop2b, 2);
                }
            }
        }
        else if (myWorld.isShop3()) {
            if (cross.isClicked(screenX, screenY)) {
                myWorld.back2menu();
            }
            if (flEsq.isClicked(screenX, screenY)) {
                myWorld.shop2();
            }
            //check buttons
            for(BuySelButton b1 : shop3b){
                if (b1.isClicked(screenX, screenY)) {
                    manageClickShopButton(b1, shop3b, 3);
                }
            }
        }
        else if (myWorld.isOpcions()) {
            if (cross.isClicked(screenX, screenY)) {
                myWorld.back2menu();
            }
            if (sound.isClicked(screenX, screenY)) {
                sound.changeState();
            }
        }
        else if (myWorld.isRunning()) {
            if (pause.isClicked(screenX, screenY)) {
                fromPause = true;
                myWorld.pause();
            }
            // Flap only if the touch was not the pause press and the bird is not above the top
            // edge (y below 0).
            if (!fromPause) {
                if (myBird.getY() >= 0){myBird.onClick();}
            }
            fromPause = false;
        }
        else if (myWorld.isPause()) {
            myWorld.start();
        }
        // A separate if rather than another else-if, so it also runs after an earlier branch has
        // just moved the world to game over in this same touch, such as the V500 case 2.
        if (myWorld.isGameOver()) {
            playButton3.isTouchDown(screenX, screenY);
            shareButton.isTouchDown(screenX, screenY);
            rateButton.isTouchDown(screenX, screenY);
            returnButton2.isTouchDown(screenX, screenY);
        }
        // Every touch is reported as handled, whatever the state.
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        screenX = scaleX(screenX);
        screenY = scaleY(screenY);
        if (myWorld.isMenu()) {
           // Not part of the else-if chain below, so after switching to the shop page the rate,
           // play, option and social checks still run for this same release.
           if(shopButton.isTouchUp(screenX, screenY)) myWorld.shop1();
           if (rateButton.isTouchUp(screenX, screenY)) {
               Gdx.net.openURI("market://details?id=com.example.game.android");
               return true;
           }
           else if (playButton1.isTouchUp(screenX, screenY)) {
                myWorld.ready();
                return true;
            }
            else if(optButton.isTouchUp(screenX, screenY)) {
                myWorld.opcions();
                return true;
            }
            else if(fb.isTouchUp(screenX, screenY)) {
                // Opens the page in the installed app when the ad handler reports it present,
                // otherwise in the browser; the Twitter branch below does the same.
                if(CBGame.getAdHandler().appInstalledOrNot("com.facebook.katana")){
                    Gdx.net.openURI("fb://page/1000000000000000");
                }
                else{
                    Gdx.net.openURI("https://facebook.com/examplegame");
                }
                return true;
            }
            else if (tw.isTouchUp(screenX, screenY)) {
                if(CBGame.getAdHandler().appInstalledOrNot("com.twitter.android")){
                    Gdx.net.openURI("twitter://user?user_id=1000000000");
                }
                else{
                    Gdx.net.openURI("https://twitter.com/examplegame");
                }
                return true;
            }
        }
        else if (myWorld.isReady()) {
        	if (mej1.isTouchUp(screenX, screenY)) {
        		// An upgrade whose stored value is above 0 is still active, so choosing it again
        		// shows the first error screen instead of the purchase screen.
        		if(AssetLoader.getMejora1()>0){
        			myWorld.err1();
        		}else myWorld.mejoras();
            }
        	if (mej2.isTouchUp(screenX, screenY)) {
        		if(AssetLoader.getMejora2()>0){
        			myWorld.err1();
        		}else myWorld.mejoras();
            }
        	if (mej3.isTouchUp(screenX, screenY)) {
        		if(AssetLoader.getMejora3()>0){
        			myWorld.err1();
        		}else myWorld.mejoras();
            }
        }
        else if (myWorld.isMejoras()) {
            if(votBuy.isTouchUp(screenX, screenY)){
            	// A vote purchase costs a flat 100 votes; with 120 votes and mejoraID 2 the total
            	// drops to 20, upgrade 2 is set to 3 and the pipes restart. With fewer than 100,
            	// the second error screen is shown and nothing is spent.
            	if(AssetLoader.getTotalVots()>=100){
            		switch(mejoraID){
            		case 1:
                		AssetLoader.setTotalVots(AssetLoader.getTotalVots()-100);
                		AssetLoader.setMejora1(3);
                		myWorld.getScroller().onRestartPipes();
                		myWorld.ready();
                		break;
            		case 2:
                		AssetLoader.setTotalVots(AssetLoader.getTotalVots()-100);
                		AssetLoader.setMejora2(3);
                		myWorld.getScroller().onRestartPipes();
                		myWorld.ready();
                		break;
            		case 3:
                		AssetLoader.setTotalVots(AssetLoader.getTotalVots()-100);
                		AssetLoader.setMejora3(1);
                		myWorld.getScroller().setSc(2);
                		myWorld.ready();
                		break;
            		}
            	}
            	else myWorld.err2();
            }
            else if(encBuy.isTouchUp(screenX, screenY)){
                // Asks the ad handler to play the video for the chosen upgrade; the upgrade itself
                // is granted later through the mej1, mej2 or mej3 callback, without spending
                // votes.
                switch(mejoraID){
                	case 1:CBGame.getAdHandler().adVid1();
                	break;
                	case 2:CBGame.getAdHandler().adVid2();
                	break;
                	case 3:CBGame.getAdHandler().adVid3();
                	break;
                }
            }
            else myWorld.ready();
            return true;
        }
        else if (myWorld.isGameOver()) {
            if (rateButton.isTouchUp(screenX, screenY)) {
                Gdx.net.openURI("market://details?id=com.example.game.android");
                return true;
            }
            if (playButton3.isTouchUp(screenX, screenY)) {
                // Pero si hemos tocado la pantalla, recojo TODOS los objetos de nuevo.
                myWorld.restart();
                // A continuación, cambiamos el estado del juego a "ready"
                myWorld.ready();
            }
            if (shareButton.isTouchUp(screenX, screenY)) {
                String mens="";
                // The message tier comes from the score: 72 takes the 70-or-more branch, 45 to 69
                // the third tier and anything under 10 the last one, so every score sets a message
                // before it is shared.
                if (myWorld.getScore()>=100){
                    mens="¡He conseguido la dominación mundial";
                }
                else if (myWorld.getScore()>=70){
                    mens="¡He ganado las elecciones europeas";
                }
                else if (myWorld.getScore()>=45){
                    mens="¡He ganado las elecciones estatales";
                }
                else if (myWorld.getScore()>=25){
                    mens="¡He ganado las elecciones autonómicas";
                }
                else if (myWorld.getScore()>=10){
                    mens="¡He ganado las elecciones municipales";
                }
                else if (myWorld.getScore()<10){
                    mens="¡La casta ha podido conmigo, he perdido";
                }
                CBGame.getAdHandler().shareMenu(myWorld.getScore(),mens);
            }
            // Restart comes before back2menu so the menu opens over a freshly reset world, as the
            // play button does before ready.
            if (returnButton2.isTouchUp(screenX, screenY)) {
                myWorld.restart();
                myWorld.back2menu();
            }
        }
        // Releases that trigger nothing in these states, or that reach the end of the game-over or
        // menu checks, report unhandled.
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {

        // Space moves menu to ready and ready to running, then flaps whenever the bird is at or
        // below the top edge, in any state.
        if (keycode == Input.Keys.SPACE) {
            if (myWorld.isMenu()) {
                myWorld.ready();
            } else if (myWorld.isReady()) {
                myWorld.start();
            }
            if (myBird.getY() >= 0){myBird.onClick();}
            // On game over, space restarts and goes to ready, as the play button does.
            if (myWorld.isGameOver()) {
                myWorld.restart();
                myWorld.ready();
            }
        }
        // Key presses are always reported unhandled, even when space changed the state.
        return false;
    }
    
    @Override
	public void err3() {
		// Each of err3, err4, err5 and V500 forwards straight to the world method of the same
		// name, putting the world in that screen state.
		myWorld.err3();	
	}
	
	@Override
	public void err4() {
		myWorld.err4();	
	}
	
	@Override
	public void err5() {
		myWorld.err5();	
	}
	
	@Override
	public void V500() {
		myWorld.V500();
	}

	@Override
	public void mej1() {
		// Grants upgrade 1 with the same values as the 100-vote purchase in touchUp, but leaves
		// the vote total untouched.
		AssetLoader.setMejora1(3);
		myWorld.getScroller().onRestartPipes();
		myWorld.ready();
	}
	
	@Override
	public void mej2() {
		AssetLoader.setMejora2(3);
		myWorld.getScroller().onRestartPipes();
		myWorld.ready();
	}
	
	@Override
	public void mej3() {
		// Upgrade 3 is stored as 1 rather than 3, and it changes the scroller via setSc(2) instead
		// of restarting the pipes.
		AssetLoader.setMejora3(1);
		myWorld.getScroller().setSc(2);
		myWorld.ready();
	}
	
    /**
     * Types step 0 to 1 to 2 to 3. Type 1 pays the price and becomes 2. Type 2 becomes 3 after
     * turning any other type 3 in the same list back to 2, so this path leaves at most one type 3
     * per list. Types 0 and 3 ignore the click.
     */
    public void manageClickShopButton(BuySelButton b,List<BuySelButton> l, int numShop){
        int i=b.getType();
        switch(i){
            case 1:
                // No balance check is made here. Only updateShop has moved the button to type 1
                // when the votes covered the price.
                AssetLoader.setTotalVots(AssetLoader.getTotalVots()-b.getPrice());
                b.setType(2);
            break;
            case 2:
                for(BuySelButton b1 : l){
                    if(b1.getType()==3) b1.setType(2);
                }
                b.setType(3);
                // Only the equip step writes to storage, through manageChanges; buying alone
                // leaves the equipped item unchanged.
                manageChanges(b.getId(),numShop);
            break;
        }
    }

    public void manageChanges(int id, int numShop){
        // Shop page 1 stores the id with setEscenari, page 2 with setAla and page 3 with
        // setPlayer; any other page number stores nothing.
        switch(numShop){
            case 1:
                AssetLoader.setEscenari(id);
                break;
            case 2:
                AssetLoader.setAla(id);
                break;
            case 3:
                AssetLoader.setPlayer(id);
                break;
        }
    }

    /**
     * Moves each locked or affordable item between types 0 and 1 against the current vote total;
     * with a price of 50, 40 votes gives 0 and 50 votes gives 1. Types 2 and 3 are never touched,
     * so bought items stay bought.
     */
    public void updateShop(){
        for(BuySelButton b1 : shop1b){
            // The same two rules are applied to each of the three shop pages in turn.
            if(b1.getType()==1){if(AssetLoader.getTotalVots()<b1.getPrice())b1.setType(0);}
            else if(b1.getType()==0){if(AssetLoader.getTotalVots()>=b1.getPrice())b1.setType(1);}
        }
        for(BuySelButton b1 : shop2b){
            if(b1.getType()==1){if(AssetLoader.getTotalVots()<b1.getPrice())b1.setType(0);}
            else if(b1.getType()==0){if(AssetLoader.getTotalVots()>=b1.getPrice())b1.setType(1);}
        }
        for(BuySelButton b1 : shop3b){
            if(b1.getType()==1){if(AssetLoader.getTotalVots()<b1.getPrice())b1.setType(0);}
            else if(b1.getType()==0){if(AssetLoader.getTotalVots()>=b1.getPrice())b1.setType(1);}
        }
    }


    /**
     * The remaining input events are ignored and reported unhandled, so they can pass to any later
     * processor.
     */
    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char c) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int i) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    /// ESCALADO ///
    private int scaleX(int screenX) {
        // Division then cast truncates toward zero; with a factor of 4, pixel 540 maps to world x
        // 135 and pixel 543 also maps to 135.
        return (int) (screenX / scaleFactorX);
    }

    private int scaleY(int screenY) {
        return (int) (screenY / scaleFactorY);
    }

    public List<SimpleButton> getMenuButtons1() {
        return menuButtons1;
    }

    public List<SimpleButton> getShop1() {
        return shop1;
    }

    public List<SimpleButton> getShop2() {
        return shop2;
    }

    public List<SimpleButton> getShop3() {
        return shop3;
    }

    /**
     * The shop button lists are returned directly, not as copies, so changing one changes what
     * touchDown and updateShop iterate.
     */
    public List<BuySelButton> getShop1b() {
        return shop1b;
    }

    public List<BuySelButton> getShop2b() {
        return shop2b;
    }

    public List<BuySelButton> getShop3b() {
        return shop3b;
    }

    public List<SimpleButton> getMenuButtons2() {
        return menuButtons2;
    }

    public List<SimpleButton> getMejBuy() {
        return mejBuy;
    }

	public List<SimpleButton> getMenuButtons3() {
		return menuButtons3;
	}

	public CheckBox getSoundButton(){
        return sound;
    }

    public SimpleButton getPauseButton(){
        return pause;
    }

    public SimpleButton getCross(){
		return cross;
	}

	/**
	 * Returns 0 until an upgrade button has been pressed on the ready screen.
	 */
	public int getMejoraID() {
		return mejoraID;
	}
}
