package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view-model component. The app has no @HiltViewModel, so its maps are empty and Hilt's
 * factory hands every view model to the activity's own factory.
 */
public abstract class ViewModelComponentBase implements ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
