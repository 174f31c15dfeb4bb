package app.match.view;

import app.items.Price;
import d.d.a.d.f.c_2;

/**
 * No methods beyond the shared contract.
 */
public interface InfoView extends c_2<Price> {

}
