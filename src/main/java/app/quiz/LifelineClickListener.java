package app.quiz;

import android.view.View;

import tj.bgidega.islamicquiz.Game;

public class LifelineClickListener implements View.OnClickListener {
    public final Game game;

    public LifelineClickListener(Game game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        game.optionButton2.setAlpha(0.6f);
        // Dims and disables the button and clears audienceHelpAvailable before hiding wrong
        // answers.
        game.optionButton2.setEnabled(false);
        game.audienceHelpAvailable = false;
        game.hideWrongAnswers();
    }
}
