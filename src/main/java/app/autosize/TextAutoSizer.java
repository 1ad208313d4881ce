package app.autosize;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * TextAutoSizer adjusts the size of the text (in pixels) of a TextView so that it fits the
 * TextView's width within its line limit.
 */
public class TextAutoSizer {

    /**
     * paint is scratch state: autoSize() copies the view's paint into it and tries sizes on the
     * copy, so the view's own paint is never resized during the search.
     */
    public TextView textView;
    public TextPaint paint;

    /**
     * The text size the TextView had when this TextAutoSizer was created.
     */

    public float textSize;
    /**
     * The minimum text size. The text is never made smaller than this, even if it then exceeds
     * the bounds of the view.
     */

    public float minTextSize;

    /**
     * The maximum text size. The size search starts from this value.
     */
    public float maxTextSize;

    /**
     * The number of lines. If not positive or unlimited, the text size is not adjusted.
     */
    public int maxLines;

    /**
     * The precision. When the upper and lower bounds of the text size search get within
     * precision of each other, the search stops and the lower bound is used as the text size.
     */

    public float precision;


    /**
     * May stay null, in which case size changes are not reported.
     */
    public ArrayList<TextSizeListener> listeners;
    public boolean sizeEnabled;

    /**
     * The constructor does not attach these; add them to the view to resize on every edit and
     * layout change.
     */
    public TextWatcher textWatcher = new TextChangeWatcher();
    public View.OnLayoutChangeListener layoutListener = new LayoutChangeListener();


    /**
     * A listener that is told when this TextAutoSizer has changed the size of the text.
     */
    public interface TextSizeListener {
        /**
         * Called when autoSize() has changed the text size of the view.
         *
         * @param newSize - The text size of the view after it changed.
         * @param oldSize - The text size of the view before it changed.
         */
        void onSizeChanged(float newSize, float oldSize);
    }

    /**
     * OnLayoutChangeListener that watches for layout changes in the TextView through OnLayoutChange
     * calls.
     */
    private class LayoutChangeListener implements View.OnLayoutChangeListener {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // This also runs after layouts caused by this class's own setTextSize call.
            autoSize();

        }
    }

    /**
     * TextWatcher that watches for changes to text in the TextView through onTextChanged calls.
     */
    private class TextChangeWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Resizes on every edit, so each keystroke triggers a new search.
            autoSize();
        }
    }

    /**
     * The constructor for the TextAutoSizer.
     *
     * @param textView - The TextView for this TextAutoSizer to work on.
     */
    public TextAutoSizer(TextView textView) {
        final Context context = textView.getContext();

        final Resources r = context.getResources();

        final DisplayMetrics dm = r.getDisplayMetrics();
        // scaledDensity includes the user's font scale, so the minimum size follows accessibility
        // settings.
        final float scaledDensity = dm.scaledDensity;

        this.textView = textView;
        this.paint = new TextPaint();

        final float newTextSize = textView.getTextSize();
        if (this.textSize != newTextSize) {
            this.textSize = newTextSize;
        }


        // A single-line view has one line; otherwise use the view's maximum number of lines
        // where the platform provides it.


        final TransformationMethod transform = textView.getTransformationMethod();
        // A single-line view is always fitted to one line, whatever its max-lines setting.
        if (transform != null && transform instanceof SingleLineTransformationMethod) {
            this.maxLines = 1;
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // getMaxLines() exists only from JELLY_BEAN on.
            this.maxLines = textView.getMaxLines();
        } else {
            // -1 makes autoSize() return without resizing.
            this.maxLines = -1;
        }

        // With scaledDensity 2.0 this is 16 px.
        this.minTextSize = 8.0f * scaledDensity;
        // The search never goes above the size the view had at construction, so text can shrink
        // and grow back but never exceeds it.
        this.maxTextSize = this.textSize;
        // In pixels; the search stops once its bounds are less than half a pixel apart.
        this.precision = 0.5f;
    }

    /**
     * This function attempts to automatically resize the text of the TextView.
     * The text size will not be smaller than TextAutoSizer's currently set minTextSize.
     */
    public final void autoSize() {

        final float oldTextSize = textView.getTextSize();

        final TextView textView = this.textView;
        final TextPaint paint = this.paint;
        final float minTextSize = this.minTextSize;
        float maxTextSize = this.maxTextSize;
        final int maxLines = this.maxLines;
        final float precision = this.precision;

        if (maxLines <= 0 ||
                maxLines == Integer.MAX_VALUE) {
            // Don't auto-size since there's no limit on lines.
            return;
        }

        // Before the first layout the width is 0, so nothing is done until a later call.
        int targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (targetWidth <= 0) {
            return;
        }

        CharSequence text = textView.getText();

        // Transform the text if needed.
        final TransformationMethod transform = textView.getTransformationMethod();
        if (transform != null) {
            // Measure the transformed text so the fit matches what is actually drawn.
            text = transform.getTransformation(text, textView);
        }

        // Display metrics for the size conversion.
        final Context context = textView.getContext();
        final Resources r = context == null ? Resources.getSystem() : context.getResources();
        final DisplayMetrics dm = r.getDisplayMetrics();

        // Copy typeface and other paint settings so measurements match the view.
        paint.set(textView.getPaint());
        paint.setTextSize(maxTextSize);

        // One line is measured directly; more lines need a StaticLayout to count wraps.
        if ((maxLines == 1 && paint.measureText(text, 0, text.length()) > targetWidth)) {
            maxTextSize = findTextSize(text, paint, targetWidth, maxLines, 0, maxTextSize,
                    precision, dm);
        } else {
            // COMPLEX_UNIT_PX returns the value unchanged, so sizes stay in pixels throughout.
            final float size = TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_PX, maxTextSize, dm);
            paint.setTextSize(size);

            final StaticLayout layout = new StaticLayout(text, paint, targetWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

            if (layout.getLineCount() > maxLines) {
                maxTextSize = findTextSize(text, paint, targetWidth, maxLines, 0, maxTextSize,
                        precision, dm);
            }
        }
        // If the text already fits, maxTextSize still holds the field value, so a previously
        // shrunk size is restored. The result is clamped to minTextSize even if it then overflows.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (maxTextSize < minTextSize ? minTextSize : maxTextSize));


        // Notify the listeners if the text size has changed due to the auto-sizing.
        final float newTextSize = this.textView.getTextSize();
        // Listeners are told only on a real change.
        if (newTextSize != oldTextSize && this.listeners != null) {
            for (TextSizeListener listener : this.listeners) {
                listener.onSizeChanged(newTextSize, oldTextSize);
            }
        }
    }


    /**
     * This works using a binary search to find the best text size for the view to display all the text.
     * It is called by autoSize().
     *
     * @param text      - The text to fit.
     * @param paint     - The paint of the TextView.
     * @param maxWidth  - The width to fit the text into.
     * @param maxLines  - The maximum # of lines.
     * @param minSize   - The minimum text size to fit.
     * @param maxSize   - The maximum text size to fit.
     * @param precision - The precision used to end the search: once maxSize and minSize are
     *                  less than this apart, minSize is returned.
     * @param dm        - The DisplayMetrics object used for the size conversion.
     * @return The text size in pixels that will best fit inside the view.
     */
    public static float findTextSize(final CharSequence text, final TextPaint paint, final float maxWidth,
                                     final int maxLines, final float minSize, final float maxSize,
                                     final float precision, final DisplayMetrics dm) {
        // Each call halves the range [minSize, maxSize]. With maxSize 48 and precision 0.5, about
        // seven halvings (48 → 0.375) end the search.
        final float size = (minSize + maxSize) / 2;
        final float sizeWithUnits = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, dm);
        paint.setTextSize(sizeWithUnits);

        StaticLayout layout = null;
        int lineCount = 1;

        // For one line no layout is built; lineCount stays 1 and the width test below decides.
        if (maxLines != 1) {
            layout = new StaticLayout(text, paint, (int) maxWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

            lineCount = layout.getLineCount();
        }

        if (lineCount > maxLines) {
            // Too high of a size.

            if (maxSize - minSize < precision) {
                // Ended pretty close to a feasible size! Just use the min.
                return minSize;
            } else {
                // Too many lines: keep the lower half.
                return findTextSize(text, paint, maxWidth, maxLines, minSize, size, precision, dm);
            }
        } else if (lineCount >= maxLines) {
            // Highest feasible size!
            float lineWidth = 0f;
            if (maxLines == 1) {
                lineWidth = paint.measureText(text, 0, text.length());
            } else {
                for (int i = 0; i < lineCount; ++i) {
                    if (layout.getLineWidth(i) > lineWidth) {
                        lineWidth = layout.getLineWidth(i);
                    }
                }
            }

            // When the bounds are within precision, the lower bound is returned.
            if (maxSize - minSize < precision) {
                // Ended pretty close to a feasible size! Just use the min.
                return minSize;
            } else if (lineWidth > maxWidth) {
                return findTextSize(text, paint, maxWidth, maxLines, minSize, size, precision, dm);
            } else if (lineWidth < maxWidth) {
                // Fewer lines than allowed: keep the upper half.
                return findTextSize(text, paint, maxWidth, maxLines, size, maxSize, precision, dm);
            } else {
                // Found the ideal size!
                return size;
            }

        } else {
            // Too low of a size.
            if (maxSize - minSize < precision) {
                // Ended pretty close to a feasible size! Just use the min.
                return minSize;
            }
            return findTextSize(text, paint, maxWidth, maxLines, size, maxSize, precision, dm);
        }
    }

}
