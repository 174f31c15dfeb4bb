package app.match.view;

import app.data.model.Tag;

import d.d.a.d.f.c_2;

import java.util.List;

/**
 * The view's data is a list of Tag items.
 */
public interface TeamListView extends c_2<List<Tag>> {

}
