/*
 * Creates EncryptedTokenStorage objects for Dagger, taking the Context from a provider each time
 * one is requested.
 */
package me.zenmenia.sigma_mobile_app.data.local.security;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EncryptedTokenStorage_Factory implements Factory<EncryptedTokenStorage> {
  private final Provider<Context> contextProvider;

  public EncryptedTokenStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptedTokenStorage get() {
    // Each get reads the provider again and builds a new EncryptedTokenStorage; this factory
    // caches no instance.
    return newInstance(contextProvider.get());
  }

  public static EncryptedTokenStorage_Factory create(Provider<Context> contextProvider) {
    return new EncryptedTokenStorage_Factory(contextProvider);
  }

  /**
   * A static path that skips the provider, for callers that already hold a Context.
   */
  public static EncryptedTokenStorage newInstance(Context context) {
    return new EncryptedTokenStorage(context);
  }
}
