/*
 * Registers GradesViewModel with Hilt's ViewModel lookup: BindsModule places the instance in a
 * class-keyed ViewModel map, and KeyModule adds true under the same key to the key-set map.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.grades;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GradesViewModel_HiltModules {
  private GradesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GradesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GradesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GradesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
