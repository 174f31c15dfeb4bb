/*
 * Splash view contract: a BaseView typed to CacheSettings, with nothing added.
 */
package app.splash;

import app.data.model.CacheSettings;
import app.ui.base.BaseView;

public interface SplashView extends BaseView<CacheSettings> {

}
