/*
 * Passes a tap on the second answer option to the game as answer 2 for the game to judge.
 */
package app.quiz;

import android.view.View;

import tj.bgidega.islamicquiz.Game;

public class Option2ClickListener implements View.OnClickListener {
    public final Game game;

    public Option2ClickListener(Game game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        game.onAnswerSelected(2);
    }
}
