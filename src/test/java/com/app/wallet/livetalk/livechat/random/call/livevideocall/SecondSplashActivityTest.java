/*
 * Checks S_SecondSplashActivity: its row of promoted apps and its share, more-apps, rate, privacy
 * and start buttons. It reuses helpers from FirstSplashActivityTest and sets up cases by writing
 * the shared lists and links in S_Globals directly. The first test loads the row online and then
 * checks that a screen opened offline shows the same apps without the online download.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall;

import static com.app.wallet.livetalk.livechat.random.call.livevideocall.FirstSplashActivityTest.apps;
import static com.app.wallet.livetalk.livechat.random.call.livevideocall.FirstSplashActivityTest.names;
import static com.app.wallet.livetalk.livechat.random.call.livevideocall.FirstSplashActivityTest.resumed;
import static com.app.wallet.livetalk.livechat.random.call.livevideocall.FirstSplashActivityTest.showsIcon;
import static com.app.wallet.livetalk.livechat.random.call.livevideocall.FirstSplashActivityTest.showsPlaceholder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.Activity.VideoCallAdvaceActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Global.S_Globals;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities.S_SecondSplashActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.activities.S_WebActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.modal.S_AppList;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SecondSplashActivityTest extends AppTestSupport {

    /**
     * The controller is dropped, so tests using this helper cannot drive later lifecycle steps.
     */
    private static S_SecondSplashActivity open() {
        return resumed(S_SecondSplashActivity.class).get();
    }

    @Test
    public void rowOnlineThenOfflineFromCacheAndAdCardGivesWayToBanner() throws Exception {
        ActivityController<S_SecondSplashActivity> online = resumed(S_SecondSplashActivity.class);
        ViewGroup row = online.get().findViewById(R.id.rv_splash_apps);
        // The connectivity broadcast starts the load; waitFor holds until six apps are shown and
        // exitAppList has four entries.
        sendConnectivityChange();
        waitFor(() -> row.getChildCount() == 6 && S_Globals.exitAppList.size() == 4);
        assertEquals(6, row.getChildCount());
        // Compared as sets, so only membership is checked, not row order.
        assertEquals(new HashSet<>(apps(1, 6)), new HashSet<>(names(row)));
        // Once apps are loaded, the native ad card is hidden and the banner is shown.
        assertEquals(View.GONE, online.get().findViewById(R.id.cv_native_ad).getVisibility());
        assertEquals(View.VISIBLE, online.get().findViewById(R.id.ll_ad_banner).getVisibility());

        online.pause();
        goOffline();
        // The offline screen must still list the same six apps after splashAppList is emptied and
        // another connectivity change is sent.
        ViewGroup cached = open().findViewById(R.id.rv_splash_apps);
        S_Globals.splashAppList = new ArrayList<>();
        sendConnectivityChange();
        assertEquals(new HashSet<>(apps(1, 6)), new HashSet<>(names(cached)));
    }

    @Test
    public void shareSendsStoreLinkAndBannerImage() throws Exception {
        open().findViewById(R.id.iv_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
        // The image must be shared as a content URI with authority <package>.provider and a path
        // ending in image.png. It must be written to the external cache folder and match the
        // banner mipmap pixel for pixel.
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/image.png"));
        try (InputStream in = new FileInputStream(new File(app.getExternalCacheDir(), "image.png"))) {
            assertTrue(BitmapFactory.decodeStream(in).sameAs(BitmapFactory.decodeResource(app.getResources(), R.mipmap.banner)));
        }
    }

    @Test
    public void moreAppsDialogFeaturesOneOfTheFirstSixOrToastsWithoutApps() throws Exception {
        View more = open().findViewById(R.id.iv_more);
        // With splashAppList empty, the more button only toasts and opens no dialog.
        more.performClick();
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Seven apps are added, but only the first six may be featured. If all seven were
        // eligible, App 7 would stay unseen in 25 opens with chance (6/7)^25, about 2%.
        for (int i = 1; i <= 7; i++) {
            S_AppList a = new S_AppList();
            a.setAppName("App " + i);
            a.setAppUrl("https://example.com/" + i);
            a.setAppImage(server.baseUrl() + "icon.png");
            S_Globals.splashAppList.add(a);
        }
        Set<String> featured = new HashSet<>();
        for (int i = 0; i < 25; i++) {
            more.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            featured.add(((TextView) d.findViewById(R.id.tv_dialog_app_name)).getText().toString());
            d.findViewById(R.id.iv_dialog_close).performClick();
            assertFalse(d.isShowing());
        }
        assertFalse(featured.contains("App 7"));

        more.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        View icon = d.findViewById(R.id.iv_dialog_app_icon);
        // The icon first shows a placeholder, then the image downloaded from the server's
        // icon.png.
        assertTrue(showsPlaceholder(icon));
        waitFor(() -> showsIcon(icon));
        assertTrue(showsIcon(icon));
        String name = ((TextView) d.findViewById(R.id.tv_dialog_app_name)).getText().toString();
        d.findViewById(R.id.btn_dialog_download).performClick();
        assertEquals("https://example.com/" + name.substring(4), nextStarted().getDataString());
        assertFalse(d.isShowing());
    }

    @Test
    public void rateOpensStoreOrToastsWithoutOne() {
        View rate = open().findViewById(R.id.iv_rate);
        rate.performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // this click stands for a device without a store and must toast instead.
        shadowOf(app).checkActivities(true);
        rate.performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyOpensWebPageOnlyOnlineWithLink() {
        View privacy = open().findViewById(R.id.iv_privacy);
        // With no privacy link set, the button only toasts and starts nothing.
        privacy.performClick();
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        S_Globals.privacyPolicy = server.baseUrl() + "privacy.html";
        privacy.performClick();
        Intent intent = nextStarted();
        assertEquals(S_WebActivity.class.getName(), intent.getComponent().getClassName());
        S_WebActivity web = Robolectric.buildActivity(S_WebActivity.class, intent).setup().get();
        // The WebView is expected as the first child of the content view, holding the link as its
        // last loaded URL.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(S_Globals.privacyPolicy, shadowOf(page).getLastLoadedUrl());

        goOffline();
        // Clears the earlier toast so the check below can only see one raised by the offline
        // click.
        ShadowToast.reset();
        privacy.performClick();
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void startOpensVideoCallMenu() {
        open().findViewById(R.id.iv_start).performClick();
        assertEquals(VideoCallAdvaceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
