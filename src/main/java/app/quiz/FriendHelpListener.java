/*
 * Click handler for the friend lifeline: it dims optionButton4 to 0.6 alpha and disables it, marks
 * that help used on the game, then has Game show the phone-call dialog.
 */
package app.quiz;

import android.view.View;

import tj.bgidega.islamicquiz.Game;

public class FriendHelpListener implements View.OnClickListener {
    public final Game game;
    public FriendHelpListener(Game game) { this.game = game; }
    @Override public void onClick(View v) {
        game.optionButton4.setAlpha(0.6f);
        game.optionButton4.setEnabled(false);
        // Clearing friendHelpAvailable keeps DialogResumeListener and FourthAnswerTimer from
        // re-enabling optionButton4.
        game.friendHelpAvailable = false;
        Game.showPhoneCallDialog(game);
    }
}
