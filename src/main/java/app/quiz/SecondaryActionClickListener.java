package app.quiz;

import android.view.View;

import tj.bgidega.islamicquiz.MainActivity;

public class SecondaryActionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SecondaryActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the activity, which owns the sharing logic.
        activity.shareApp();
    }
}
