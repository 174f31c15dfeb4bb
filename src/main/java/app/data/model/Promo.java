/*
 * BaseItem subclass with no fields of its own. Its constructor hands all six arguments to BaseItem
 * unchanged, and Config.promos holds a list of them.
 */
package app.data.model;

public class Promo extends BaseItem {

    public Promo(String endDate,
                 String startDate,
                 String broadcaster,
                 String subtitle,
                 String title,
                 int scoreDifference) {

        super(endDate, startDate, broadcaster, subtitle, title, scoreDifference);
    }
}
