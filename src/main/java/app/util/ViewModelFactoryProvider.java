package app.util;

import androidx.lifecycle.ViewModel;

import java.util.Map;

public final class ViewModelFactoryProvider implements dagger.internal.Factory<app.util.ViewModelFactory> {
  private final javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> providerMap;

  public ViewModelFactoryProvider(javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> providerMap) {
    this.providerMap = providerMap;
  }

  @Override
  public app.util.ViewModelFactory get() {
    return newInstance(providerMap.get());
  }

  public static ViewModelFactoryProvider create(
      javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> providerMap) {
    return new ViewModelFactoryProvider(providerMap);
  }

  /**
   * Takes the already resolved map. The factory receives a provider per ViewModel class, not
   * ViewModel instances.
   */
  public static app.util.ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> providerMap) {
    return new app.util.ViewModelFactory(providerMap);
  }
}
