package support.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.info.error.MessageException;
import app.items.LeagueMatchItem;
import app.items.ListItem;

import d.f.a.a.a.j.exception.UpdateException;

/**
 * Helpers for collections that may be null.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Neither the list nor any element may be null; a null element fails on unboxing.
     */
    public static int[] toIntArray(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    /**
     * A missing connection (UpdateException) gives the network message, any other error the app
     * message.
     */
    public static MessageException buildException(Throwable error, int networkMessageRes, int appMessageRes) {
        // The message id is chosen only by the error's type; the first argument is always 0.
        return new MessageException(0, error instanceof UpdateException ? networkMessageRes : appMessageRes);
    }

    /**
     * The ids of the match rows, in list order; without a subscription locked matches are left out.
     */
    public static List<Integer> filterIds(List<? extends ListItem> items, boolean subscribed) {
        List<Integer> ids = new ArrayList<>();
        // Only LeagueMatchItem rows count; any other row is skipped. Example, unsubscribed:
        // [header, match 5 premium, match 7] gives [7].
        for (ListItem item : items) {
            if (item instanceof LeagueMatchItem && (subscribed || !((LeagueMatchItem) item).premium)) {
                ids.add(((LeagueMatchItem) item).id);
            }
        }
        return ids;
    }

    /**
     * Checks a purchase's signed data against the app's base64 licence key (SHA1withRSA). A
     * missing key, data or signature counts as not verified.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        // Any empty input returns false before parsing.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            // A malformed key or malformed base64 becomes IOException, not false; only a
            // well-formed signature that does not match gives false.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // Uses the platform default charset, UTF-8 on Android.
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
