package app.quiz;

import android.view.View;
import android.widget.Toast;

import tj.bgidega.islamicquiz.Game;

public class HelpButtonListener implements View.OnClickListener {
    public final Game game;
    public HelpButtonListener(Game game) { this.game = game; }
    @Override public void onClick(View v) {
        // Clearing fiftyHelpAvailable keeps later code from re-enabling optionButton3.
        // secondChance stays set until ResultRevealTimer clears it.
        game.optionButton3.setAlpha(0.6f);
        game.optionButton3.setEnabled(false);
        game.fiftyHelpAvailable = false;
        game.secondChance = true;
        Toast.makeText(game, "Шумо ҳақ доред, ки 1 хатогӣ кунед.", Toast.LENGTH_SHORT).show();
    }
}
