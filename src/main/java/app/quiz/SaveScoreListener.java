/*
 * Records a finished game's prize as a new numbered score entry and closes the game.
 */
package app.quiz;

import android.view.View;

import tj.bgidega.islamicquiz.Game;

public class SaveScoreListener implements View.OnClickListener {
    public final Game game;
    public SaveScoreListener(Game game) { this.game = game; }
    @Override public void onClick(View v) {
        int play = game.scoresPrefs.getInt("play_count", 0);
        play++;
        game.scoresPrefs.edit().putInt("play_count", play).apply();
        // Re-reading returns the incremented count, so the third save writes keys "3" and
        // "3_date"; questionIndex 1 stores prizeLadder[0].
        int placeIndex = game.scoresPrefs.getInt("play_count", 0);
        game.scoresPrefs.edit().putInt(placeIndex + "", game.prizeLadder[game.questionIndex - 1]).apply();
        game.scoresPrefs.edit().putString(placeIndex + "_date", game.formatDateTime()).apply();
        game.finish();
    }
}
