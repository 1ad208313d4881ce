/*
 * Opens the PreviousGames screen from MainActivity on click, using a plain startActivity call, so
 * no result comes back to MainActivity.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import tj.bgidega.islamicquiz.MainActivity;
import tj.bgidega.islamicquiz.PreviousGames;

public class OpenHistoryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenHistoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent previousIntent = new Intent(activity, PreviousGames.class);
        activity.startActivity(previousIntent);
    }
}
