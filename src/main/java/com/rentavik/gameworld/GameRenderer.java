/*
 * Draws each frame of the game on a 136-unit-wide, y-down orthographic view. It builds the picture
 * from the world's bird and pipes, the scroller's grass, static AssetLoader textures and the
 * InputHandler's button lists. render draws the background first (which also begins the
 * SpriteBatch), then the pipes and ground pieces, then a layer picked from the world's current
 * state, and ends the batch. Last it lays a fading full-screen colour over everything, started by
 * prepareTransition and advanced in drawTransition. The constructor needs AssetLoader loaded and
 * an InputHandler set as the input processor.
 */
package com.rentavik.gameworld;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.rentavik.TweenAccessors.Value;
import com.rentavik.TweenAccessors.ValueAccessor;
import com.rentavik.cbhelpers.AssetLoader;
import com.rentavik.cbhelpers.InputHandler;
import com.rentavik.gameobjects.Bird;
import com.rentavik.gameobjects.Grass;
import com.rentavik.gameobjects.Pipe;
import com.rentavik.gameobjects.ScrollHandler;
import com.rentavik.ui.BuySelButton;
import com.rentavik.ui.CheckBox;
import com.rentavik.ui.SimpleButton;

import java.util.List;

public class GameRenderer {
	/**
	 * Set up y-down in the constructor, so larger y values are lower on screen throughout this
	 * class.
	 */
	private OrthographicCamera cam;
	private SpriteBatch batcher;

	private GameWorld myWorld;

	private ScrollHandler scroller;
	private Bird bird;
	private Grass frontGrass, backGrass;
	private Pipe pipe1, pipe2, pipe3;

	/**
	 * Every vertical position and size below is an offset from or multiple of this value, so the
	 * layout scales with screen height.
	 */
	private int midPointY;
	
	// UI
	private List<SimpleButton> menuButtons1;
	private List<SimpleButton> menuButtons2;
	private List<SimpleButton> menuButtons3; // Game over
	private List<SimpleButton> mejBuy; // Menu mejoras
	private List<SimpleButton> shop1; //
	private List<SimpleButton> shop2; // Botones del menu de las 3 tiendas
	private List<SimpleButton> shop3;	//	
	private List<BuySelButton> sb1; //
	private List<BuySelButton> sb2; // Botones de comprar y seleccionar en las 3 tiendas
	private List<BuySelButton> sb3; //
	private CheckBox sound; // Botón mute sound
	private SimpleButton cross;
	private SimpleButton pause; // Botón pausa
	private TextureRegion title;
	
	// Animaciones y texturas asociadas a objetos de juego
	private TextureRegion bg1, bg2, bg3, bg4, 
							 grass, mejs, scoreboard, 
							 pabloP, errejonP, monederoP, superP, omb,
							 m1, m2, m3, m4, m5, m6,
							 m1msg, m2msg, m3msg, mActiva, mInactiva, vot, totVot,
							 err1, err2, err3, err4, err5, v500,
							 tubUp, tubDown, barPP, barPSOE, namek, str,
							 noCirc, circ,
							 eShop, aShop, pShop, bShop,
							 e1S, e2S, e3S, e4S, a1S, a2S, a3S, a4S, pabloS, errejonS, monederoS, superS,
							 boxM, opcBox;

	private Color transitionColor;
	private TweenManager manager;
	/**
	 * Shared with the tween started in prepareTransition: the tween writes it, drawTransition
	 * reads it as the overlay's opacity.
	 */
	private Value alpha = new Value();
	private Animation ala1Anim, ala2Anim , ala3Anim, ala4Anim, auraAnim;
	private TextureRegion ala1Mid, ala2Mid, ala3Mid, ala4Mid, auraMid;

	// To draw shape renderers
	private ShapeRenderer shapeRenderer;

	/**
	 * The casts need the current input processor to be an InputHandler. Because the same button
	 * objects are kept, the buttons drawn here are the ones that handler holds.
	 */
	public GameRenderer(GameWorld world, int gameHeight, int midPointY) {
		myWorld = world;
		this.midPointY = midPointY;
		menuButtons1 = ((InputHandler)Gdx.input.getInputProcessor()).getMenuButtons1();
		menuButtons2 = ((InputHandler)Gdx.input.getInputProcessor()).getMenuButtons2();
		menuButtons3 = ((InputHandler)Gdx.input.getInputProcessor()).getMenuButtons3();
		shop1 = ((InputHandler)Gdx.input.getInputProcessor()).getShop1();
		shop2 = ((InputHandler)Gdx.input.getInputProcessor()).getShop2();
		shop3 = ((InputHandler)Gdx.input.getInputProcessor()).getShop3();
		sb1 = ((InputHandler)Gdx.input.getInputProcessor()).getShop1b();
		sb2 = ((InputHandler)Gdx.input.getInputProcessor()).getShop2b();
		sb3 = ((InputHandler)Gdx.input.getInputProcessor()).getShop3b();
		mejBuy = ((InputHandler)Gdx.input.getInputProcessor()).getMejBuy();
		sound = ((InputHandler)Gdx.input.getInputProcessor()).getSoundButton();
		pause = ((InputHandler)Gdx.input.getInputProcessor()).getPauseButton();
		cross = ((InputHandler)Gdx.input.getInputProcessor()).getCross();
		
		cam = new OrthographicCamera();
		// First argument true flips y so the origin is the top-left corner; both renderers share
		// this projection so shapes and sprites line up.
		cam.setToOrtho(true, 136, gameHeight);

		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);

		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(cam.combined);
		// Both init calls only copy references, so world objects and AssetLoader textures must
		// exist before this constructor runs.
		initGameObjects();
		initAssets();
		
		transitionColor = new Color();
		prepareTransition(255, 255, 255, .5f);
	}

	/**
	 * Keeps references to the world's objects taken once, here; each frame then reads their
	 * current positions through these references.
	 */
	private void initGameObjects() {
		bird = myWorld.getBird();
		scroller = myWorld.getScroller();
		frontGrass = scroller.getFrontGrass();
		backGrass = scroller.getBackGrass();
		pipe1 = scroller.getPipe1();
		pipe2 = scroller.getPipe2();
		pipe3 = scroller.getPipe3();
	}

	private void initAssets() {
		omb = AssetLoader.omb;
		mIni = AssetLoader.mIni;
		bg1 = AssetLoader.bg1;
		bg2 = AssetLoader.bg2;
		bg3 = AssetLoader.bg3;
		str = AssetLoader.str;
		bg4 = AssetLoader.bg4;
		namek = AssetLoader.namek;
		grass = AssetLoader.grass;
		mejs = AssetLoader.mejs;
		boxM = AssetLoader.boxM;
		mActiva = AssetLoader.mActiva;
		mInactiva = AssetLoader.mInactiva;
		m1msg = AssetLoader.m1msg;
		m2msg = AssetLoader.m2msg;
		m3msg = AssetLoader.m3msg;
		err1 = AssetLoader.err1;
		err2 = AssetLoader.err2;
		err3 = AssetLoader.err3;
		err4 = AssetLoader.err4;
		err5 = AssetLoader.err5;
		v500 = AssetLoader.v500;
		eShop = AssetLoader.eShop;
		aShop = AssetLoader.aShop;
		pShop = AssetLoader.pShop;
		
		pabloP = AssetLoader.pabloP;
		errejonP = AssetLoader.errejonP;
		monederoP = AssetLoader.monederoP;
		superP = AssetLoader.superP;

		ala1Anim = AssetLoader.ala1Anim;
		ala1Mid = AssetLoader.a1M;
		ala2Anim = AssetLoader.ala2Anim;
		ala2Mid = AssetLoader.a2M;
		ala3Anim = AssetLoader.ala3Anim;
		ala3Mid = AssetLoader.a3M;
		ala4Anim = AssetLoader.ala4Anim;
		ala4Mid = AssetLoader.a4M;
		auraAnim = AssetLoader.auraAnim;
		auraMid = AssetLoader.auraM;
		e1S = AssetLoader.e1S;
		e2S = AssetLoader.e2S;
		e3S = AssetLoader.e3S;
		e4S = AssetLoader.e4S;
		a1S = AssetLoader.a1S;
		a2S = AssetLoader.a2S;
		a3S = AssetLoader.a3S;
		a4S = AssetLoader.a4S;
		opcBox = AssetLoader.opcBox;

		tubUp = AssetLoader.tubUp;
		tubDown = AssetLoader.tubDown;
		barPP = AssetLoader.barPP;
		barPSOE = AssetLoader.barPSOE;
		vot = AssetLoader.vot;
		title = AssetLoader.title;
		scoreboard = AssetLoader.scoreboard;
		circ = AssetLoader.circulo;
		noCirc = AssetLoader.noCirculo;
		m1 = AssetLoader.m1;
		m2 = AssetLoader.m2;
		m3 = AssetLoader.m3;
		m4 = AssetLoader.m4;
		m5 = AssetLoader.m5;
		m6 = AssetLoader.m6;
		totVot = AssetLoader.totVot;
		bShop = AssetLoader.bShop;
		pabloS = AssetLoader.pabloS;
		errejonS = AssetLoader.errejonS;
		monederoS = AssetLoader.monederoS;
		superS = AssetLoader.superS;
		
	}

	private void drawGrass() {
		// Dibuja la hierba
		batcher.draw(grass, frontGrass.getX(), frontGrass.getY(), frontGrass.getWidth(), frontGrass.getHeight());
		batcher.draw(grass, backGrass.getX(), backGrass.getY(), backGrass.getWidth(), backGrass.getHeight());
	}

	private void drawVotes() {
		// Renderiza los votos
		if (!pipe1.isScored()) {
			// Centres the 19x19 vote icon in the gap below the top bar: y = height + (gap - 19) /
			// 2. With height 40 and gap 45 that gives 40 + 13 = 53. Pipes already scored draw no
			// icon.
			batcher.draw(vot, (pipe1.getX() + 1), (pipe1.getHeight() + (Pipe.getVerticalGap() - 19) / 2.0f), 19, 19);
		}
		if (!pipe2.isScored()) {
			batcher.draw(vot, (pipe2.getX() + 1), (pipe2.getHeight() + (Pipe.getVerticalGap() - 19) / 2.0f), 19, 19);
		}
		if (!pipe3.isScored()) {
			batcher.draw(vot, (pipe3.getX() + 1), (pipe3.getHeight() + (Pipe.getVerticalGap() - 19) / 2.0f), 19, 19);
		}
	}

	private void drawTubs() {
		// Renderiza las tuberías
		batcher.draw(tubUp, (pipe1.getX() - 1), (pipe1.getY() + pipe1.getHeight() - 14), 24, 14);
		batcher.draw(tubDown, (pipe1.getX() - 1), (pipe1.getY() + pipe1.getHeight() + Pipe.getVerticalGap()), 24, 14);
		batcher.draw(tubUp, (pipe2.getX() - 1), (pipe2.getY() + pipe2.getHeight() - 14), 24, 14);
		batcher.draw(tubDown, (pipe2.getX() - 1), (pipe2.getY() + pipe2.getHeight() + Pipe.getVerticalGap()), 24, 14);
		batcher.draw(tubUp, (pipe3.getX() - 1), (pipe3.getY() + pipe3.getHeight() - 14), 24, 14);
		batcher.draw(tubDown, (pipe3.getX() - 1), (pipe3.getY() + pipe3.getHeight() + Pipe.getVerticalGap()), 24, 14);
	}

	private void drawPipes() {
		// Renderiza los tubos
		batcher.draw(barPP, (pipe1.getX()), (pipe1.getY()), pipe1.getWidth(), pipe1.getHeight());
		// The lower bar reaches the ground line at midPointY + 66, where drawFons starts the grass
		// band: with midPointY 100, height 40 and gap 45, it is 166 - 85 = 81 tall.
		batcher
			.draw(barPSOE, (pipe1.getX()), (pipe1.getY() + pipe1.getHeight() + Pipe.getVerticalGap()), pipe1.getWidth(),
			(midPointY + 66) - (pipe1.getHeight() + Pipe.getVerticalGap()));

		batcher.draw(barPP, (pipe2.getX()), (pipe2.getY()), pipe2.getWidth(), pipe2.getHeight());
		batcher
			.draw(barPSOE, (pipe2.getX()), (pipe2.getY() + pipe2.getHeight() + Pipe.getVerticalGap()), pipe2.getWidth(),
			(midPointY + 66) - (pipe2.getHeight() + Pipe.getVerticalGap()));

		batcher.draw(barPP, (pipe3.getX()), (pipe3.getY()), pipe3.getWidth(), pipe3.getHeight());
		batcher
			.draw(barPSOE, (pipe3.getX()), (pipe3.getY() + pipe3.getHeight() + Pipe.getVerticalGap()), pipe3.getWidth(),
			(midPointY + 66) - (pipe3.getHeight() + Pipe.getVerticalGap()));
	}

	/**
	 * Menu version of drawBird: x is fixed at 59 and y is 15 units higher than the bird's. The
	 * wing always animates, with no resting frame.
	 */
	private void drawBirdCentered(float runTime) {
		
		TextureRegion player;
		// Any skin index outside 0 to 3 falls back to the first skin, so an unexpected saved value
		// still draws a player.
		switch (AssetLoader.getPlayer()) {
		case 0:
			player = pabloP;
			break;
		case 1:
			player = errejonP;
			break;
		case 2:
			player = monederoP;
			break;
		case 3:
			player = superP;
			break;
		default:
			player = pabloP;
			break;
		}

		Animation ala;
		// Skin 3 always uses the aura animation, whatever wing choice AssetLoader holds.
		if (AssetLoader.getPlayer() == 3) {
			ala = auraAnim;
		} else {
			switch (AssetLoader.getAla()) {
			case 0:
				ala = ala1Anim;
				break;
			case 1:
				ala = ala2Anim;
				break;
			case 2:
				ala = ala3Anim;
				break;
			case 3:
				ala = ala4Anim;
				break;
			default:
				ala = ala1Anim;
				break;
			}
		}

		// Origin at half width and height makes the rotation turn the sprite about its centre; the
		// wing layer uses the same origin so both turn together.
		batcher.draw(
			player, 59, bird.getY() - 15, bird.getWidth() / 2.0f, bird.getHeight() / 2.0f, bird.getWidth(),
			bird.getHeight(), 1, 1, bird.getRotation());

		batcher.draw(ala.getKeyFrame(runTime), 59, bird.getY() - 15, bird.getWidth() / 2.0f, bird.getHeight() / 2.0f,
			bird.getWidth(), bird.getHeight(), 1, 1, bird.getRotation());

	}

	private void drawBird(float runTime) {
		
		TextureRegion player;
		switch (AssetLoader.getPlayer()) {
		case 0:
			player = pabloP;
			break;
		case 1:
			player = errejonP;
			break;
		case 2:
			player = monederoP;
			break;
		case 3:
			player = superP;
			break;
		default:
			player = pabloP;
			break;
		}

		Animation ala;
		TextureRegion mid;
		if (AssetLoader.getPlayer() == 3) {
			ala = auraAnim;
			mid = auraMid;
		} else {
			switch (AssetLoader.getAla()) {
			case 0:
				ala = ala1Anim;
				mid = ala1Mid;
				break;
			case 1:
				ala = ala2Anim;
				mid = ala2Mid;
				break;
			case 2:
				ala = ala3Anim;
				mid = ala3Mid;
				break;
			case 3:
				ala = ala4Anim;
				mid = ala4Mid;
				break;
			default:
				ala = ala1Anim;
				mid = ala1Mid;
				break;
			}
		}

		batcher.draw(
			player, bird.getX(), bird.getY(), bird.getWidth() / 2.0f, bird.getHeight() / 2.0f, bird.getWidth(),
			bird.getHeight(), 1, 1, bird.getRotation());

		// While the bird reports it should not flap, a single middle frame replaces the
		// runTime-driven wing animation.
		if (bird.shouldntFlap()) {
			batcher.draw(
				mid, bird.getX(), bird.getY(), bird.getWidth() / 2.0f, bird.getHeight() / 2.0f, bird.getWidth(),
				bird.getHeight(), 1, 1, bird.getRotation());
		} else {
			batcher.draw(
				ala.getKeyFrame(runTime), bird.getX(), bird.getY(), bird.getWidth() / 2.0f, bird.getHeight() / 2.0f,
				bird.getWidth(), bird.getHeight(), 1, 1, bird.getRotation());
		}
	}

	private void drawTotalVotes() {
		batcher.draw(totVot, 53, 4, 15, 12);
		// Text starts just right of the 15-wide icon drawn at x 53.
		AssetLoader.voteFont.draw(batcher, AssetLoader.getTotalVots() + "", 70, 6);
	}

	private void drawMenuUI() {
		// Title is drawn at its region size divided by 1.2, e.g. a 120-wide region becomes 100
		// wide.
		batcher.draw(
			title, 12, midPointY - 55, title
				.getRegionWidth()
				/ 1.2f, title.getRegionHeight() / 1.2f);

		for (SimpleButton button : menuButtons1) {
			button.draw(batcher);
		}

	}

	/**
	 * Filled in initAssets along with the other textures; used only by drawMsgIni.
	 */
	private TextureRegion mIni;
	
	private void drawMsgIni(){
		// Dimming layer 136 wide and 2.5 times midPointY tall; the panel on top is midPointY plus
		// half of it, where midPointY / 2 is integer division (101 gives 101 + 50 = 151).
		batcher.draw(omb, 0, 0, 136, midPointY * 2.5f);
		batcher.draw(mIni, 5, 5, 125, midPointY+(midPointY/2));
	}
	
	private void drawShop1(){
		batcher.draw(omb, 0, 0, 136, midPointY * 2.5f);
		batcher.draw(bShop, 5, 5, 125, midPointY+(midPointY/2));
		batcher.draw(eShop, 8, 8, 40, 8);
		
		// Row height grows with the screen; each image is three times as wide as tall and rows sit
		// 2 apart from y 23. With midPointY 100: ty1 = 37.5 - 11 = 26.5, width 79.5, rows at 23,
		// 51.5, 80 and 108.5. drawShop2 and drawShop3 use the same layout.
		float ty1 = (3 *midPointY/8f) -11;
		float tx1 = ty1 * 3;
		float t1y = 23;
		float t2y = t1y + ty1 +2;
		float t3y = t2y + ty1 +2;
		float t4y = t3y + ty1 +2;
		
		batcher.draw(e1S, -2, t1y, tx1, ty1);
		batcher.draw(e2S, -2, t2y, tx1, ty1);
		batcher.draw(e3S, -2, t3y, tx1, ty1);
		batcher.draw(e4S, -2, t4y, tx1, ty1);
		
		for (SimpleButton button : shop1) {
			button.draw(batcher);
		}
		
		for (BuySelButton button : sb1) {
			button.draw(batcher);
		}
		
	}
	
	private void drawShop2(){
		batcher.draw(omb, 0, 0, 136, midPointY * 2.5f);
		batcher.draw(bShop, 5, 5, 125, midPointY+(midPointY/2));
		batcher.draw(aShop, 8, 8, 40, 8);
		
		float ty1 = (3*midPointY/8f) -11;
		float tx1 = ty1 * 3;
		float t1y = 23;
		float t2y = t1y + ty1 +2;
		float t3y = t2y + ty1 +2;
		float t4y = t3y + ty1 +2;
		
		batcher.draw(a1S, -2, t1y, tx1, ty1);
		batcher.draw(a2S, -2, t2y, tx1, ty1);
		batcher.draw(a3S, -2, t3y, tx1, ty1);
		batcher.draw(a4S, -2, t4y, tx1, ty1);
		
		for (SimpleButton button : shop2) {
			button.draw(batcher);
		}
		
		for (BuySelButton button : sb2) {
			button.draw(batcher);
		}
	}
	
	private void drawShop3(){
		batcher.draw(omb, 0, 0, 136, midPointY * 2.5f);
		batcher.draw(bShop, 5, 5, 125, midPointY+(midPointY/2));
		batcher.draw(pShop, 8, 8, 40, 8);
		
		float ty1 = (3 *midPointY/8f) -11;
		float tx1 = ty1 * 3;
		float t1y = 23;
		float t2y = t1y + ty1 +2;
		float t3y = t2y + ty1 +2;
		float t4y = t3y + ty1 +2;
		
		// This shop lists the four player skins in the same order as the switch in drawBird
		// (indices 0 to 3).
		batcher.draw(pabloS, -2, t1y, tx1, ty1);
		batcher.draw(errejonS, -2, t2y, tx1, ty1);
		batcher.draw(monederoS, -2, t3y, tx1, ty1);
		batcher.draw(superS, -2, t4y, tx1, ty1);
		
		for (SimpleButton button : shop3) {
			button.draw(batcher);
		}
		
		for (BuySelButton button : sb3) {
			button.draw(batcher);
		}
	}
	
	private void drawOpcions(){
		batcher.draw(omb, 0, 0, 136, midPointY * 2.5f);
		// Panel is 126 wide here, one unit wider than the shop and first-launch panels.
		batcher.draw(opcBox, 5, 5, 126, midPointY+(midPointY/2));
		sound.draw(batcher);
		cross.draw(batcher);
	}
	
	private void drawMenu3() {
		for (SimpleButton button : menuButtons3) {
			button.draw(batcher);
		}
	}

	private void drawScoreboard() {
		// Draw Score Board
		boolean flag = false;

		batcher.draw(scoreboard, 10, midPointY-90, 115.16666667f, 93.33333333f);
		// Five empty markers 21 apart at x 15, 36, 57, 78 and 99; filled markers are drawn over
		// them for scores of at least 10, 25, 45, 70 and 100.
		batcher.draw(noCirc, 0 + 15, midPointY - 20, 20.833333333f, 20.833333333f);
		batcher.draw(noCirc, 21 + 15, midPointY - 20, 20.833333333f, 20.833333333f);
		batcher.draw(noCirc, 42 + 15, midPointY - 20, 20.833333333f, 20.833333333f);
		batcher.draw(noCirc, 63 + 15, midPointY - 20, 20.833333333f, 20.833333333f);
		batcher.draw(noCirc, 84 + 15, midPointY - 20, 20.833333333f, 20.833333333f);

		// Thresholds are tested from highest to lowest. A score of 50 fills the markers at 15, 36
		// and 57 and shows m4, because the 45 branch is the first to set the flag.
		if (myWorld.getScore() >= 100) {
			batcher.draw(circ, 84 + 15, midPointY - 20, 20.833333333f, 20.833333333f);
			batcher.draw(m6, 17, midPointY - 37, 100, 20);
			flag = true;
		}

		if (myWorld.getScore() >= 70) {
			batcher.draw(circ, 63 + 15, midPointY - 20, 20.833333333f, 20.833333333f);
			if (!flag) {
				batcher.draw(m5, 17, midPointY - 37, 100, 20);
				flag = true;
			}
		}

		if (myWorld.getScore() >= 45) {
			batcher.draw(circ, 42 + 15, midPointY - 20, 20.833333333f, 20.833333333f);
			if (!flag) {
				batcher.draw(m4, 17, midPointY - 37, 100, 20);
				flag = true;
			}
		}

		if (myWorld.getScore() >= 25) {
			batcher.draw(circ, 21 + 15, midPointY - 20, 20.833333333f, 20.833333333f);
			if (!flag) {
				batcher.draw(m3, 17, midPointY - 37, 100, 20);
				flag = true;
			}
		}

		if (myWorld.getScore() >= 10) {
			batcher.draw(circ, 0 + 15, midPointY - 20, 20.833333333f, 20.833333333f);
			if (!flag) {
				batcher.draw(m2, 17, midPointY - 37, 100, 20);
			}
		}
		
		// Scores below 10 pass none of the tests above, so m1 is their only message.
		if(myWorld.getScore() < 10 ){
			batcher.draw(m1, 17, midPointY - 37, 100, 20);
		}

		int length = ("" + myWorld.getScore()).length();
		// Roughly centres the number on x 38 at 3.1 units per digit: a score of 123 starts at 38 -
		// 9.3 = 28.7. The high score is centred the same way on x 96.
		AssetLoader.whiteFont.draw(batcher, "" + myWorld.getScore(), 38 - (length * 3.1f), midPointY - 51.5f);
		length = ("" + AssetLoader.getHighScore()).length();
		AssetLoader.whiteFont.draw(
			batcher, "" + AssetLoader.getHighScore(), 96 - (length * 3.1f), midPointY - 51.5f);

	}

	private void drawReady() {
		// Panel spans from 7% to 82% of midPointY down the screen; drawMejBuy and the error
		// screens reuse exactly this rectangle.
		batcher.draw(mejs, 6, 0.07f*midPointY, 124, 0.75f*midPointY);

		for (SimpleButton button : menuButtons2) {
			button.draw(batcher);
		}

	}

	private void drawMejBuy() {
		batcher.draw(omb, 0, 0, 136, midPointY * 2.5f);
		// The dimming layer goes on first so the panel and its buttons stay undimmed.
		batcher.draw(boxM, 6, 0.07f*midPointY, 124, 0.75f*midPointY);

		for (SimpleButton button : mejBuy) {
			button.draw(batcher);
		}

	}

	private void drawPause() {
		pause.draw(batcher);
	}

	private void drawMejState() {
		// Two columns of three rows from midPointY + 80, 8 units apart: labels at x 3, state at x
		// 36.
		float textY = midPointY + 80;

		batcher.draw(m1msg, 3, textY, 35, 7);
		textY += 8;
		batcher.draw(m2msg, 3, textY, 35, 7);
		textY += 8;
		batcher.draw(m3msg, 3, textY, 35, 7);

		textY = midPointY + 80;
		// Any value above zero counts as active; zero or negative shows the inactive texture.
		if (AssetLoader.getMejora1() > 0) {
			batcher.draw(mActiva, 36, textY, 35, 7);
		} else {
			batcher.draw(mInactiva, 36, textY, 35, 7);
		}

		textY += 8;
		if (AssetLoader.getMejora2() > 0) {
			batcher.draw(mActiva, 36, textY, 35, 7);
		} else {
			batcher.draw(mInactiva, 36, textY, 35, 7);
		}

		textY += 8;
		if (AssetLoader.getMejora3() > 0) {
			batcher.draw(mActiva, 36, textY, 35, 7);
		} else {
			batcher.draw(mInactiva, 36, textY, 35, 7);
		}
	}

	private void drawErr1() {
		batcher.draw(omb, 0, 0, 136, midPointY * 2.5f);
		batcher.draw(boxM, 6, 0.07f*midPointY, 124, 0.75f*midPointY);

		// Drawn on top of the box in the same rectangle; drawErr2 to drawErr5 differ only in the
		// message texture.
		batcher.draw(err1, 6, 0.07f*midPointY, 124, 0.75f*midPointY);

	}
	
	private void drawErr2() {
		batcher.draw(omb, 0, 0, 136, midPointY * 2.5f);
		batcher.draw(boxM, 6, 0.07f*midPointY, 124, 0.75f*midPointY);

		batcher.draw(err2, 6, 0.07f*midPointY, 124, 0.75f*midPointY);

	}
	
	private void drawErr3() {
		batcher.draw(omb, 0, 0, 136, midPointY * 2.5f);
		batcher.draw(boxM, 6, 0.07f*midPointY, 124, 0.75f*midPointY);

		batcher.draw(err3, 6, 0.07f*midPointY, 124, 0.75f*midPointY);

	}
	
	private void drawErr4() {
		batcher.draw(omb, 0, 0, 136, midPointY * 2.5f);
		batcher.draw(boxM, 6, 0.07f*midPointY, 124, 0.75f*midPointY);

		batcher.draw(err4, 6, 0.07f*midPointY, 124, 0.75f*midPointY);

	}
	
	private void drawErr5() {
		batcher.draw(omb, 0, 0, 136, midPointY * 2.5f);
		batcher.draw(boxM, 6, 0.07f*midPointY, 124, 0.75f*midPointY);

		batcher.draw(err5, 6, 0.07f*midPointY, 124, 0.75f*midPointY);

	}
	
	private void drawV500(){
		batcher.draw(omb, 0, 0, 136, midPointY * 2.5f);
		// Sits lower than the panels of the other message screens, starting at 15% of midPointY.
		batcher.draw(v500, 6, 0.15f*midPointY, 124, 0.75f*midPointY);
	}
	
	
	private void drawScore() {
		// Draw shadow first
		int length = ("" + myWorld.getScore()).length();
		// Shadow is drawn first and one unit lower (y -82 vs -83 in y-down coordinates), so the
		// main text overlaps it. Both start at 68 - 3 per digit, roughly centring the number on
		// the 136-wide view.
		AssetLoader.shadow.draw(
			batcher, "" + myWorld.getScore(), 68 - (length * 3), midPointY - 82);
		AssetLoader.font.draw(
			batcher, "" + myWorld.getScore(), 68 - (length * 3), midPointY - 83);
	}
	
	/**
	 * Picks one of four scenery sets from AssetLoader. Each fills sky down to midPointY + 66, an
	 * 11-tall grass band and a 52-tall dirt band with the ShapeRenderer, then begins the
	 * SpriteBatch. Shapes are finished before the batch begins, so the two renderers are not
	 * drawing at the same time.
	 */
	public void drawFons(){
		switch(AssetLoader.getEscenari()){
			case 0:
				shapeRenderer.begin(ShapeType.Filled);

				// Draw Background color
				shapeRenderer.setColor(241/255f, 223/255f, 235/255f, 1);//f1dfeb
				// Sky ends at midPointY + 66, the same line drawPipes uses as the bottom of the
				// lower bars.
				shapeRenderer.rect(0, 0, 136, midPointY + 66);

				// Draw Grass
				shapeRenderer.setColor(111/255f, 186/255f, 45/255f, 1);
				shapeRenderer.rect(0, midPointY + 66, 136, 11);

				// Draw Dirt
				shapeRenderer.setColor(107/255f, 31/255f, 96/255f, 1);
				shapeRenderer.rect(0, midPointY + 77, 136, 52);

				shapeRenderer.end();

				batcher.begin();
				// Blending is off for the opaque skyline; render turns it back on after drawPipes.
				batcher.disableBlending();
				batcher.draw(bg1, 0, midPointY + 23, 136, 43);
				break;
			case 1:
				shapeRenderer.begin(ShapeType.Filled);

				// Draw Background color
				shapeRenderer.setColor(1f, 0.56862745f, 0.56862745f, 1);
				shapeRenderer.rect(0, 0, 136, midPointY + 66);

				// Draw Grass
				shapeRenderer.setColor(111/255f, 186/255f, 45/255f, 1);
				shapeRenderer.rect(0, midPointY + 66, 136, 11);

				// Draw Dirt
				shapeRenderer.setColor(0.66666667f, 0, 0, 1);
				shapeRenderer.rect(0, midPointY + 77, 136, 52);

				shapeRenderer.end();

				batcher.begin();
				batcher.disableBlending();
				batcher.draw(bg2, 0, midPointY + 23, 136, 43);
				break;
			case 2:
				shapeRenderer.begin(ShapeType.Filled);

				// Draw Background color
				shapeRenderer.setColor(1f, 0.94117647f, 0.71372549f, 1);
				shapeRenderer.rect(0, 0, 136, midPointY + 66);

				// Draw Grass
				shapeRenderer.setColor(111/255f, 186/255f, 45/255f, 1);
				shapeRenderer.rect(0, midPointY + 66, 136, 11);

				// Draw Dirt
				shapeRenderer.setColor(0.66666667f, 0, 0, 1);
				shapeRenderer.rect(0, midPointY + 77, 136, 52);

				shapeRenderer.end();

				batcher.begin();
				// Here the skyline and overlay are drawn with blending still on and it is disabled
				// afterwards, so the bars in drawPipes are still drawn without blending, as in
				// cases 0 and 1.
				batcher.draw(bg3, 0, midPointY + 23, 136, 43);
				batcher.draw(str, 6, 5, 124, midPointY+20);
				batcher.disableBlending();
				break;
				
			case 3:
				shapeRenderer.begin(ShapeType.Filled);

				// Draw Background color
				shapeRenderer.setColor(0.45098039f, 0.85098039f, 0.63137255f, 1);
				shapeRenderer.rect(0, 0, 136, midPointY + 66);

				// Draw Grass
				shapeRenderer.setColor(111/255f, 186/255f, 45/255f, 1);
				shapeRenderer.rect(0, midPointY + 66, 136, 11);

				// Draw Dirt
				shapeRenderer.setColor(43/255f, 166/255f, 24/255f, 1);
				shapeRenderer.rect(0, midPointY + 77, 136, 52);

				shapeRenderer.end();

				batcher.begin();
				batcher.draw(bg4, 0, midPointY + 23, 136, 43);
				batcher.draw(namek, 0, 0, 136, midPointY+23);
				batcher.disableBlending();
				break;
			default:
				break;
		}
	}

	public void render(float delta, float runTime) {
		// Clears to black before any layer so nothing from the previous frame remains.
		Gdx.gl.glClearColor(0, 0, 0, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Background; also begins the SpriteBatch
		drawFons();
		drawPipes();

		// Enabled from here on so the grass, caps, icons and UI keep their transparent parts.
		batcher.enableBlending();

		drawGrass();
		drawTubs();
		drawVotes();

		// Only the first matching state is drawn, so the order of these tests decides priority if
		// more than one state check were true.
		if (myWorld.isRunning()) {
			drawBird(runTime);
			drawScore();
			drawPause();
		} else if (myWorld.isPause()) {
			drawBird(runTime);
			drawScore();
			drawMejState();
			
			// Dimming is drawn after the bird, score and upgrade state but before the pause
			// button, so only the button stays at full brightness.
			batcher.draw(omb, 0, 0, 136, midPointY * 2.5f);
			
			drawPause();
		} else if (myWorld.isReady()) {
			drawBird(runTime);
			// Bird comes first so the ready panel covers it where they overlap.
			drawReady();
			drawMejState();
		} else if (myWorld.isMejoras()) {
			drawReady();
			drawMejBuy();
			drawMejState();
			drawTotalVotes();
		} else if (myWorld.isErr1()) {
			drawReady();
			drawErr1();
			drawMejState();
		} else if (myWorld.isErr2()) {
			drawReady();
			drawErr2();
			drawMejState();
		} else if (myWorld.isErr3()) {
			drawReady();
			drawErr3();
			drawMejState();
		} else if (myWorld.isErr4()) {
			drawReady();
			drawErr4();
			drawMejState();
		} else if (myWorld.isErr5()) {
			drawReady();
			drawErr5();
			drawMejState();
		} else if (myWorld.isV500()) {
			drawV500();
			drawTotalVotes();
		} else if (myWorld.isMenu()) {
			// First time in the menu while AssetLoader's flag is 0: it asks the world for its
			// first-launch state and sets the flag, so this block runs only while getFirst()
			// returns 0.
			if(AssetLoader.getFirst()==0){
				myWorld.first();
				AssetLoader.setFirst();
			}
			drawBirdCentered(runTime);
			drawMenuUI();
			drawTotalVotes();
		} else if(myWorld.isFirst()){
			drawMsgIni();
		}else if(myWorld.isShop1()){
			drawShop1();
			drawTotalVotes();
		}else if(myWorld.isShop2()){
			drawShop2();
			drawTotalVotes();
		}else if(myWorld.isShop3()){
			drawShop3();
			drawTotalVotes();
		}else if(myWorld.isOpcions()){
			drawOpcions();
		}else if (myWorld.isGameOver()) {
			drawScoreboard();
			drawBird(runTime);
			drawMenu3();
			drawTotalVotes();
		}

		// End SpriteBatch
		batcher.end();
		drawTransition(delta);

	}
	
	/**
	 * Colour channels are taken as 0 to 255. Opacity starts at 1 and eases to 0 over duration
	 * seconds. Each call makes a new TweenManager, so an earlier fade still running stops
	 * advancing; the constructor's call gives a half-second fade from white.
	 */
	public void prepareTransition(int r, int g, int b, float duration) {
		transitionColor.set(r / 255f, g / 255f, b / 255f, 1);
		alpha.setValue(1);

		Tween.registerAccessor(Value.class, new ValueAccessor());
		manager = new TweenManager();

		// The -1 tween type is passed on to ValueAccessor unchanged.
		Tween.to(alpha, -1, duration).target(0).ease(TweenEquations.easeOutQuad).start(manager);
	}

	private void drawTransition(float delta) {
		// Once the tween brings the value to 0 this block is skipped, so the manager stops
		// updating and the overlay disappears.
		if (alpha.getValue() > 0) {
			// The tween advances only here, by the frame delta, so the fade moves forward only
			// while render is called.
			manager.update(delta);
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(transitionColor.r, transitionColor.g, transitionColor.b, alpha.getValue());
			// 300 tall, covering the whole view from the top; GL blending is on just for this
			// rectangle so its alpha takes effect, and off again afterwards.
			shapeRenderer.rect(0, 0, 136, 300);
			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
		}
	}
}
