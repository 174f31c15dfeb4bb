/*
 * BaseItem subclass that adds an int rating; Group.meta holds one.
 */
package app.data.model;

public class Detail extends BaseItem {

    public final int rating;

    /**
     * The first six arguments go to BaseItem in the same order, and rating comes last.
     */
    public Detail(String endDate,
                  String startDate,
                  String broadcaster,
                  String subtitle,
                  String title,
                  int scoreDifference, int rating) {

        super(endDate, startDate, broadcaster, subtitle, title, scoreDifference);
        this.rating = rating;
    }
}
