package app.quiz;

import android.view.View;
import android.widget.Toast;

import tj.bgidega.islamicquiz.Game;

public class SecondChanceHelpListener implements View.OnClickListener {
    public final Game game;
    public SecondChanceHelpListener(Game game) { this.game = game; }
    @Override public void onClick(View v) {
        // Clearing secondChanceHelpAvailable keeps later code from re-enabling optionButton3.
        // secondChance stays set until FourthAnswerTimer clears it.
        game.optionButton3.setAlpha(0.6f);
        game.optionButton3.setEnabled(false);
        game.secondChanceHelpAvailable = false;
        game.secondChance = true;
        Toast.makeText(game, "Шумо ҳақ доред, ки 1 хатогӣ кунед.", Toast.LENGTH_SHORT).show();
    }
}
