package app.data.media;

import com.welritix.apps.android.football.R;

/** Resources that aren't tied to a resource class. */
public class ResourceIds {

  /**
   * Single-element arrays, in the form used when obtaining styled attributes.
   */
  public static final int[] STYLE_PRIMARY = new int[] { R.style.AppThemePrimary };
  public static final int[] STYLE_SECONDARY = new int[] { R.style.AppThemeSecondary };
  public static final int[] ICON_RESOURCE = new int[] { R.drawable.splash_board_logo_transparent };
}
