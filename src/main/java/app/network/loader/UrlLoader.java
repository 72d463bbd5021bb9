/*
 * Lets a loader that works on UrlModel and InputStream pairs accept Uri models. handles accepts
 * only http and https Uris, and buildLoadData wraps the Uri's string form in a UrlModel and passes
 * it to the delegate that the Factory looks up.
 */
package app.network.loader;

import android.net.Uri;

import app.network.Options;

import j$.util.DesugarCollections;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class UrlLoader implements ModelLoader {
  public static class Factory implements ModelLoaderFactory {
    @Override
    public ModelLoader build(StatsReducer stats) {
      return new UrlLoader(stats.loaderFor(UrlModel.class, InputStream.class));
    }
  }
  /**
   * Schemes are compared case-sensitively with Uri.getScheme(). A Uri without a scheme yields
   * null, which HashSet.contains reports as absent, so such Uris are not handled.
   */
  private static final Set SUPPORTED_SCHEMES = DesugarCollections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

  private final ModelLoader delegate;

  public UrlLoader(ModelLoader delegate) {
    this.delegate = delegate;
  }

  @Override
  public LoadData buildLoadData(
          Object model, int width, int height, Options options) {
    return buildLoadData((Uri) model, width, height, options);
  }

  @Override
  public boolean handles(Object model) {
    return isSupportedScheme((Uri) model);
  }

  public LoadData buildLoadData(Uri model, int width, int height, Options options) {
    UrlModel modelFmt = new UrlModel(model.toString());
    return delegate.buildLoadData(modelFmt, width, height, options);
  }

  public boolean isSupportedScheme(Uri uri) {
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }
}
