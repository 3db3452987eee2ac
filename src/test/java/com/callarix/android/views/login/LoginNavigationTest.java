package com.callarix.android.views.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;

import app.login2.LoginMultiOffersFragmentArgs;
import app.navigation.LoginNavDirections;

import com.callarix.android.models.database.entities.signonModel.Offer;
import com.callarix.android.views.login.views.login.LoginFragmentDirections;

import es.belbefen.yomvi.R;

import login.LoginFragmentArgs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sign-in results the login screen turns into navigation reach their screens with their data. */
@RunWith(RobolectricTestRunner.class)
public class LoginNavigationTest {

    private NavGraph graph;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavController navController = new NavController(activity);
        navController.getNavigatorProvider().addNavigator(
                new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content));
        graph = navController.getNavInflater().inflate(R.navigation.nav_graph);
    }

    private int destinationOf(int fromId, NavDirections directions) {
        NavDestination from = graph.findNode(fromId);
        return from.getAction(directions.getActionId()).getDestinationId();
    }

    @Test
    public void signOnWithSeveralOffersOpensTheOfferChoiceWithThem() {
        Offer first = new Offer();
        first.setAccountNumber("111");
        first.setDescriptor("Fibra");
        Offer second = new Offer();
        second.setAccountNumber("222");
        second.setDescriptor("Movil");

        NavDirections directions = LoginFragmentDirections.actionLoadLoginMultiOffers(new Offer[]{first, second});

        assertEquals(R.id.loginMultiOffersFragment, destinationOf(R.id.loginFragment, directions));
        Offer[] offers = LoginMultiOffersFragmentArgs.fromBundle(directions.getArguments()).getOffers();
        assertEquals(2, offers.length);
        assertArrayEquals(new String[]{"111", "222"}, new String[]{offers[0].getAccountNumber(), offers[1].getAccountNumber()});
    }

    @Test
    public void successfulSignOnOpensProfilesSayingWhetherItCameFromTheMenu() {
        LoginFragmentDirections.ActionLoadProfileFragment directions = LoginFragmentDirections.actionLoadProfile();
        directions.setFromMenu(true);

        assertEquals(R.id.profilesFragment, destinationOf(R.id.loginFragment, directions));
        Bundle arguments = directions.getArguments();
        assertTrue(arguments.getBoolean("fromMenu"));
        assertTrue(graph.findNode(R.id.profilesFragment).getArguments().containsKey("fromMenu"));
    }

    @Test
    public void switchingUserFromTheUnlinkedScreenOpensLoginMarkedAsComingFromIt() {
        NavDirections directions = LoginNavDirections.actionLoginAfterUnlinkedFragmentToLoginFragment()
                .setFromAfterUnlinked(true);

        assertEquals(R.id.loginFragment, destinationOf(R.id.loginAfterUnlinkedFragment, directions));
        LoginFragmentArgs args = LoginFragmentArgs.fromBundle(directions.getArguments());
        assertTrue(args.isFromAfterUnlinked());
        assertFalse(args.isFromMenu());
        assertFalse(args.isNeedsToPushState());
    }
}
