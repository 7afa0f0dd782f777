/*
 * Adapts AppModule.provideAuthRepository for the component. get() obtains an AuthRepositoryImpl
 * from its provider and returns it typed as AuthRepository, so injecting the interface yields the
 * implementation.
 */
package me.zenmenia.sigma_mobile_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import me.zenmenia.sigma_mobile_app.data.repository.AuthRepositoryImpl;
import me.zenmenia.sigma_mobile_app.domain.auth.AuthRepository;

public final class AppModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<AuthRepositoryImpl> implProvider;

  public AppModule_ProvideAuthRepositoryFactory(Provider<AuthRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public AuthRepository get() {
    // Nothing is cached here; each get() asks implProvider anew, so how many instances exist
    // depends on how that provider is scoped.
    return provideAuthRepository(implProvider.get());
  }

  public static AppModule_ProvideAuthRepositoryFactory create(Provider<AuthRepositoryImpl> implProvider) {
    return new AppModule_ProvideAuthRepositoryFactory(implProvider);
  }

  public static AuthRepository provideAuthRepository(AuthRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthRepository(impl));
  }
}
