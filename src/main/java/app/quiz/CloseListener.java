/*
 * Click handler that finishes the game activity as soon as its view is tapped.
 */
package app.quiz;

import android.view.View;

import tj.bgidega.islamicquiz.Game;

public class CloseListener implements View.OnClickListener {
    public final Game game;
    public CloseListener(Game game) { this.game = game; }
    @Override public void onClick(View v) { game.finish(); }
}
