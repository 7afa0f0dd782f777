/*
 * Builds AuthRepositoryImpl objects for the dependency graph: the two providers given at
 * construction are kept, and each get() pulls one AuthApi and one TokenStorage from them and
 * passes both to newInstance. create() only wraps the providers, so nothing is built or fetched
 * until get() runs.
 */
package me.zenmenia.sigma_mobile_app.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.zenmenia.sigma_mobile_app.data.local.security.TokenStorage;
import me.zenmenia.sigma_mobile_app.data.remote.auth.AuthApi;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthApi> authApiProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.authApiProvider = authApiProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Each call constructs a fresh repository; whether callers share one depends on how this
    // factory is wired, not on this code.
    return newInstance(authApiProvider.get(), tokenStorageProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<AuthApi> authApiProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    return new AuthRepositoryImpl_Factory(authApiProvider, tokenStorageProvider);
  }

  /**
   * Static so the constructor call can also be made with ready objects, skipping the providers.
   */
  public static AuthRepositoryImpl newInstance(AuthApi authApi, TokenStorage tokenStorage) {
    return new AuthRepositoryImpl(authApi, tokenStorage);
  }
}
