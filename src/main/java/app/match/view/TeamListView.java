/*
 * Loading-content-error view for a list of tags; it declares nothing beyond the base contract.
 */
package app.match.view;

import app.data.model.Tag;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import java.util.List;

public interface TeamListView extends MvpLceView<List<Tag>> {

}
