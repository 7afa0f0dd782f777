/*
 * Supplies OkHttpClient to the component by passing an AuthInterceptor from its provider to
 * AppModule.provideOkHttpClient, with a null check on the result.
 */
package me.zenmenia.sigma_mobile_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import me.zenmenia.sigma_mobile_app.data.remote.AuthInterceptor;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthInterceptor> authInterceptorProvider;

  public AppModule_ProvideOkHttpClientFactory(Provider<AuthInterceptor> authInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // This factory keeps nothing: every get() looks up an interceptor and builds a new client, so
    // holding a single client is left to whatever caches the result.
    return provideOkHttpClient(authInterceptorProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(Provider<AuthInterceptor> authInterceptorProvider) {
    return new AppModule_ProvideOkHttpClientFactory(authInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(AuthInterceptor authInterceptor) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(authInterceptor));
  }
}
