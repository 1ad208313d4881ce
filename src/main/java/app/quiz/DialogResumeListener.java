/*
 * Closes a dialog and re-enables help buttons two to four only where that help is still available;
 * optionButton5 always comes back, while optionButton1 keeps its current state.
 */
package app.quiz;

import android.app.Dialog;
import android.view.View;

import tj.bgidega.islamicquiz.Game;

public class DialogResumeListener implements View.OnClickListener {
    public final Game game;
    public final Dialog dialog;
    public DialogResumeListener(Game game, Dialog dialog) {
        this.game = game; this.dialog = dialog;
    }
    @Override public void onClick(View v) {
        dialog.dismiss();
        if (game.fiftyHelpAvailable) game.optionButton2.setEnabled(true);
        if (game.secondChanceHelpAvailable) game.optionButton3.setEnabled(true);
        if (game.friendHelpAvailable) game.optionButton4.setEnabled(true);
        game.optionButton5.setEnabled(true);
    }
}
