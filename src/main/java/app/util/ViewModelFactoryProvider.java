/*
 * Dagger factory that builds a ViewModelFactory from an injected map of ViewModel classes to their
 * providers.
 */
package app.util;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap;

  public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap) {
    this.providerMap = providerMap;
  }

  @Override
  public ViewModelFactory get() {
    // Reads the map from its provider on each call, so every get returns a new ViewModelFactory.
    return newInstance(providerMap.get());
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap) {
    return new ViewModelFactoryProvider(providerMap);
  }

  /**
   * Builds directly from a ready map, without going through a provider.
   */
  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap) {
    return new ViewModelFactory(providerMap);
  }
}
