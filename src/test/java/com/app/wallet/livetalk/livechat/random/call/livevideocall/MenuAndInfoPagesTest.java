/*
 * Walks the menu, the information pages and the chat rooms. It checks that each clickable banner
 * opens the expected screen and that the back arrow closes the page. Each information page must
 * also show its HTML string resource as text, with the native ad card hidden and the banner area
 * visible.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.Activity.AdviceThreeActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.Activity.AdviceTwoActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.Activity.Chatroom;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.Activity.DetailsActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.Activity.DetailsOneActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.Activity.DetailsTwoActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.Activity.InformationActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.Activity.InformationOneActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.Activity.VideoCallAdvaceActivity;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.AppCont.Livevideocall.AddRandomDummy;

import org.junit.Test;

public class MenuAndInfoPagesTest extends AppTestSupport {
    /** Clicks each (view id, screen it opens) pair, then the back arrow, which must close the page. */
    private void assertLinks(Activity page, Object... links) {
        // links must alternate an Integer view id and a Class, so the loop steps by two.
        for (int i = 0; i < links.length; i += 2) {
            page.findViewById((Integer) links[i]).performClick();
            // Each click is checked against the next started intent, which Robolectric removes
            // from its queue as it is read.
            assertEquals(((Class<?>) links[i + 1]).getName(), nextStarted().getComponent().getClassName());
        }
        // Back is clicked last, after all the links, because it finishes the page.
        page.findViewById(R.id.ic_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void menuOpensChatroomAndInfoPages() {
        assertLinks(start(VideoCallAdvaceActivity.class), R.id.call, Chatroom.class,
                R.id.imgBannerOne, AdviceTwoActivity.class, R.id.imgBannerTwo, AdviceThreeActivity.class,
                R.id.imgBannerThree, InformationActivity.class, R.id.imgBannerFour, DetailsActivity.class);
    }

    @Test
    public void infoPagesShowTheirTextHideTheAdCardAndLinkOn() {
        // Each row holds the page class and its text resource, then zero or more (view id, target
        // class) pairs that are passed to assertLinks.
        Object[][] pages = {
                {InformationActivity.class, R.string.infrom, R.id.imgBannerSix, InformationOneActivity.class},
                {InformationOneActivity.class, R.string.inform1, R.id.imgBannerEight, AddRandomDummy.class},
                {DetailsActivity.class, R.string.detail, R.id.imgBannerEight, DetailsTwoActivity.class,
                        R.id.imgBannerFour, InformationOneActivity.class, R.id.imgBannerTwo, DetailsOneActivity.class},
                {DetailsOneActivity.class, R.string.detail_one, R.id.imgBannerEight, AddRandomDummy.class},
                {DetailsTwoActivity.class, R.string.detail_two, R.id.imgBannerTwo, AddRandomDummy.class},
                {AdviceTwoActivity.class, R.string.advice_two, R.id.imgBannerEight, AddRandomDummy.class},
                {AdviceThreeActivity.class, R.string.advice_three},
        };
        for (Object[] p : pages) {
            // Each page is started and made visible with the shared start helper.
            Activity page = start((Class<? extends Activity>) p[0]);
            String html = app.getString((Integer) p[1]);
            String shown = ((TextView) page.findViewById(R.id.topicDesc)).getText().toString();
            // The shown text must equal the string resource parsed as compact HTML, so tags are
            // removed and entities decoded.
            assertEquals(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString(), shown);
            // Keeps an empty or near-empty resource from passing the equality check.
            assertTrue(shown.length() > 20);
            assertEquals(View.GONE, page.findViewById(R.id.cv_native_ad).getVisibility());
            assertEquals(View.VISIBLE, page.findViewById(R.id.ll_ad_banner).getVisibility());
            // Drops the class and text entries. AdviceThreeActivity has no pairs, so only its back
            // arrow is checked.
            assertLinks(page, java.util.Arrays.copyOfRange(p, 2, p.length));
        }
    }

    @Test
    public void chatroomsEachStartARandomCall() {
        // All three rooms lead to AddRandomDummy, which starts a random call.
        Chatroom rooms = start(Chatroom.class);
        assertEquals(View.GONE, rooms.findViewById(R.id.cv_native_ad).getVisibility());
        assertLinks(rooms, R.id.imgBannerFour, AddRandomDummy.class, R.id.imgBannerTwo, AddRandomDummy.class,
                R.id.imgBannerEight, AddRandomDummy.class);
    }
}
