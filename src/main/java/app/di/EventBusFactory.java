/*
 * Supplies the EventBus from AppModule.provideEventBus, which returns the default bus, and throws
 * NullPointerException if null comes back.
 */
package app.di;

import dagger.internal.Factory;

import org.greenrobot.eventbus.EventBus;

public final class EventBusFactory implements Factory<EventBus> {
  public final AppModule module;

  public EventBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    EventBus eventBus = module.provideEventBus();
    if (eventBus == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return eventBus;
  }
}
