/*
 * Aggregate emitted by ApiProvider.getMatchDetails that bundles a LeagueHeader, a Geometry, two
 * TeamDetail values and eight lists of model items. The fields are final, but each list is the
 * caller's own reference.
 */
package app.data.model;

import java.util.List;

public class Config {

    public final Geometry layout;
    public final List<Standing> pages;
    public final LeagueHeader settings;
    public final List<Tag> primaryTags;
    public final List<Tag> secondaryTags;
    public final List<Creative> items;
    public final List<Banner> offers;
    public final List<Range> ranges;
    public final List<LeagueMatch> footers;
    public final List<Promo> promos;
    public final TeamDetail header;
    public final TeamDetail footer;

    /**
     * The parameter order differs from the field order, with settings, pages and layout first. The
     * two Tag lists share a type, as do header and footer, so swapping either pair compiles
     * without error.
     */
    public Config(LeagueHeader settings,
                  List<Standing> pages,
                  Geometry layout,
                  List<Banner> offers,
                  List<Tag> primaryTags,
                  List<Tag> secondaryTags,
                  List<Creative> items,
                  List<Range> ranges,
                  List<LeagueMatch> footers,
                  List<Promo> promos,
                  TeamDetail header,
                  TeamDetail footer) {

        this.settings = settings;
        this.pages = pages;
        this.layout = layout;
        this.offers = offers;
        this.primaryTags = primaryTags;
        this.secondaryTags = secondaryTags;
        this.items = items;
        this.ranges = ranges;
        this.footers = footers;
        this.promos = promos;
        this.header = header;
        this.footer = footer;
    }
}
