package app.di;

import app.faq.FaqInjector;

import com.welrofen.manager.scanner.home.HomeActivityInjector;

import common.ArchivesActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import di.ActivityComponent;
import di.BpContainerActivityComponent;
import di.OnboardingActivity_GeneratedInjector;
import di.SettingsActivityInjector;

/**
 * The activity component. Each activity's Hilt base casts it to the injector interface it names,
 * so it implements all of them, plus Hilt's entry points for view-model factories and fragment
 * components.
 */
public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityComponent,
    GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    HomeActivityInjector,
    ArchivesActivityInjector,
    SettingsActivityInjector,
    FaqInjector,
    ActivityComponent,
    InjectableComponent,
    OnboardingActivity_GeneratedInjector,
    BpContainerActivityComponent {
}
