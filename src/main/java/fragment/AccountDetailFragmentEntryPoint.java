/*
 * Lets the fragment component fill the fields of an AccountDetailFragment that is passed in.
 */
package fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
public interface AccountDetailFragmentEntryPoint {
    void injectAccountDetailFragment(AccountDetailFragment fragment);
}
