/*
 * Loads images into ImageViews with Glide. The country, info and league helpers add the given name
 * to a fixed image path and hand off to loadImage. Each load first requires both the Context and
 * the ImageView to be non-null and otherwise skips. Remote loads turn off Glide's default
 * animation and use a 300 ms cross-fade, and clearImage cancels a view's pending request.
 */
package app.data.media;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ImageLoader {

  public static final String TAG = Logger.getTag(ImageLoader.class);

  public static void init() {
  }

  public static void loadCountryFlag(Context context, ImageView view, String name) {
    loadImage(context, view, "http://images.example/app/images/countries/" + name);
  }

  public static void loadImageUrl(Context context, ImageView view, String name) {
    // Makes the same request as loadImage, but with a full URL instead of a name added to a fixed
    // path.
    if (context != null && view != null) {
      Glide.with(context).load(name).apply(
          new RequestOptions().dontAnimate()).transition(
          new DrawableTransitionOptions().crossFade(300)).into(view);
    } else {
      Logger.isLoggable(TAG,
          "loadInfoImage(): Skipping loading " + name + " as passed Context or ImageView is null");
    }
  }

  public static void loadInfoImage(Context context, ImageView view, String name) {
    loadImage(context, view, "http://images.example/app/images/info/" + name);
  }

  public static void loadLeagueImage(Context context, ImageView view, String logo) {
    loadImage(context, view, "http://images.example/app/images/leagues/" + logo);
}

  public static void loadImage(Context context, ImageView view, String name) {
    if (context != null && view != null) {
      Glide.with(context)
          .load(name)
          .apply(new RequestOptions().dontAnimate())
          .transition(new DrawableTransitionOptions().crossFade(300))
          .into(view);
    } else {
      Logger.isLoggable(TAG,
          "loadInfoImage(): Skipping loading " + name + " as passed Context or ImageView is null");
    }
  }

  public static void loadImageResource2(Context context, ImageView view, int resId) {
    if (context != null && view != null) {
      // A resId of -1 means no image: Glide is not called, so the view keeps whatever it showed
      // before.
      if (resId != -1) {
        Glide.with(context).load(resId).into(view);
      } else {
        Logger.isLoggable(TAG, "loadImageResource2(): Skipping loading resId " + resId);
      }
    } else {
      Logger.isLoggable(TAG, "loadImageResource2(): Skipping loading resId " + resId +
          " as passed Context or ImageView is null");
    }
  }

  public static void clearImage(ImageView view) {
    // Clearing cancels any request Glide still has pending for this view and releases the resource
    // it holds.
    if (view != null) Glide.with(view).clear(view);
  }
}
