/*
 * Starts the Game activity for a result with request code 1, so MainActivity gets Game's result
 * back in onActivityResult with that code.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import tj.bgidega.islamicquiz.Game;
import tj.bgidega.islamicquiz.MainActivity;

public class StartGameClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StartGameClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Game.class);
        activity.startActivityForResult(intent, 1);
    }
}
