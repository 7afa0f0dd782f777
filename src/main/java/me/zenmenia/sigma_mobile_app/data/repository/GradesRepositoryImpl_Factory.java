/*
 * Builds GradesRepositoryImpl objects for the dependency graph: it keeps a GradesApi provider and
 * a TokenStorage provider, and each get() takes one of each and hands them to newInstance, which
 * calls the constructor. create() only stores the providers, so no dependency is fetched before
 * get().
 */
package me.zenmenia.sigma_mobile_app.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.zenmenia.sigma_mobile_app.data.local.security.TokenStorage;
import me.zenmenia.sigma_mobile_app.data.remote.grades.GradesApi;

public final class GradesRepositoryImpl_Factory implements Factory<GradesRepositoryImpl> {
  private final Provider<GradesApi> gradesApiProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  public GradesRepositoryImpl_Factory(Provider<GradesApi> gradesApiProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.gradesApiProvider = gradesApiProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public GradesRepositoryImpl get() {
    // The providers are asked in argument order, GradesApi first, then TokenStorage; every call
    // yields a new repository.
    return newInstance(gradesApiProvider.get(), tokenStorageProvider.get());
  }

  public static GradesRepositoryImpl_Factory create(Provider<GradesApi> gradesApiProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    return new GradesRepositoryImpl_Factory(gradesApiProvider, tokenStorageProvider);
  }

  public static GradesRepositoryImpl newInstance(GradesApi gradesApi, TokenStorage tokenStorage) {
    return new GradesRepositoryImpl(gradesApi, tokenStorage);
  }
}
