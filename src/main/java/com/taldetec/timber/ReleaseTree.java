package com.taldetec.timber;

import timber.log.Timber;

/**
 * Plant this tree in release builds so that no log call produces output.
 */
public class ReleaseTree extends Timber.Tree {
  @Override
  public void log(int priority, String tag, String message, Throwable t) {
    // All log output is discarded.
  }
}
