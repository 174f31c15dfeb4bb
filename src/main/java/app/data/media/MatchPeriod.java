/*
 * Declares five match period constants, in ordinal order from Halftime to Live.
 */
package app.data.media;

public enum MatchPeriod {
  Halftime, Fulltime, Extratime, Penalties, Live
}
