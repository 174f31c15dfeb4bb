/*
 * Turns a country list response into content provider operations: one delete that clears the whole
 * countries table, then one insert per country with its id, name and logo, all under one timestamp
 * taken once per call.
 */
package app.football.sync;

import android.content.ContentProviderOperation;
import android.content.Context;

import app.garteto.db.FootballContract;
import com.welritix.apps.android.betdata.data.rest.model.RestCountry;
import com.welritix.apps.android.betdata.data.rest.model.RestCountryList;

import app.common.provider.batch.OperationHelper;

import java.util.Date;
import java.util.List;

public class CountryOperations extends BaseOperations<RestCountryList> {
    public CountryOperations(Context context) {
        super(context);
    }

    public void makeOperations(RestCountryList items, List<ContentProviderOperation> batch) {
        long timestamp = new Date().getTime();
        // The delete goes in first so that, with the batch applied in order, old rows are gone
        // before the inserts; a null items or countries list adds only this delete and empties the
        // table.
        batch.add(ContentProviderOperation.newDelete(FootballContract.Countries.CONTENT_URI).build());
        if (items != null && items.countries != null) {
            for (final RestCountry restCountry:items.countries) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(FootballContract.Countries.CONTENT_URI);
                OperationHelper.addOperation(timestamp, OperationHelper.putInt(restCountry.id, builder, "country_id")
                            .withValue("country_name", restCountry.name)
                            .withValue("country_logo", restCountry.logo),
                        "updated", batch);
            }
        }

    }
}
