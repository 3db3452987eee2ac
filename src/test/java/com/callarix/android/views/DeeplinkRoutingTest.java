package com.callarix.android.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.Navigation;

import app.home.HomeViewModel;
import com.callarix.android.models.domain.IdUrlDetail;
import es.belbefen.yomvi.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.Backend;

/**
 * Where the home view model (as the app's factory builds it) sends a deep link: a login link with a
 * code signs in, whatever else it names; then a checkcredentials link; else the last path segment
 * picks the player, the detail (its ficha address from the service directory) or a submenu. Links
 * without query, without id or of another kind do nothing, and a handled link is used up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeeplinkRoutingTest {

    private final List<Bundle> links = new ArrayList<>();
    private final List<Bundle> codes = new ArrayList<>();
    private final List<Boolean> checks = new ArrayList<>();

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void loginCodeWinsThenCheckCredentialsThenTheLastSegment() throws Exception {
        PlayerStart.prepare();
        String base = Backend.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PlayerStart.runUntil(() -> Navigation.findNavController(home, R.id.home_activity_nav_host)
                .getCurrentDestination().getId() == R.id.homeFragment);
        HomeViewModel model = home.viewModelFactory.create(HomeViewModel.class);
        model.getDeeplinkEvents().observeForever(b -> { if (b != null) links.add(b); });
        model.getLoginCodeEvents().observeForever(b -> { if (b != null) codes.add(b); });
        model.getCheckCredentialsState().observeForever(b -> { if (b != null) checks.add(b); });

        Intent login = open(model, "https://example.org/app/login/checkcredentials?code=abc");
        assertEquals("abc", codes.get(0).getString("code"));
        assertNull(login.getData());
        open(model, "https://example.org/app/checkcredentials/play?id=7001");
        assertEquals(1, checks.size());
        assertTrue(links.isEmpty());

        open(model, "https://example.org/login/seccion?id=TV-FAV");
        assertEquals("TV-FAV", links.get(0).getString("submenu"));
        open(model, "https://example.org/app/play?id=7001");
        assertEquals("play", links.get(1).getString("deeplinkType"));
        assertEquals("7001", links.get(1).getString("contentId"));
        open(model, "https://example.org/app/ficha?id=7001");
        PlayerStart.runUntil(() -> links.size() > 2);
        IdUrlDetail detail = links.get(2).<IdUrlDetail>getParcelableArrayList("urlList").get(0);
        assertEquals(7001, detail.getDetailId());
        assertEquals(base + "/consultas/ficha_notificaciones/7001", detail.getDetailUrl());

        open(model, "https://example.org/app/checkcredentials");
        open(model, "https://example.org/app/play?from=mail");
        open(model, "https://example.org/app/trailer?id=7001");
        PlayerStart.runUntil(() -> false, 10);
        assertEquals(3, links.size());
        assertEquals(1, codes.size());
        assertEquals(1, checks.size());
    }

    private static Intent open(HomeViewModel model, String uri) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        model.manageDeeplinks(intent);
        PlayerStart.runUntil(() -> false, 2);
        return intent;
    }
}
