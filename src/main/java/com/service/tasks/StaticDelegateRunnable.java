package com.service.tasks;

/**
 * Runnable that passes the manager's instance field to the static Manager.process.
 */
final class StaticDelegateRunnable implements Runnable {
  final Manager manager;

  StaticDelegateRunnable(Manager manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {
    Manager.process(manager.instance);
  }
}
