/*
 * Builds the fragment component: it takes the Fragment, then build returns the FragmentComponent.
 */
package builder;

import androidx.fragment.app.Fragment;

import component.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface FragmentBuilder extends FragmentComponentBuilder {
  @Override
  FragmentBuilder fragment(Fragment fragment);

  @Override
  FragmentComponent build();
}
