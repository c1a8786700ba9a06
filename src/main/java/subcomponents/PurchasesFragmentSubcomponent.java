/*
 * Dagger-Android member injector for PurchasesFragment, built for each fragment instance by the
 * nested Factory.
 */
package subcomponents;

import dagger.android.AndroidInjector;

import purchases.PurchasesFragment;

public interface PurchasesFragmentSubcomponent extends AndroidInjector<PurchasesFragment> {

    interface Factory extends AndroidInjector.Factory<PurchasesFragment> {
    }
}
