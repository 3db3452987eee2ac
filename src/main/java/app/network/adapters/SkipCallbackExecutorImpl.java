/*
 * Provides one shared SkipCallbackExecutor annotation instance and puts it first in an annotation
 * array unless one is already present. The instance acts as a member-less annotation: it equals
 * any SkipCallbackExecutor and has hash 0.
 */
package app.network.adapters;

import java.lang.annotation.Annotation;

final class SkipCallbackExecutorImpl implements SkipCallbackExecutor {
  private static final SkipCallbackExecutor INSTANCE = new SkipCallbackExecutorImpl();

  static Annotation[] prependSkipCallbackExecutor(Annotation[] annotations) {
    if (Utils.isAnnotationPresent(annotations, SkipCallbackExecutor.class)) {
      return annotations;
    }
    // For example, two input annotations yield a three-element array with the instance at index 0.
    // The input array is left unchanged.
    Annotation[] newAnnotations = new Annotation[annotations.length + 1];
    newAnnotations[0] = INSTANCE;
    System.arraycopy(annotations, 0, newAnnotations, 1, annotations.length);
    return newAnnotations;
  }

  @Override public Class<? extends Annotation> annotationType() {
    return SkipCallbackExecutor.class;
  }

  @Override public boolean equals(Object o) {
    return o instanceof SkipCallbackExecutor;
  }

  @Override public int hashCode() {
    return 0;
  }

  @Override public String toString() {
    return "@" + SkipCallbackExecutor.class.getName() + "()";
  }
}
