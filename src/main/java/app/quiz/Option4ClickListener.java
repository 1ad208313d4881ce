/*
 * Passes a tap on the fourth answer option to the game as answer 4 for the game to judge.
 */
package app.quiz;

import android.view.View;

import tj.bgidega.islamicquiz.Game;

public class Option4ClickListener implements View.OnClickListener {
    public final Game game;

    public Option4ClickListener(Game game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        game.onAnswerSelected(4);
    }
}
