/*
 * Validates a purchase through the repository. It runs the call on the io scheduler and emits the
 * PurchaseValidation on the Android main thread; SignInRequestFactory creates it.
 */
package app.data.request;

import app.data.api.ApiProvider;
import app.data.model.PurchaseValidation;
import app.data.repository.FootballRepositoryImpl;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInRequest implements Request<PurchaseValidation> {

    public ApiProvider api;

    public SignInRequest(ApiProvider api) {

        this.api = api;
    }

    /**
     * The cast to FootballRepositoryImpl throws ClassCastException if api is any other
     * ApiProvider.
     */
    public Observable<PurchaseValidation> signIn(String sk, String data, String signature, String source) {

        return ((FootballRepositoryImpl) api).validatePurchase(sk, data, signature, source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
