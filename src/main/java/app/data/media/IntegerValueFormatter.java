package app.data.media;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * Formatter class to display Integer values, as scale in chart axis should be a whole number.
 */
public class IntegerValueFormatter extends ValueFormatter {

  @Override public String getFormattedValue(float value) {
    // Zero and negatives show blank; fractions are truncated, so 2.9 shows "2".
    return value > 0 ? String.format(Locale.getDefault(), "%d", (int) value) : "";
  }
}
