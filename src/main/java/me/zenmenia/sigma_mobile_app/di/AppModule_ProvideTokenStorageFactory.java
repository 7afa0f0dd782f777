/*
 * Supplies the TokenStorage interface by taking an EncryptedTokenStorage from its provider on each
 * get() and passing it to AppModule.INSTANCE.provideTokenStorage. The repository factories, which
 * take a TokenStorage, receive whatever this path returns.
 */
package me.zenmenia.sigma_mobile_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import me.zenmenia.sigma_mobile_app.data.local.security.EncryptedTokenStorage;
import me.zenmenia.sigma_mobile_app.data.local.security.TokenStorage;

public final class AppModule_ProvideTokenStorageFactory implements Factory<TokenStorage> {
  private final Provider<EncryptedTokenStorage> implProvider;

  public AppModule_ProvideTokenStorageFactory(Provider<EncryptedTokenStorage> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public TokenStorage get() {
    return provideTokenStorage(implProvider.get());
  }

  public static AppModule_ProvideTokenStorageFactory create(
      Provider<EncryptedTokenStorage> implProvider) {
    return new AppModule_ProvideTokenStorageFactory(implProvider);
  }

  public static TokenStorage provideTokenStorage(EncryptedTokenStorage impl) {
    // Fails at once if the module method returns null, since the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTokenStorage(impl));
  }
}
