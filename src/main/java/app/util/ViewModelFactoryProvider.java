package app.util;

import androidx.lifecycle.ViewModel;

import java.util.Map;

public final class ViewModelFactoryProvider implements qd.d_2<app.util.ViewModelFactory> {
  private final qe.a_2<Map<Class<? extends ViewModel>, qe.a_2<ViewModel>>> providerMap;

  public ViewModelFactoryProvider(qe.a_2<Map<Class<? extends ViewModel>, qe.a_2<ViewModel>>> providerMap) {
    this.providerMap = providerMap;
  }

  @Override
  public app.util.ViewModelFactory get() {
    return newInstance(providerMap.get());
  }

  public static ViewModelFactoryProvider create(
      qe.a_2<Map<Class<? extends ViewModel>, qe.a_2<ViewModel>>> providerMap) {
    return new ViewModelFactoryProvider(providerMap);
  }

  /**
   * Takes the already resolved map. The factory receives a provider per ViewModel class, not
   * ViewModel instances.
   */
  public static app.util.ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, qe.a_2<ViewModel>> providerMap) {
    return new app.util.ViewModelFactory(providerMap);
  }
}
