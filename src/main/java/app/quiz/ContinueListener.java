/*
 * Click handler for a dialog's continue button: it dismisses the dialog it was given, then has the
 * game load its next question.
 */
package app.quiz;

import android.app.Dialog;
import android.view.View;

import tj.bgidega.islamicquiz.Game;

public class ContinueListener implements View.OnClickListener {
    public final Game game;
    public final Dialog dialog;
    public ContinueListener(Game game, Dialog dialog) { this.game = game; this.dialog = dialog; }
    @Override public void onClick(View v) {
        // Closes the dialog before the next question loads.
        dialog.dismiss();
        game.loadNextQuestion();
    }
}
