/*
 * Passes a tap on the third answer option to the game as answer 3 for the game to judge.
 */
package app.quiz;

import android.view.View;

import tj.bgidega.islamicquiz.Game;

public class Option3ClickListener implements View.OnClickListener {
    public final Game game;

    public Option3ClickListener(Game game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        game.onAnswerSelected(3);
    }
}
