/*
 * Assigns the given CompositeDisposable to a DisposingViewModel's disposables field.
 */
package app.content;

public final class ListViewModelMembersInjector {
  public static void injectDisposable(DisposingViewModel instance, io.reactivex.disposables.CompositeDisposable disposable) {
    instance.disposables = disposable;
  }
}
