package app.inject;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * The activities' view-model factory: whatever class is asked for, it returns the view model its
 * provider builds. The component's providers are unscoped, so each create builds a new one.
 */
public final class ArchiveViewModelFactory implements ViewModelProvider.Factory {
   private final Provider<? extends ViewModel> provider;

   public ArchiveViewModelFactory(Provider<? extends ViewModel> provider) {
      this.provider = provider;
   }

   @SuppressWarnings("unchecked")
   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      return (T)provider.get();
   }
}
