/*
 * With ticking set, schedules the tick runnable 2400 ms ahead and clears the flag, so a later run
 * takes the music branch instead.
 */
package app.quiz;

import tj.bgidega.islamicquiz.Game;

public class DelayedStartRunnable implements Runnable {
    public final Game game;
    public DelayedStartRunnable(Game game) { this.game = game; }
    @Override public void run() {
        if (game.ticking) {
            Game.getUiHandler(game).postDelayed(Game.getTickRunnable(game), 2400);
            game.ticking = false;
        } else if (Game.getBackgroundMusic(game) != null) {
            // Music plays only in gameState 1, but sound is marked as playing either way.
            if (game.gameState == 1) Game.getBackgroundMusic(game).start();
            Game.setSoundPlaying(game, true);
        }
    }
}
