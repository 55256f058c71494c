/*
 * Wires DashboardFragment's tab adapter from a DashboardModule and an AppComponent, using Dagger's
 * provider types. The Builder needs both inputs before build(). initialize then chains a Context
 * provider, read from AppComponent, into the module's tab adapter factory. It wraps that factory
 * in DoubleCheck so one component yields one adapter, and hands the result to the fragment's
 * members injector. inject only runs that injector, so every call on the same component hands out
 * the same adapter instance.
 */
package id.co.sm.smcamera.dashboard2;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import id.co.sm.smcamera.core.component.AppComponent;

import javax.inject.Provider;

public final class DashboardComponentImpl implements DashboardComponent {
  private Provider<Context> contextProvider;

  private Provider<TabPagerAdapter> tabAdapterProvider;

  private MembersInjector<DashboardFragment> dashboardInjector;

  private DashboardComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Context is fetched from the AppComponent each time get() runs; a null context throws
    // NullPointerException with the message below.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck keeps the first adapter created, so repeated inject calls on this component
    // share it, while a new component builds a new adapter.
    this.tabAdapterProvider =
        DoubleCheck.provider(
            DashboardModule_ProvideTabAdapterFactory.create(
                builder.dashboardModule, contextProvider));

    this.dashboardInjector = DashboardFragment_MembersInjector.create(tabAdapterProvider);
  }

  @Override
  public void inject(DashboardFragment dashboardFragment) {
    dashboardInjector.injectMembers(dashboardFragment);
  }

  public static final class Builder {
    private DashboardModule dashboardModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing type if either setter was not
     * called.
     */
    public DashboardComponent build() {
      if (dashboardModule == null) {
        throw new IllegalStateException(
            DashboardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DashboardComponentImpl(this);
    }

    public Builder dashboardModule(DashboardModule dashboardModule) {
      // checkNotNull rejects a null module when it is set rather than later at build.
      this.dashboardModule = Preconditions.checkNotNull(dashboardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
