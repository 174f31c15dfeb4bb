package app.data.media;

import android.content.Context;

import java.util.HashMap;

/**
 * Implementation of {@link Marker} whose event logging does nothing.
 */
public class NoOpAnalytics implements Marker{
  /**
   * Accepts every argument and ignores it.
   */
  public void logEvent(Context context, String s, String s1, String s2, String s3, String s4,
      HashMap<String, String> hashMap) {
  }
}
