/*
 * Runs engine.update() while holding the lock object returned by AppUtil.getLock().
 */
package jclient;

import jutils.AppUtil;

class LockedEngineRunner implements Runnable {
  final AppContext engine;

  LockedEngineRunner(final AppContext engine) {
    this.engine = engine;
  }

  public void run() {
    synchronized (AppUtil.getLock()) {
      this.engine.update();
    }
  }
}
