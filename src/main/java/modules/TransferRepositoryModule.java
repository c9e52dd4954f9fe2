/*
 * Builds a new TransferController from the Session and the account controller; each call returns
 * its own instance.
 */
package modules;

import controller.AccountController;
import controller.TransferController;
import storage.Session;

public final class TransferRepositoryModule {
  private TransferRepositoryModule() {}

  public static TransferController provideTransferRepository(NetworkModule module, Session session, AccountController accountController) {
    return new TransferController(session, accountController);
  }
}
