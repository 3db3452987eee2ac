package app.login;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.navigation.NavController;

import app.navigation.LoginNavDirections;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import app.viewmodel.MainViewModel;

/**
 * Turns the login screens' texts into spans whose links run the login view models' requests
 * (user and password reminders, registration) instead of opening a browser.
 */
public final class HtmlFormatter {

    private HtmlFormatter() {
    }

    /**
     * The first link asks for the user reminder, the second for the password reminder.
     */
    public static CharSequence format(final MainViewModel viewModel, final String html) {
        return linkify(html, new Runnable[]{viewModel::forgetUser, viewModel::clearUserData});
    }

    /**
     * Every link asks for the registration link.
     */
    public static CharSequence format(final login.LoginViewModel viewModel, final String html) {
        return linkify(html, new Runnable[]{viewModel::refresh});
    }

    /**
     * The whole text, or its link, asks for the password reminder.
     */
    public static CharSequence formatForgotPass(final MainViewModel viewModel, final String html) {
        return linkify(html, new Runnable[]{viewModel::clearUserData});
    }

    /**
     * The characters from start to end open the login screen that came from the unlinked one.
     */
    public static CharSequence formatYouAreNot(final NavController navController, final String text, final int start, final int end) {
        final SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ActionSpan(() -> navController.navigate(
                LoginNavDirections.actionLoginAfterUnlinkedFragmentToLoginFragment().setFromAfterUnlinked(true))),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * The init data of an account whose service was unlinked: the service answers it with 404,
     * the code on which the splash also turns to the login after unlinking.
     */
    public static boolean isUnlinked(final InitDataModel initData) {
        return initData != null && initData.getStatusCode() == 404;
    }

    /**
     * The links of the html, in order, get the actions in order (the last action serves any
     * further link). A text without links is one link as a whole.
     */
    private static CharSequence linkify(final String html, final Runnable[] actions) {
        final Spanned spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        final SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        final URLSpan[] links = builder.getSpans(0, builder.length(), URLSpan.class);
        if (links.length == 0) {
            builder.setSpan(new ActionSpan(actions[0]), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }
        for (int i = 0; i < links.length; i++) {
            final int start = builder.getSpanStart(links[i]);
            final int end = builder.getSpanEnd(links[i]);
            builder.removeSpan(links[i]);
            builder.setSpan(new ActionSpan(actions[Math.min(i, actions.length - 1)]), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private static final class ActionSpan extends ClickableSpan {
        private final Runnable action;

        ActionSpan(final Runnable action) {
            this.action = action;
        }

        @Override
        public void onClick(final View widget) {
            action.run();
        }

        @Override
        public void updateDrawState(final TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
