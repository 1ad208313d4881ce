/*
 * Builds each row of the previous-games list from two parallel arrays: the scores handed to
 * ArrayAdapter and the dates kept here, matched by position.
 */
package app.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import tj.bgidega.islamicquiz.R;

public class ScoreListAdapter extends ArrayAdapter<String> {

    /**
     * Needs an entry for every score, since getView indexes it with the same position.
     */
    public String[] dates;
    public ScoreListAdapter(Context context, String[] scores, String[] dates) {
        super(context, R.layout.list_item, scores);
        this.dates = dates;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View readerView = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);

        TextView scoreView = readerView.findViewById(R.id.score);


        TextView dateView = readerView.findViewById(R.id.date);
        TextView numberView = readerView.findViewById(R.id.number);
        // Rows are numbered down from the array length: with 5 dates, position 0 shows 5 and
        // position 4 shows 1.
        numberView.setText(String.valueOf(dates.length - position));
        scoreView.setText(getItem(position));
        dateView.setText(dates[position]);

        // Only the last row shows the iflastpos view.
        if (position == dates.length - 1) {
            TextView lastpos = readerView.findViewById(R.id.iflastpos);
            lastpos.setVisibility(View.VISIBLE);
        }

        return readerView;
    }

}
