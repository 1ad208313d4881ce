/*
 * Handles a tap on the fourth game-type button by storing 3 in the shared selection array and
 * giving only the button in its fourth slot the selected look. SettingsDialogListener passes its
 * fourth button in that slot and swaps only the second and third slots, which both get the
 * unselected look here anyway.
 */
package app.quiz;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import tj.bgidega.islamicquiz.R;

public class GameTypeOption3Listener implements View.OnClickListener {
    /**
     * Shared with the other option listeners; SaveGameTypeListener saves index 0 when OK is
     * pressed.
     */
    public final int[] selection;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final Button fifthButton;

    public GameTypeOption3Listener(SettingsDialogListener settingsDialogListener, int[] selection, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, Button fifthButton) {
        this.selection = selection;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }

    @Override
    public void onClick(View v) {
        selection[0] = 3;
        firstButton.setBackgroundResource(R.drawable.button_not_selected);
        firstButton.setTextColor(Color.parseColor("#8FFFFFFF"));

        secondButton.setBackgroundResource(R.drawable.button_not_selected);
        secondButton.setTextColor(Color.parseColor("#8FFFFFFF"));

        thirdButton.setBackgroundResource(R.drawable.button_not_selected);
        thirdButton.setTextColor(Color.parseColor("#8FFFFFFF"));

        // The fourth slot holds the dialog's fourth button, so the tapped button is the one lit.
        fourthButton.setBackgroundResource(R.drawable.button_selected);
        fourthButton.setTextColor(Color.parseColor("#ffffff"));

        fifthButton.setBackgroundResource(R.drawable.button_not_selected);
        fifthButton.setTextColor(Color.parseColor("#8FFFFFFF"));
    }
}
