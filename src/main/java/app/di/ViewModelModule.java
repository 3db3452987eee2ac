/*
 * Static provider that builds a new ViewModelHelper on each call.
 */
package app.di;

import app.viewmodel.ViewModelHelper;

public class ViewModelModule {

    static ViewModelHelper provideViewModelHelper() {
        return new ViewModelHelper();
    }

}
