/*
 * Produces threads from the JDK default thread factory, each running the given task inside a
 * WrappedRunnable and then renamed, so every thread from one factory carries the same fixed name.
 */
package app.concurrent;

import androidx.annotation.NonNull;

import common.Checks;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** A simple {@link ThreadFactory} for naming threads. */
public class NamedThreadFactory implements ThreadFactory {

  private final String threadName;
  private final ThreadFactory defaultFactory;

  public NamedThreadFactory(@NonNull String threadName) {
    this.defaultFactory = Executors.defaultThreadFactory();
    Checks.checkNotNull(threadName, "Name must not be null");
    this.threadName = threadName;
  }

  @Override
  public final Thread newThread(Runnable command) {
    final WrappedRunnable runnable = new WrappedRunnable(command, 0);
    final Thread thread = defaultFactory.newThread(runnable);
    // Setting the name after creation replaces the name the default factory assigned.
    thread.setName(threadName);
    return thread;
  }

}
