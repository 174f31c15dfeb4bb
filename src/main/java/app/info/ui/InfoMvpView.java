/*
 * View contract for the info menu, a BaseView over Metadata lists.
 */
package app.info.ui;

import app.data.model.Metadata;
import app.mvp.base.BaseView;

import java.util.List;

public interface InfoMvpView extends BaseView<List<Metadata>> {
}
