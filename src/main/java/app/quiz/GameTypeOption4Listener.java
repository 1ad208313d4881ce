/*
 * Handles a tap on the fifth game-type button by storing 4 in the shared selection array and
 * giving only the button in its fifth slot the selected look. SettingsDialogListener reorders the
 * first four slots it passes here, but all four are styled the same unselected way, so that order
 * has no effect.
 */
package app.quiz;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import tj.bgidega.islamicquiz.R;

public class GameTypeOption4Listener implements View.OnClickListener {
    /**
     * Only index 0 is used; SaveGameTypeListener saves it when OK is pressed.
     */
    public final int[] selection;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final Button fifthButton;

    public GameTypeOption4Listener(SettingsDialogListener settingsDialogListener, int[] selection, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, Button fifthButton) {
        this.selection = selection;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }

    @Override
    public void onClick(View v) {
        selection[0] = 4;
        firstButton.setBackgroundResource(R.drawable.button_not_selected);
        firstButton.setTextColor(Color.parseColor("#8FFFFFFF"));

        secondButton.setBackgroundResource(R.drawable.button_not_selected);
        secondButton.setTextColor(Color.parseColor("#8FFFFFFF"));

        thirdButton.setBackgroundResource(R.drawable.button_not_selected);
        thirdButton.setTextColor(Color.parseColor("#8FFFFFFF"));

        fourthButton.setBackgroundResource(R.drawable.button_not_selected);
        fourthButton.setTextColor(Color.parseColor("#8FFFFFFF"));

        // The fifth slot always receives the dialog's fifth button.
        fifthButton.setBackgroundResource(R.drawable.button_selected);
        fifthButton.setTextColor(Color.parseColor("#ffffff"));
    }
}
