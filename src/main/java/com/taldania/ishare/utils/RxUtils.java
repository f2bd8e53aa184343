package com.taldania.ishare.utils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava helpers.
 */
public class RxUtils {

    /**
     * Runs the work on the IO scheduler and delivers the result on the main thread; used as
     * compose(RxUtils::transformSingle).
     */
    public static <T> SingleSource<T> transformSingle(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
