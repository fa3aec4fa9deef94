/*
 * Task that deletes the progress database through the DAO of the repository it was built with.
 */
package app.progress3;

import ads.z1_2;
import ol.a_2;

public final class DeleteDbRunnable implements a_2 {

  /**
   * Only the repository is stored; its dao field is read when run() executes, not when the task is
   * made.
   */
  public final UserProgressRepositoryImpl repository;

  @Override // ol.a_2
  public final void run() {
    UserProgressRepositoryImpl userProgressRepositoryImpl = this.repository;
    z1_2.g(userProgressRepositoryImpl, "this$0");
    userProgressRepositoryImpl.dao.deleteDb();
  }

  public DeleteDbRunnable(UserProgressRepositoryImpl userProgressRepositoryImpl) {
    this.repository = userProgressRepositoryImpl;
  }
}
