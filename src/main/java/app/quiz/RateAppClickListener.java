/*
 * Forwards a click to MainActivity.openStorePage, so the logic for opening the store stays in the
 * activity.
 */
package app.quiz;

import android.view.View;

import tj.bgidega.islamicquiz.MainActivity;

public class RateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openStorePage();
    }
}
