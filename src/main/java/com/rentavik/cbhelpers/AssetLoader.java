/*
 * Loads every texture, texture region, animation, sound and font the game draws or plays into
 * public static fields, and keeps a shared libGDX Preferences store for saved progress and
 * settings. loadLogo must run before the logo is drawn, and load before anything reads the other
 * fields or calls a getter or setter, because all of them use objects created there. load also
 * writes a default for each preference key still missing on first run. The typed setters write one
 * key and flush at once. dispose releases the native resources of textures, sounds and fonts, so
 * no field may be drawn or played after it.
 */
package com.rentavik.cbhelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetLoader {
    /**
     * Texture fields own GPU memory and are released in dispose, while the TextureRegion fields
     * below only point at parts of them and are never disposed on their own.
     */
    public static Texture score, boxShop, escShop, alasShop, persShop, error1, error2, error3, error4, error5, ombra,
                          ala1Up, ala1Mid, ala1Down, ala2Up, ala2Mid, ala2Down, ala3Up, ala3Mid, ala3Down, ala4Up,
                          ala4Mid, ala4Down, auraUp, auraMid, auraDown, ala1Shop, ala2Shop, ala3Shop, ala4Shop;
    /**
     * Each region is cut from one texture, starting at its top-left corner, and is mostly flipped
     * vertically right after creation. Drawing a region after its texture is disposed is invalid.
     */
    public static TextureRegion grass, a1U, a1M, a1D, a2U, a2M,
                                a2D, a3U, a3M, a3D, a4U,
                                a4M, a4D, auraU, auraM, auraD, bShop, eShop, aShop, pShop,
                                adqOn, adqOff, eq1, eq2, cross, flEsq, flDr, e1S, e2S, e3S, e4S, err1, err2,
                                err3, err4, err5, omb, a1S, a2S, a3S, a4S;
    public static TextureRegion bg1, bg2, bg3, bg4, str, namek, tubUp, tubDown, barPP, barPSOE, vot;
    public static Texture texture, psoe, pp, mans, fists, venezuela, star, balls, namekPlanet, ppbar, psoebar, boxPlay,
            boxRate, boxShare, castabird, voto, adquirirOn, adquirirOff, equipar, equipado, crossRet, flecha_esq,
            flecha_dr, esc1Shop, esc2Shop, esc3Shop, esc4Shop, pabloShop, errejonShop, monederoShop, superShop,
            pause, facebook, twitter, pabloPlayer, errejonPlayer, monederoPlayer, superPlayer;
    /**
     * Five wing or aura flap animations, built in load from three regions each.
     */
    public static Animation ala1Anim, ala2Anim, ala3Anim, ala4Anim, auraAnim;
    public static TextureRegion title, opcBox, chOn, chOff, tw, fb, paus;
    public static TextureRegion mej1, mej2, mej3, mActiva, mInactiva, mIni, m1msg, m2msg, m3msg, boxM, encM, votM;
    public static Texture mejoras, mejora1, mejora2, mejora3, mejActiva, mejInactiva, mej1msg,
                            mej2msg, mej3msg, boxMej, encMej, votMej, msgInicial;
    public static TextureRegion sUI, m1, m2, m3, m4, m5, m6, bPlay, bShare, bOpt, v500, bRet2, bRate, mejs;
    public static Texture shopUI, boxOptions, boxRet2, checkON, checkOFF, votos500, totalVotos, boxOpcions;
    public static Texture mis1, mis2, mis3, mis4, mis5, mis6;
    public static TextureRegion scoreboard, totVot,circulo, noCirculo, errejonP, superP, monederoP, pabloP, errejonS,
                                superS, monederoS, pabloS;
    public static Texture circW, circL, logoTex;
    public static TextureRegion logo;

    /**
     * Sounds and fonts hold native resources, like textures, and are released at the end of
     * dispose.
     */
    public static Sound dead, flap, coin, fall;
    public static BitmapFont font, shadow, whiteFont, voteFont, sans;
    /**
     * Stays null until load runs, so every getter and setter below throws a NullPointerException
     * if called before load.
     */
    private static Preferences prefs;

    /**
     * Loads only the logo, apart from load, so it can be shown before the heavier load call.
     * dispose still releases logoTex, so this method must also have run before dispose.
     */
    public static void  loadLogo(){
        logoTex = new Texture(Gdx.files.internal("data/logo.png"));
        // Linear filtering smooths the logo when scaled, unlike the Nearest filter set on the main
        // game texture in load.
        logoTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Unlike almost every region made in load, this one is not flipped, so it appears upside
        // down wherever the load regions appear upright.
        logo = new TextureRegion(logoTex, 0, 0, 500, 138);
    }

    /**
     * Builds each asset in a fixed pattern: create a Texture from an internal path, cut a region
     * from its top-left corner, then flip that region vertically. After that it builds the
     * animations, sounds and fonts, and seeds the preference defaults. It must run on the thread
     * that owns the graphics context, because creating a Texture uploads it to the GPU.
     */
    public static void load() {
        msgInicial = new Texture(Gdx.files.internal("data/UI/msg_inicial.png"));
        mIni = new TextureRegion(msgInicial, 0, 0, 600, 900);
        // flip(false, true) inverts only the vertical axis. Together with the negative y font
        // scales set further down, it keeps images and text upright under a projection whose y
        // axis grows downward.
        mIni.flip(false,true);

        ombra = new Texture(Gdx.files.internal("data/UI/ombra.png"));
        // A 1x1 region, a single pixel that can be stretched to any size when drawn. It is not
        // flipped, which makes no difference for one pixel.
        omb = new TextureRegion(ombra,0,0,1,1);

        facebook = new Texture(Gdx.files.internal("data/UI/fb.png"));
        fb = new TextureRegion(facebook, 0, 0, 98, 98);
        fb.flip(false, true);
        twitter = new Texture(Gdx.files.internal("data/UI/tw.png"));
        tw = new TextureRegion(twitter, 0, 0, 98, 98);
        tw.flip(false, true);
        pause = new Texture(Gdx.files.internal("data/game/pause.png"));
        paus = new TextureRegion(pause,0,0,270,202);
        paus.flip(false,true);
        pabloPlayer = new Texture(Gdx.files.internal("data/players/pablo.png"));
        pabloP = new TextureRegion(pabloPlayer, 0, 0, 400, 320);
        pabloP.flip(false, true);
        errejonPlayer = new Texture(Gdx.files.internal("data/players/errejon.png"));
        errejonP = new TextureRegion(errejonPlayer, 0, 0, 400, 320);
        errejonP.flip(false, true);
        monederoPlayer = new Texture(Gdx.files.internal("data/players/monedero.png"));
        monederoP = new TextureRegion(monederoPlayer, 0, 0, 400, 320);
        monederoP.flip(false, true);
        superPlayer = new Texture(Gdx.files.internal("data/players/super.png"));
        superP = new TextureRegion(superPlayer, 0, 0, 400, 320);
        superP.flip(false, true);
        // Every wing and aura frame is cut at 400x320, the same size as the four player regions
        // above, so a frame can share a player region's drawing bounds.
        ala1Up = new Texture(Gdx.files.internal("data/ales/ala1_up.png"));
        a1U = new TextureRegion(ala1Up, 0, 0, 400, 320);
        a1U.flip(false, true);
        ala1Mid = new Texture(Gdx.files.internal("data/ales/ala1_mid.png"));
        a1M = new TextureRegion(ala1Mid, 0, 0, 400, 320);
        a1M.flip(false, true);
        ala1Down = new Texture(Gdx.files.internal("data/ales/ala1_down.png"));
        a1D = new TextureRegion(ala1Down, 0, 0, 400, 320);
        a1D.flip(false, true);
        ala2Up = new Texture(Gdx.files.internal("data/ales/ala2_up.png"));
        a2U = new TextureRegion(ala2Up, 0, 0, 400, 320);
        a2U.flip(false, true);
        ala2Mid = new Texture(Gdx.files.internal("data/ales/ala2_mid.png"));
        a2M = new TextureRegion(ala2Mid, 0, 0, 400, 320);
        a2M.flip(false, true);
        ala2Down = new Texture(Gdx.files.internal("data/ales/ala2_down.png"));
        a2D = new TextureRegion(ala2Down, 0, 0, 400, 320);
        a2D.flip(false, true);
        ala3Up = new Texture(Gdx.files.internal("data/ales/ala3_up.png"));
        a3U = new TextureRegion(ala3Up, 0, 0, 400, 320);
        a3U.flip(false, true);
        ala3Mid = new Texture(Gdx.files.internal("data/ales/ala3_mid.png"));
        a3M = new TextureRegion(ala3Mid, 0, 0, 400, 320);
        a3M.flip(false, true);
        ala3Down = new Texture(Gdx.files.internal("data/ales/ala3_down.png"));
        a3D = new TextureRegion(ala3Down, 0, 0, 400, 320);
        a3D.flip(false, true);
        ala4Up = new Texture(Gdx.files.internal("data/ales/ala4_up.png"));
        a4U = new TextureRegion(ala4Up, 0, 0, 400, 320);
        a4U.flip(false, true);
        ala4Mid = new Texture(Gdx.files.internal("data/ales/ala4_mid.png"));
        a4M = new TextureRegion(ala4Mid, 0, 0, 400, 320);
        a4M.flip(false, true);
        ala4Down = new Texture(Gdx.files.internal("data/ales/ala4_down.png"));
        a4D = new TextureRegion(ala4Down, 0, 0, 400, 320);
        a4D.flip(false, true);
        auraUp = new Texture(Gdx.files.internal("data/ales/aura1.png"));
        auraU = new TextureRegion(auraUp, 0, 0, 400, 320);
        auraU.flip(false, true);
        auraMid = new Texture(Gdx.files.internal("data/ales/aura2.png"));
        auraM = new TextureRegion(auraMid, 0, 0, 400, 320);
        auraM.flip(false, true);
        auraDown = new Texture(Gdx.files.internal("data/ales/aura3.png"));
        auraD = new TextureRegion(auraDown, 0, 0, 400, 320);
        auraD.flip(false, true);

        // Frame order is up, mid, down. The ping-pong mode below plays it forward and then back,
        // without repeating the end frames.
        TextureRegion[] ala1 = {a1U, a1M, a1D };
        TextureRegion[] ala2 = {a2U, a2M, a2D };
        TextureRegion[] ala3 = {a3U, a3M, a3D };
        TextureRegion[] ala4 = {a4U, a4M, a4D };
        TextureRegion[] aura = {auraU, auraM, auraD };
        // Each frame lasts 0.10 seconds. With three frames in LOOP_PINGPONG mode the sequence up,
        // mid, down, mid repeats every 0.4 seconds. For example, at a state time of 0.35 the frame
        // number is 3, and 3 mod 4 is 3, which is at least 3, so the index becomes 3-2-0 = 1, the
        // mid frame.
        ala1Anim = new Animation(0.10f, ala1 );
        ala1Anim.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
        ala2Anim = new Animation(0.10f, ala2);
        ala2Anim.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
        ala3Anim = new Animation(0.10f, ala3 );
        ala3Anim.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
        ala4Anim = new Animation(0.10f, ala4 );
        ala4Anim.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
        auraAnim = new Animation(0.10f, aura );
        auraAnim.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

//TIENDA

        boxShop = new Texture(Gdx.files.internal("data/shop/box_shop.png"));
        // Shop screen assets start here. The main box shares its 673x924 size with the options box
        // cut further down.
        bShop = new TextureRegion(boxShop, 0, 0, 673, 924);
        bShop.flip(false, true);
        escShop = new Texture(Gdx.files.internal("data/shop/escen.png"));
        eShop = new TextureRegion(escShop, 0, 0, 400, 75);
        eShop.flip(false, true);
        alasShop = new Texture(Gdx.files.internal("data/shop/alas.png"));
        aShop = new TextureRegion(alasShop, 0, 0, 400, 75);
        aShop.flip(false, true);
        persShop = new Texture(Gdx.files.internal("data/shop/pers.png"));
        pShop = new TextureRegion(persShop, 0, 0, 400, 75);
        pShop.flip(false, true);

        // All four purchase and equip button states share a 471x470 size, so the shop can swap one
        // for another in the same spot without resizing.
        adquirirOn = new Texture(Gdx.files.internal("data/shop/botons/adquirir_on.png"));
        adqOn = new TextureRegion(adquirirOn, 0, 0, 471, 470);
        adqOn.flip(false, true);
        adquirirOff = new Texture(Gdx.files.internal("data/shop/botons/adquirir_off.png"));
        adqOff = new TextureRegion(adquirirOff, 0, 0, 471, 470);
        adqOff.flip(false, true);
        equipar = new Texture(Gdx.files.internal("data/shop/botons/equipar.png"));
        eq1 = new TextureRegion(equipar, 0, 0, 471, 470);
        eq1.flip(false, true);
        equipado = new Texture(Gdx.files.internal("data/shop/botons/equipado.png"));
        eq2 = new TextureRegion(equipado, 0, 0, 471, 470);
        eq2.flip(false, true);

        // The close cross and both arrows are 242x242 regions, which lets the navigation controls
        // share a single size.
        crossRet = new Texture(Gdx.files.internal("data/shop/contr/cross.png"));
        cross = new TextureRegion(crossRet, 0, 0, 242, 242);
        cross.flip(false, true);
        flecha_esq = new Texture(Gdx.files.internal("data/shop/contr/flecha_esq.png"));
        flEsq = new TextureRegion(flecha_esq, 0, 0, 242, 242);
        flEsq.flip(false, true);
        flecha_dr = new Texture(Gdx.files.internal("data/shop/contr/flecha_dr.png"));
        flDr = new TextureRegion(flecha_dr, 0, 0, 242, 242);
        flDr.flip(false, true);

        esc1Shop = new Texture(Gdx.files.internal("data/shop/escenaris/esc1.png"));
        // The scenario, character and wing preview images in the shop are all cut at 1410x470, so
        // any of them can fill the same preview area.
        e1S = new TextureRegion(esc1Shop, 0, 0, 1410, 470);
        e1S.flip(false, true);
        esc2Shop = new Texture(Gdx.files.internal("data/shop/escenaris/esc2.png"));
        e2S = new TextureRegion(esc2Shop, 0, 0, 1410, 470);
        e2S.flip(false, true);
        esc3Shop = new Texture(Gdx.files.internal("data/shop/escenaris/esc3.png"));
        e3S = new TextureRegion(esc3Shop, 0, 0, 1410, 470);
        e3S.flip(false, true);
        esc4Shop = new Texture(Gdx.files.internal("data/shop/escenaris/esc4.png"));
        e4S = new TextureRegion(esc4Shop, 0, 0, 1410, 470);
        e4S.flip(false, true);
        pabloShop = new Texture(Gdx.files.internal("data/shop/personatges/pablo.png"));
        pabloS = new TextureRegion(pabloShop, 0, 0, 1410, 470);
        pabloS.flip(false, true);
        errejonShop = new Texture(Gdx.files.internal("data/shop/personatges/errejon.png"));
        errejonS = new TextureRegion(errejonShop, 0, 0, 1410, 470);
        errejonS.flip(false, true);
        monederoShop = new Texture(Gdx.files.internal("data/shop/personatges/monedero.png"));
        monederoS = new TextureRegion(monederoShop, 0, 0, 1410, 470);
        monederoS.flip(false, true);
        superShop = new Texture(Gdx.files.internal("data/shop/personatges/super.png"));
        superS = new TextureRegion(superShop, 0, 0, 1410, 470);
        superS.flip(false, true);
        ala1Shop = new Texture(Gdx.files.internal("data/shop/ales/ala1.png"));
        a1S = new TextureRegion(ala1Shop, 0, 0, 1410, 470);
        a1S.flip(false, true);
        ala2Shop = new Texture(Gdx.files.internal("data/shop/ales/ala2.png"));
        a2S = new TextureRegion(ala2Shop, 0, 0, 1410, 470);
        a2S.flip(false, true);
        ala3Shop = new Texture(Gdx.files.internal("data/shop/ales/ala3.png"));
        a3S = new TextureRegion(ala3Shop, 0, 0, 1410, 470);
        a3S.flip(false, true);
        ala4Shop = new Texture(Gdx.files.internal("data/shop/ales/ala4.png"));
        a4S = new TextureRegion(ala4Shop, 0, 0, 1410, 470);
        a4S.flip(false, true);

//OPCIONES
        boxOpcions = new Texture(Gdx.files.internal("data/opcions/opciones_box.png"));
        // Options screen assets: the box and two checkbox states, each check region being 512x512.
        opcBox = new TextureRegion(boxOpcions, 0, 0, 673, 924);
        opcBox.flip(false,true);
        checkON = new Texture(Gdx.files.internal("data/opcions/checkON.png"));
        chOn = new TextureRegion(checkON, 0,0,512,512);
        chOn.flip(false, true);
        checkOFF = new Texture(Gdx.files.internal("data/opcions/checkOFF.png"));
        chOff = new TextureRegion(checkOFF, 0,0,512,512);
        chOff.flip(false, true);

//MENJORES
        mejoras = new Texture(Gdx.files.internal("data/mejoras/mejoras.png"));
        // The three upgrade textures are created first, then all four regions are cut from them in
        // the lines that follow.
        mejora1 = new Texture(Gdx.files.internal("data/mejoras/mejora1.png"));
        mejora2 = new Texture(Gdx.files.internal("data/mejoras/mejora2.png"));
        mejora3 = new Texture(Gdx.files.internal("data/mejoras/mejora3.png"));
        mejs = new TextureRegion(mejoras, 0, 0, 800, 470);
        mejs.flip(false, true);
        mej1 = new TextureRegion(mejora1, 0, 0, 710, 90);
        mej1.flip(false, true);
        mej2 = new TextureRegion(mejora2, 0, 0, 710, 90);
        mej2.flip(false, true);
        mej3 = new TextureRegion(mejora3, 0, 0, 710, 90);
        mej3.flip(false, true);
        mejActiva = new Texture(Gdx.files.internal("data/mejoras/state/mejActiva.png"));
        // The active and inactive state regions and the three message regions are all 500x100, so
        // one can replace another in place.
        mActiva = new TextureRegion(mejActiva, 0, 0, 500, 100);
        mActiva.flip(false, true);
        mejInactiva = new Texture(Gdx.files.internal("data/mejoras/state/mejInactiva.png"));
        mInactiva = new TextureRegion(mejInactiva, 0, 0, 500, 100);
        mInactiva.flip(false, true);
        mej1msg = new Texture(Gdx.files.internal("data/mejoras/state/mejState1.png"));
        m1msg = new TextureRegion(mej1msg, 0, 0, 500, 100);
        m1msg.flip(false, true);
        mej2msg = new Texture(Gdx.files.internal("data/mejoras/state/mejState2.png"));
        m2msg = new TextureRegion(mej2msg, 0, 0, 500, 100);
        m2msg.flip(false, true);
        mej3msg = new Texture(Gdx.files.internal("data/mejoras/state/mejState3.png"));
        m3msg = new TextureRegion(mej3msg, 0, 0, 500, 100);
        m3msg.flip(false, true);

        error1 = new Texture(Gdx.files.internal("data/mejoras/errors/err1.png"));
        // Five error panels at 800x470, the same size as the upgrades panel, the 500-vote panel
        // and the buy menu, so any of them can cover the same area.
        err1 = new TextureRegion(error1, 0, 0, 800, 470);
        err1.flip(false, true);
        error2 = new Texture(Gdx.files.internal("data/mejoras/errors/err2.png"));
        err2 = new TextureRegion(error2, 0, 0, 800, 470);
        err2.flip(false, true);
        error3 = new Texture(Gdx.files.internal("data/mejoras/errors/err3.png"));
        err3 = new TextureRegion(error3, 0, 0, 800, 470);
        err3.flip(false, true);
        error4 = new Texture(Gdx.files.internal("data/mejoras/errors/err4.png"));
        err4 = new TextureRegion(error4, 0, 0, 800, 470);
        err4.flip(false, true);
        error5 = new Texture(Gdx.files.internal("data/mejoras/errors/err5.png"));
        err5 = new TextureRegion(error5, 0, 0, 800, 470);
        err5.flip(false, true);

        votos500 = new Texture(Gdx.files.internal("data/UI/500votos.png"));
        v500 = new TextureRegion(votos500, 0, 0, 800, 470);
        v500.flip(false, true);

        boxMej = new Texture(Gdx.files.internal("data/mejoras/buy/mejBuyMenu.png"));
        encMej = new Texture(Gdx.files.internal("data/mejoras/buy/enc.png"));
        votMej = new Texture(Gdx.files.internal("data/mejoras/buy/vot.png"));
        // The buy menu box, the header and the vote label are three separate textures cut at three
        // different sizes, not one shared atlas.
        boxM = new TextureRegion(boxMej, 0, 0, 800, 470);
        boxM.flip(false, true);
        encM = new TextureRegion(encMej, 0, 0, 510, 200);
        encM.flip(false, true);
        votM = new TextureRegion(votMej, 0, 0, 360, 100);
        votM.flip(false, true);

        texture = new Texture(Gdx.files.internal("data/game/texture.png"));
        // Nearest filtering keeps pixel edges sharp when the small shared texture is scaled up.
        // The grass region below is cut from it.
        texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        psoe = new Texture(Gdx.files.internal("data/game/psoe.png"));
        pp = new Texture(Gdx.files.internal("data/game/pp.png"));
        ppbar = new Texture(Gdx.files.internal("data/game/barPP.png"));
        psoebar = new Texture(Gdx.files.internal("data/game/barPSOE.png"));
        mans = new Texture(Gdx.files.internal("data/game/mans.png"));
        fists = new Texture(Gdx.files.internal("data/game/fists.png"));
        venezuela = new Texture(Gdx.files.internal("data/game/venezuela.png"));
        star = new Texture(Gdx.files.internal("data/game/star.png"));
        balls = new Texture(Gdx.files.internal("data/game/balls.png"));
        namekPlanet = new Texture(Gdx.files.internal("data/game/namek.png"));
        voto = new Texture(Gdx.files.internal("data/game/voto.png"));

        // Three backgrounds are 800x256 strips. bg4 comes from a 530x170 image and namek from a
        // 530x542 image, so code that draws them must allow for their different aspect ratios.
        bg1 = new TextureRegion(mans, 0, 0, 800, 256);
        bg1.flip(false, true);
        bg2 = new TextureRegion(fists, 0, 0, 800, 256);
        bg2.flip(false, true);
        bg3 = new TextureRegion(venezuela, 0, 0, 800, 256);
        bg3.flip(false, true);
        str = new TextureRegion(star, 0, 0, 680, 680);
        str.flip(false, true);
        bg4 = new TextureRegion(balls, 0, 0, 530, 170);
        bg4.flip(false, true);
        namek = new TextureRegion(namekPlanet, 0, 0, 530, 542);
        namek.flip(false, true);

        // A 143x11 strip cut 43 pixels down from the top of the shared texture, the only region in
        // load with a non-zero origin.
        grass = new TextureRegion(texture, 0, 43, 143, 11);
        grass.flip(false, true);

        // tubUp and tubDown come from two different textures but share a 192x112 size, and both
        // get the same vertical flip as the other regions.
        tubUp = new TextureRegion(pp, 0, 0, 192, 112);
        tubUp.flip(false, true);
        tubDown = new TextureRegion(psoe, 0, 0, 192, 112);
        tubDown.flip(false, true);

        // Both bar regions are 176x24, so either can be drawn in the same slot.
        barPP =  new TextureRegion(ppbar, 0, 0, 176, 24);
        barPP.flip(false, true);
        barPSOE =  new TextureRegion(psoebar, 0, 0, 176, 24);
        barPSOE.flip(false, true);

        vot = new TextureRegion(voto, 0, 0, 228, 228);
        vot.flip(false, true);

        castabird = new Texture(Gdx.files.internal("data/UI/CastaBird.png"));
        boxPlay = new Texture(Gdx.files.internal("data/UI/boxplay.png"));
        // The play and rate boxes are 1088 wide, twice the 544 width of the shop, options, return
        // and share boxes cut below.
        bPlay = new TextureRegion(boxPlay, 0, 0, 1088, 272);
        bPlay.flip(false, true);
        boxRate = new Texture(Gdx.files.internal("data/UI/boxrate2.png"));
        bRate = new TextureRegion(boxRate, 0, 0, 1088, 362);
        bRate.flip(false, true);
        shopUI = new Texture(Gdx.files.internal("data/UI/shopUI.png"));
        sUI = new TextureRegion(shopUI, 0, 0, 544, 362);
        sUI.flip(false, true);
        boxOptions = new Texture(Gdx.files.internal("data/UI/opcionsUI.png"));
        bOpt = new TextureRegion(boxOptions, 0, 0, 544, 362);
        bOpt.flip(false, true);

        boxRet2 = new Texture(Gdx.files.internal("data/UI/return2.png"));
        bRet2 = new TextureRegion(boxRet2, 0, 0, 544, 362);
        bRet2.flip(false, true);
        boxShare = new Texture(Gdx.files.internal("data/UI/boxShare.png"));
        bShare = new TextureRegion(boxShare, 0, 0, 544, 362);
        bShare.flip(false, true);

        score = new Texture(Gdx.files.internal("data/UI/scoreboard.png"));
        // The 800x800 scoreboard and the 400x400 win and lose circles are separate textures, each
        // with its own flipped region.
        scoreboard = new TextureRegion(score, 0, 0, 800, 800);
        scoreboard.flip(false, true);
        circW = new Texture(Gdx.files.internal("data/UI/circuloWin.png"));
        circulo = new TextureRegion(circW, 0, 0, 400, 400);
        circulo.flip(false, true);
        circL = new Texture(Gdx.files.internal("data/UI/circuloLose.png"));
        noCirculo = new TextureRegion(circL, 0, 0, 400, 400);
        noCirculo.flip(false, true);

        // Six mission images load in a row. Their regions are created next and flipped as a group
        // afterward, which works because nothing draws them before load returns.
        mis1= new Texture(Gdx.files.internal("data/UI/Nivel1.png"));
        mis2= new Texture(Gdx.files.internal("data/UI/Nivel2.png"));
        mis3= new Texture(Gdx.files.internal("data/UI/Nivel3.png"));
        mis4= new Texture(Gdx.files.internal("data/UI/Nivel4.png"));
        mis5= new Texture(Gdx.files.internal("data/UI/Nivel5.png"));
        mis6= new Texture(Gdx.files.internal("data/UI/Nivel6.png"));

        m1 = new TextureRegion(mis1, 0, 0, 1000, 200);
        m2 = new TextureRegion(mis2, 0, 0, 1000, 200);
        m3 = new TextureRegion(mis3, 0, 0, 1000, 200);
        m4 = new TextureRegion(mis4, 0, 0, 1000, 200);
        m5 = new TextureRegion(mis5, 0, 0, 1000, 200);
        m6 = new TextureRegion(mis6, 0, 0, 1000, 200);

        m1.flip(false, true);
        m2.flip(false, true);
        m3.flip(false, true);
        m4.flip(false, true);
        m5.flip(false, true);
        m6.flip(false, true);

        // The title region is only 135x24 of the castabird texture.
        title = new TextureRegion(castabird, 0, 0, 135, 24);
        title.flip(false, true);

        totalVotos = new Texture(Gdx.files.internal("data/UI/totalVotos.png"));
        // A 344x273 region for the vote total display, flipped like the rest.
        totVot = new TextureRegion(totalVotos, 0, 0, 344, 273);
        totVot.flip(false, true);

        // Sounds are loaded whole into memory with newSound and are played by other code through
        // these static fields.
        dead = Gdx.audio.newSound(Gdx.files.internal("data/sounds/dead.wav"));
        flap = Gdx.audio.newSound(Gdx.files.internal("data/sounds/flap.wav"));
        coin = Gdx.audio.newSound(Gdx.files.internal("data/sounds/coin.wav"));
        fall = Gdx.audio.newSound(Gdx.files.internal("data/sounds/fall.wav"));

        // Three separate BitmapFont instances load the same text.fnt file, because a scale set on
        // a font applies to that whole instance. Each size needs its own copy, and each copy must
        // be disposed.
        font = new BitmapFont(Gdx.files.internal("data/fonts/text.fnt"));
        // A scale of 0.25 draws a glyph that is 100 pixels tall in the font file at 25 units. The
        // negative y value flips the text to match the flipped regions.
        font.setScale(.25f, -.25f);
        whiteFont = new BitmapFont(Gdx.files.internal("data/fonts/text.fnt"));
        whiteFont.setScale(.2f, -.2f);
        voteFont = new BitmapFont(Gdx.files.internal("data/fonts/text.fnt"));
        voteFont.setScale(0.12f, -0.12f);
        shadow = new BitmapFont(Gdx.files.internal("data/fonts/shadow.fnt"));
        shadow.setScale(.25f, -.25f);
        sans = new BitmapFont(Gdx.files.internal("data/fonts/sans.fnt"));
        sans.setScale(.26f, -.26f);

        // The store is looked up by name, so every call that uses prefs reads and writes the same
        // saved data across runs.
        prefs = Gdx.app.getPreferences("CastaBird");
        // On first run each missing key gets a default value. highScore, escenari, player and ala
        // are only put here, with no flush of their own, so they reach storage with the next flush
        // call, such as the totalVots branch below on a fresh install.
        if (!prefs.contains("highScore")){
            prefs.putInteger("highScore", 0);
        }
        if(!prefs.contains("escenari")){
            prefs.putInteger("escenari",0);
        }
        if(!prefs.contains("player")){
            prefs.putInteger("player",0);
        }
        if(!prefs.contains("ala")) {
            prefs.putInteger("ala",0);
        }
        if(!prefs.contains("totalVots")){
            // A new profile starts with 500 votes rather than zero, and the flush writes this
            // value together with any defaults put above it.
            prefs.putInteger("totalVots",500);
            prefs.flush();
        }
        if(!prefs.contains("sound")){
            // Sound defaults to 1, which is read back through getSound as an int, not a boolean.
            prefs.putInteger("sound",1);
            prefs.flush();
        }
        // The three upgrade flags each start at 0 when missing, in the same pattern as the other
        // defaults.
        if(!prefs.contains("mejora1")){
            prefs.putInteger("mejora1",0);
            prefs.flush();
        }
        if(!prefs.contains("mejora2")){
            prefs.putInteger("mejora2",0);
            prefs.flush();
        }
        if(!prefs.contains("mejora3")){
            prefs.putInteger("mejora3",0);
            prefs.flush();
        }
        // first starts at 0 and is only ever set to 1 by setFirst, so it acts as a one-way flag.
        if(!prefs.contains("first")){
            prefs.putInteger("first", 0);
            prefs.flush();
        }
        // The only boolean key, defaulting to false. It is read with getBoolean, so it has to stay
        // a boolean and must not be written as an integer.
        if(!prefs.contains("adId")){
            prefs.putBoolean("adId",false);
            prefs.flush();
        }
    }

    /**
     * Each setter writes its key and flushes at once, so the change reaches storage right away at
     * the cost of a write per call.
     */
    public static void setAdId(boolean b){
        prefs.putBoolean("adId", b);
        prefs.flush();
    }
    public static boolean getAdId(){
        // Relies on load having stored a default. For a missing key libGDX getBoolean returns
        // false anyway.
        return prefs.getBoolean("adId");
    }

    /**
     * Takes no argument and always writes 1, and nothing in this class resets the key to 0.
     */
    public static void setFirst(){
        prefs.putInteger("first", 1);
        prefs.flush();
    }

    public static int getFirst(){
        return prefs.getInteger("first");
    }

    /**
     * Stores val as given, without comparing it to the current high score, so a caller that passes
     * a lower value overwrites the record.
     */
    public static void setHighScore(int val) {
        prefs.putInteger("highScore", val);
        prefs.flush();
    }

    public static int getHighScore() {
        return prefs.getInteger("highScore");
    }

    public static void setTotalVots(int vots) { //Metodo para guardar los vots totales que tenemos
        // No bounds check is done, so a negative count is stored as given.
        prefs.putInteger("totalVots", vots);
        prefs.flush();
    }

    public static int getTotalVots() {
        return prefs.getInteger("totalVots");
    }

    /**
     * Scenario, player and wing selections are stored as plain integer indexes with no range
     * check. Any value is saved as given and has to be checked by the code that reads it back.
     */
    public static void setEscenari(int i){
        prefs.putInteger("escenari", i);
        prefs.flush();
    }
    public static int getEscenari(){
        return prefs.getInteger("escenari");
    }
    public static void setPlayer(int i){
        prefs.putInteger("player",i);
        prefs.flush();
    }
    public static int getPlayer(){
        return prefs.getInteger("player");
    }
    public static void setAla(int i){
        prefs.putInteger("ala", i);
        prefs.flush();
    }
    public static int getAla() { return prefs.getInteger("ala"); }
    /**
     * Stores any integer. Code that reads getSound decides how non-zero values other than 1 are
     * treated.
     */
    public static void setSound(int i){
        prefs.putInteger("sound", i);
        prefs.flush();
    }
    public static int getSound(){ return prefs.getInteger("sound"); }
    /**
     * The three upgrade setters are identical apart from the key they write, and each flushes
     * right away.
     */
    public static void setMejora1(int i){
        prefs.putInteger("mejora1",i);
        prefs.flush();
    }
    public static int getMejora1(){
        return prefs.getInteger("mejora1");
    }
    public static void setMejora2(int i){
        prefs.putInteger("mejora2",i);
        prefs.flush();
    }
    public static int getMejora2(){
        return prefs.getInteger("mejora2");
    }
    public static void setMejora3(int i){
        prefs.putInteger("mejora3",i);
        prefs.flush();
    }
    public static int getMejora3(){
        return prefs.getInteger("mejora3");
    }

    /**
     * Gives direct access to the shared store. Writes made through it are not flushed unless the
     * caller calls flush.
     */
    public static Preferences getPrefs() {
        return prefs;
    }

    /**
     * Releases the objects created in both loadLogo and load, so it throws a NullPointerException
     * if either has not run. It must not be followed by drawing any region, animation or font from
     * this class.
     */
    public static void dispose() {
        // We must dispose of the texture and sound when we are finished.
        logoTex.dispose();
        texture.dispose();
        msgInicial.dispose();
        votos500.dispose();

        // Textures are released in groups. The order does not matter, because regions and
        // animations hold no native resources and are simply left pointing at released textures.
        ombra.dispose();
        pabloPlayer.dispose();
        errejonPlayer.dispose();
        monederoPlayer.dispose();
        superPlayer.dispose();

        ala1Up.dispose();
        ala1Mid.dispose();
        ala1Down.dispose();

        ala2Up.dispose();
        ala2Mid.dispose();
        ala2Down.dispose();

        ala3Up.dispose();
        ala3Mid.dispose();
        ala3Down.dispose();

        ala4Up.dispose();
        ala4Mid.dispose();
        ala4Down.dispose();

        auraUp.dispose();
        auraMid.dispose();
        auraDown.dispose();

        ala1Shop.dispose();
        ala2Shop.dispose();
        ala3Shop.dispose();
        ala4Shop.dispose();
        escShop.dispose();
        alasShop.dispose();
        persShop.dispose();

        facebook.dispose();
        twitter.dispose();

        mejoras.dispose();
        mejora1.dispose();
        mejora2.dispose();
        mejora3.dispose();
        boxMej.dispose();
        encMej.dispose();
        votMej.dispose();
        mejActiva.dispose();
        mejInactiva.dispose();
        mej1msg.dispose();
        mej2msg.dispose();
        mej3msg.dispose();
        error1.dispose();
        error2.dispose();
        error3.dispose();
        error4.dispose();
        error5.dispose();

        // The game textures loaded together near the end of load are released here.
        psoe.dispose();
        pp.dispose();
        mans.dispose();
        fists.dispose();
        venezuela.dispose();
        star.dispose();
        balls.dispose();
        namekPlanet.dispose();
        voto.dispose();
        castabird.dispose();

        ppbar.dispose();
        psoebar.dispose();

        boxPlay.dispose();
        boxRate.dispose();
        boxRet2.dispose();
        score.dispose();
        circW.dispose();
        circL.dispose();

        // The six mission textures are released one by one, matching the six regions built from
        // them in load.
        mis1.dispose();
        mis2.dispose();
        mis3.dispose();
        mis4.dispose();
        mis5.dispose();
        mis6.dispose();

        boxOpcions.dispose();
        checkON.dispose();
        checkOFF.dispose();

        totalVotos.dispose();

        boxShop.dispose();

        adquirirOn.dispose();
        adquirirOff.dispose();
        equipar.dispose();
        equipado.dispose();
        esc1Shop.dispose();
        esc2Shop.dispose();
        esc3Shop.dispose();
        esc4Shop.dispose();

        pabloShop.dispose();
        errejonShop.dispose();
        monederoShop.dispose();
        superShop.dispose();

        shopUI.dispose();
        boxOptions.dispose();
        crossRet.dispose();
        flecha_esq.dispose();
        flecha_dr.dispose();

        pause.dispose();
        boxShare.dispose();

        // Sounds are released after all textures, and any further play call on them is invalid.
        dead.dispose();
        flap.dispose();
        coin.dispose();
        fall.dispose();

        // All five font instances are released, including the three copies of text.fnt, because
        // each holds its own glyph textures.
        font.dispose();
        shadow.dispose();
        whiteFont.dispose();
        voteFont.dispose();
        sans.dispose();
    }

}
