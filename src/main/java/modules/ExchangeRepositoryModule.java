/*
 * Creates a new ExchangeRateController over the given Session on each call, with nothing cached
 * here.
 */
package modules;

import controller.ExchangeRateController;
import storage.Session;

public final class ExchangeRepositoryModule {
  private ExchangeRepositoryModule() {}

  public static ExchangeRateController provideExchangeRepository(NetworkModule module, Session session) {
    return new ExchangeRateController(session);
  }
}
