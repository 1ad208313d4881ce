/*
 * Closes the settings dialog and saves the game type held in the shared one-element array under
 * the game_type preference key.
 */
package app.quiz;

import android.app.Dialog;
import android.view.View;

public class SaveGameTypeListener implements View.OnClickListener {
    public final SettingsDialogListener settingsDialogListener;
    public final Dialog dialog;
    public final int[] gameType;

    public SaveGameTypeListener(SettingsDialogListener settingsDialogListener, Dialog dialog, int[] gameType) {

        this.settingsDialogListener = settingsDialogListener;
        this.dialog = dialog;
        this.gameType = gameType;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // apply() updates the preferences in memory at once and writes them to disk in the
        // background.
        settingsDialogListener.activity.scoresPreferences.edit().putInt("game_type", gameType[0]).apply();
    }
}
