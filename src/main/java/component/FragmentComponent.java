/*
 * Abstract fragment-scope component: members injection for three fragments, plus Hilt's default
 * view-model factory for fragments.
 */
package component;

import com.norbelia.bookkeeping.activity.SettingsActivity;
import com.norbelia.bookkeeping.activity.SettingsFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import factories.HiltViewModelFactories;
import fragment.AccountDetailFragment;
import fragment.AccountOperationsFragment;

/** Hilt's fragment component, hand-expanded in AppComponents: its members injection and view-model factory. */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, SettingsFragmentInjector,
    fragment.AccountDetailFragmentEntryPoint, fragment.AccountOperationsFragmentEntryPoint {
  /**
   * SettingsFragment is nested in SettingsActivity, while the activity itself is injected by
   * ActivityComponent.
   */
  public abstract void injectSettingsFragment(SettingsActivity.SettingsFragment instance);

  public abstract void injectAccountOperationsFragment(AccountOperationsFragment instance);

  public abstract void injectAccountDetailFragment(AccountDetailFragment instance);

  public abstract HiltViewModelFactories.FactoryBuilder getHiltViewModelFactoryBuilder();

  /**
   * Hilt's FragmentEntryPoint method. As in ActivityComponent, it converts a freshly fetched
   * builder on every call and caches nothing.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return getHiltViewModelFactoryBuilder().toInternalFactoryFactory();
  }
}
