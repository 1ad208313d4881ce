package app.quiz;

import android.view.View;

import tj.bgidega.islamicquiz.Game;

public class AudienceHelpListener implements View.OnClickListener {
    public final Game game;

    public AudienceHelpListener(Game game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        game.optionButton1.setAlpha(0.6f);
        // Dims and disables the button and clears audienceHelpAvailable before showing the dialog.
        game.optionButton1.setEnabled(false);
        game.audienceHelpAvailable = false;
        game.showAudienceDialog();
    }
}
