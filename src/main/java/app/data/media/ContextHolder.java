/*
 * Wraps one Context, supplied at construction, in a public mutable field.
 */
package app.data.media;

import android.content.Context;

/**
 * Holds a Context.
 */
public class ContextHolder {

  public Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }
}
