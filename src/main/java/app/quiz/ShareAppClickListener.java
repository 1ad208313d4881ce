/*
 * Forwards a click to MainActivity.shareApp, which does the actual sharing.
 */
package app.quiz;

import android.view.View;

import tj.bgidega.islamicquiz.MainActivity;

public class ShareAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareApp();
    }
}
