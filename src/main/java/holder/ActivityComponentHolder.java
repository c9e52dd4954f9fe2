package holder;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** What the activity-retained component is built with: the activity's saved-state holder. */
public final class ActivityComponentHolder {
  private final SavedStateHandleHolder savedStateHandleHolder;

  public ActivityComponentHolder(SavedStateHandleHolder savedStateHandleHolder) {
    this.savedStateHandleHolder = savedStateHandleHolder;
  }
}
