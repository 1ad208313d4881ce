/*
 * Reports RESULT_OK with an empty intent to whatever started the game, then finishes it, so the
 * caller's result callback sees a normal exit.
 */
package app.quiz;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import tj.bgidega.islamicquiz.Game;

public class ExitResultListener implements View.OnClickListener {
    public final Game game;
    public ExitResultListener(Game game) { this.game = game; }
    @Override public void onClick(View v) {
        Intent result = new Intent();
        game.setResult(Activity.RESULT_OK, result);
        game.finish();
    }
}
