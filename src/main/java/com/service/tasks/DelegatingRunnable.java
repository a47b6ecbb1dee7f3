package com.service.tasks;

/**
 * Runnable that hands each run straight to the service's runTask.
 */
final class DelegatingRunnable implements Runnable {
  final Service service;

  DelegatingRunnable(Service service) {
    this.service = service;
  }

  @Override
  public final void run() {
    service.runTask();
  }
}
