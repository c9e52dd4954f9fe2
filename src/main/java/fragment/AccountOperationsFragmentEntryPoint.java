/*
 * Lets the fragment component fill the injected fields of an AccountOperationsFragment that is
 * passed in.
 */
package fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
public interface AccountOperationsFragmentEntryPoint {
    void injectAccountOperationsFragment(AccountOperationsFragment fragment);
}
