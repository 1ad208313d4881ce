package app.quiz;

import android.view.View;

import tj.bgidega.islamicquiz.Game;

public class FiftyFiftyHelpListener implements View.OnClickListener {
    public final Game game;

    public FiftyFiftyHelpListener(Game game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        game.optionButton2.setAlpha(0.6f);
        // Dims and disables the button and clears fiftyHelpAvailable before hiding wrong
        // answers.
        game.optionButton2.setEnabled(false);
        game.fiftyHelpAvailable = false;
        game.hideWrongAnswers();
    }
}
