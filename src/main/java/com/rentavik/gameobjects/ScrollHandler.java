/*
 * Scrolls the ground and the pipes as one chain: each strip or pipe that leaves on the left is
 * moved behind the one that is now last, so the spacing stays fixed. collides also awards votes
 * through GameWorld.addScore as pipes are passed. onRestart reads the stored upgrades for speed
 * and votes per pipe, so its effect depends on the prefs at that moment.
 */
package com.rentavik.gameobjects;

import com.rentavik.cbhelpers.AssetLoader;
import com.rentavik.gameworld.GameWorld;

/**
 * Two grass strips and three pipes. The upgrades are read from prefs on every restart: 1 widens
 * the gap (Pipe), 2 slows the scrolling and 3 doubles the votes of each pipe.
 */
public class ScrollHandler {

    private Grass frontGrass, backGrass;
    private Pipe pipe1, pipe2, pipe3;

    private static final int SCROLL_SPEED = -59;
    // Velocidad con la mejora 2
    private static final int SLOW_SPEED = -45;
    /**
     * Space between one pipe's tail and the next pipe's x; with width 22 the pipes start at 210,
     * 281 and 352.
     */
    private static final int PIPE_GAP = 49;

    private GameWorld gameWorld;
    // Votos por tubo
    private int sc;

    public ScrollHandler(GameWorld gameWorld, float yPos) {
        this.gameWorld = gameWorld;
        frontGrass = new Grass(0, yPos, 143, 11, SCROLL_SPEED);
        backGrass = new Grass(frontGrass.getTailX(), yPos, 143, 11, SCROLL_SPEED);

        pipe1 = new Pipe(210, 0, 22, 60, SCROLL_SPEED, yPos);
        pipe2 = new Pipe(pipe1.getTailX() + PIPE_GAP, 0, 22, 70, SCROLL_SPEED, yPos);
        pipe3 = new Pipe(pipe2.getTailX() + PIPE_GAP, 0, 22, 60, SCROLL_SPEED, yPos);
        // Called here so the starting speed and the votes per pipe already follow the stored
        // upgrades.
        onRestart();
    }

    public void updateReady(float delta) {
        frontGrass.update(delta);
        backGrass.update(delta);

        // Una franja sigue a la otra sin hueco
        if (frontGrass.isScrolledLeft()) {
            // The else-if handles at most one strip per frame, which is enough because the strips
            // lie 143 apart.
            frontGrass.reset(backGrass.getTailX());
        } else if (backGrass.isScrolledLeft()) {
            backGrass.reset(frontGrass.getTailX());
        }
    }

    public void update(float delta) {
        updateReady(delta);
        pipe1.update(delta);
        pipe2.update(delta);
        pipe3.update(delta);

        // Un tubo que sale vuelve detrás del último
        if (pipe1.isScrolledLeft()) {
            // Each pipe goes behind the one before it in the cycle (1 after 3, 2 after 1, 3 after
            // 2), and the reset also gives it a new height.
            pipe1.reset(pipe3.getTailX() + PIPE_GAP);
        } else if (pipe2.isScrolledLeft()) {
            pipe2.reset(pipe1.getTailX() + PIPE_GAP);
        } else if (pipe3.isScrolledLeft()) {
            pipe3.reset(pipe2.getTailX() + PIPE_GAP);
        }
    }

    public void stop() {
        frontGrass.stop();
        backGrass.stop();
        pipe1.stop();
        pipe2.stop();
        pipe3.stop();
    }

    /**
     * Collects the vote of each pipe the bird has passed, then says whether it touches one.
     */
    public boolean collides(Bird bird) {
        collect(pipe1, bird);
        collect(pipe2, bird);
        collect(pipe3, bird);
        // All three pipes are collected before any collision test, so a pass in the same frame as
        // a hit still scores.
        return (pipe1.collides(bird) || pipe2.collides(bird) || pipe3
                .collides(bird));
    }

    private void collect(Pipe pipe, Bird bird) {
        // Scores once the pipe's middle is left of the bird's right side; for a 22-wide pipe that
        // is x + 11.
        if (!pipe.isScored()
                && pipe.getX() + (pipe.getWidth() / 2) < bird.getX() + bird.getWidth()) {
            gameWorld.addScore(sc);
            pipe.setScored(true);
            if (AssetLoader.getSound() == 1)
                AssetLoader.coin.play();
        }
    }

    public void onRestart() {
        float speed = getSpeed();
        frontGrass.onRestart(0, speed);
        backGrass.onRestart(frontGrass.getTailX(), speed);
        onRestartPipes();
        // Read only here, so a change to upgrade 3 takes effect at the next onRestart unless setSc
        // is called.
        sc = AssetLoader.getMejora3() > 0 ? 2 : 1;
    }

    /**
     * Lays the pipes again from their start, with the upgrades stored now.
     */
    public void onRestartPipes() {
        float speed = getSpeed();
        // The grass speed is set without moving the strips, unlike onRestart, so the ground keeps
        // its place while the pipes go back to 210.
        frontGrass.velocity.x = speed;
        backGrass.velocity.x = speed;
        pipe1.onRestart(210, speed);
        pipe2.onRestart(pipe1.getTailX() + PIPE_GAP, speed);
        pipe3.onRestart(pipe2.getTailX() + PIPE_GAP, speed);
    }

    private float getSpeed() {
        // Negative speeds move things left; -45 instead of -59 is about 24 percent slower.
        return AssetLoader.getMejora2() > 0 ? SLOW_SPEED : SCROLL_SPEED;
    }

    public void setSc(int sc) {
        this.sc = sc;
    }

    public Grass getFrontGrass() {
        return frontGrass;
    }

    public Grass getBackGrass() {
        return backGrass;
    }

    public Pipe getPipe1() {
        return pipe1;
    }

    public Pipe getPipe2() {
        return pipe2;
    }

    public Pipe getPipe3() {
        return pipe3;
    }
}
