/*
 * Shows MenuFragment's login popup with the same string resource whether the single Boolean result
 * or an error arrives, and ignores the Boolean value itself.
 */
package com.callarix.android.views.menu;

import com.callarix.android.App;

import io.reactivex.observers.c_2;

class MenuLoginPopupObserver extends c_2<Boolean>{
        String message;
    final MenuFragment fragment;

        MenuLoginPopupObserver(MenuFragment _fragment) {
            fragment = _fragment;
        }

        @Override
        public void onSuccess(Boolean _b) {
               MenuFragment.showLoginPopupFor(fragment, App.appContext.getString( 2131951768));
        }

        @Override
        public void onError(Throwable t) {
            // Only the error path keeps the text in the message field.
            message = App.appContext.getString( 2131951768);
            MenuFragment.showLoginPopupFor(fragment, message);
        }

    }
