package app.data.media;

import com.welritix.apps.android.football.R;

/** Resources that aren't tied to a resource class. */
public class ResourceIds {

  /**
   * The other apps the info screens offer: their names, packages and icons, index by index.
   */
  public static final int[] STYLE_PRIMARY = new int[] { R.string.other_app_name };
  public static final int[] STYLE_SECONDARY = new int[] { R.string.bet_data_package };
  public static final int[] ICON_RESOURCE = new int[] { R.drawable.splash_board_logo_transparent };
}
