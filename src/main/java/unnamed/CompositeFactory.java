package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompositeFactory implements Factory {

  public final Provider<EventLogger> firstProvider;

  public final Provider<TaskScheduler> secondProvider;

  public final Provider<RequestConfig> thirdProvider;

  public final Provider<AdLoadFailureObserver> fourthProvider;

  public CompositeFactory(
      Provider<EventLogger> firstProvider,
      Provider<TaskScheduler> secondProvider,
      Provider<RequestConfig> thirdProvider,
      Provider<AdLoadFailureObserver> fourthProvider) {

    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public final Object get() {
    return new RequestProcessor(
        firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

}
