package lifecycle;

import dagger.hilt.android.ViewModelLifecycle;

/** What a view-model component is built with besides the saved state: the view model's lifecycle. */
public final class SavedStateHandleHolder {
  private final ViewModelLifecycle viewModelLifecycle;

  public SavedStateHandleHolder(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = viewModelLifecycle;
  }
}
