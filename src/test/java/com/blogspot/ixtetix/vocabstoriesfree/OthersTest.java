/*
 * Checks the Others screen's buttons and the DummyScreen pages they open. Pages 1 to 4 show a
 * string resource in plaintext, page 5 shows the link buttons, and each of the six link buttons
 * starts a view intent with an address of its own. The Facebook, rate and buy buttons must start
 * intents whose data point at Facebook, this app's own store page and the full edition's store
 * page.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Others screen (otherActivity) and the info pages (DummyScreen). */
@RunWith(RobolectricTestRunner.class)
public class OthersTest {
    /**
     * Buttons for pages 1 to 5 in page order; PAGES[page - 1] is the button of that page.
     */
    private static final int[] PAGES = {R.id.howtouse, R.id.whytouse, R.id.greTips, R.id.termsofuse, R.id.links};
    /**
     * Only four texts, because page 5 holds links instead of plain text.
     */
    private static final int[] TEXTS = {R.string.usagenotes, R.string.whytouse, R.string.gretips, R.string.termsofuse};
    private static final int[] LINKS = {R.id.IssuePoolLink, R.id.sampleissuelink, R.id.IssueScoringGuideLink,
            R.id.ArgumentPoolLink, R.id.SampleArgumentLink, R.id.ArgumentScoringGuideLink};

    @Test
    public void othersOpenTheInfoPagesAndTheLinks() {
        otherActivity others = Robolectric.setupActivity(otherActivity.class);
        for (int page = 1; page <= 5; page++) {
            others.findViewById(PAGES[page - 1]).performClick();
            Intent intent = shadowOf(others).getNextStartedActivity();
            // The intent tells DummyScreen which page to show; the screen is built from it because
            // Robolectric does not launch it.
            DummyScreen screen = Robolectric.buildActivity(DummyScreen.class, intent).setup().get();
            if (page < 5)
                assertEquals(others.getString(TEXTS[page - 1]),
                        ((TextView) screen.findViewById(R.id.plaintext)).getText().toString());
            else
                assertTrue(screen.findViewById(R.id.IssuePoolLink).isShown());
        }
        others.findViewById(R.id.likeonFB).performClick();
        assertTrue(shadowOf(others).getNextStartedActivity().getDataString().contains("facebook.com"));
        others.findViewById(R.id.rateApp).performClick();
        // The rate link uses the running package name, so it follows whatever package the build
        // has.
        assertEquals("market://details?id=" + others.getPackageName(),
                shadowOf(others).getNextStartedActivity().getDataString());
        others.findViewById(R.id.buyFull).performClick();
        assertEquals("market://details?id=com.blogspot.ixtetix.vocabstoriespro",
                shadowOf(others).getNextStartedActivity().getDataString());
    }

    @Test
    public void eachLinkButtonOpensItsOwnAddress() {
        DummyScreen links = Robolectric.buildActivity(DummyScreen.class,
                new Intent().putExtra("DisplayText", 5)).setup().get();
        Set<String> addresses = new HashSet<>();
        for (int link : LINKS) {
            links.findViewById(link).performClick();
            Intent web = shadowOf(links).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            addresses.add(web.getDataString());
        }
        // Six distinct addresses means no two buttons share a link.
        assertEquals(6, addresses.size());
    }
}
