package transform;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Turns a Retrofit response into its body. A response that is not 2xx, or has no body, fails the
 * Single with an HttpException.
 */
public final class ResponseTransformer implements SingleTransformer<Response<ResponseBody>, ResponseBody> {
    @Override
    public SingleSource<ResponseBody> apply(Single<Response<ResponseBody>> upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.flatMap(response -> {
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                return Single.just(body);
            }
            return Single.error(new HttpException(response));
        });
    }
}
