/*
 * Tests TextAutoSizer under native graphics, so text is measured as on a device. One test drives
 * it through its text watcher on a laid-out TextView, and the other calls its static size search
 * directly.
 */
package app.autosize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextAutoSizerTest {
    @Test
    public void shrinksALongQuestionToItsLineLimit() {
        TextView question = new TextView(RuntimeEnvironment.getApplication());
        // The text starts at 80 px, so a smaller size afterwards shows the sizer shrank it.
        question.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);
        question.setMaxLines(2);
        question.setLayoutParams(new ViewGroup.LayoutParams(600, 1000));
        // Measuring and laying out at 600 by 1000 px gives the view its width before any text is
        // set.
        question.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        question.layout(0, 0, 600, 1000);
        TextAutoSizer sizer = new TextAutoSizer(question);
        // With the watcher attached, the setText below triggers the resize.
        question.addTextChangedListener(sizer.textWatcher);

        question.setText("Ба фармони кадом халифа Қуръон бори аввал дар як китоб ҷамъ оварда шуд?");
        float size = question.getTextSize();
        assertTrue(size < 80);
        assertTrue(size >= sizer.minTextSize);
        // The view is measured again so getLayout reflects the new size before its lines are
        // counted.
        question.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        assertTrue(question.getLayout().getLineCount() <= 2);
    }

    @Test
    public void aTextThatFitsAtEverySizeEndsTheSearchAtTheLargest() {
        TextView question = new TextView(RuntimeEnvironment.getApplication());
        // The search gets a copy of the view's paint, so it cannot change the view's own text
        // size.
        float size = TextAutoSizer.findTextSize("Қуръон", new TextPaint(question.getPaint()), 600, 3, 0, 48,
                0.5f, question.getResources().getDisplayMetrics());
        assertEquals(48, size, 0.5f);
    }
}
