/*
 * Drives the PantallitaInicio start screen under Robolectric, with and without the stub ad servers
 * from stubs/server running. A served configuration should replace the question and button texts,
 * in English or Spanish depending on the default locale. The yes button should show an ad dialog
 * and move on to SplashActivity only after that dialog is dismissed. Rating sends low scores to a
 * feedback mail and high ones to the store, and afterwards the rating button stays hidden.
 */
package com.garrivia.musicapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.musicplayer.garrivia.mp3.R;

import java.io.File;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.AdServers;

@RunWith(RobolectricTestRunner.class)
public class EntryScreenTest {

    private AdServers servers;

    /**
     * Runs after each test: it stops any servers the test started and puts the default locale
     * back, because spanishTextsForASpanishLocale changes it for the whole JVM.
     */
    @After
    public void stopServers() {
        if (servers != null) servers.stop();
        Locale.setDefault(Locale.US);
    }

    private PantallitaInicio open() {
        return Robolectric.buildActivity(PantallitaInicio.class).setup().get();
    }

    private static String text(PantallitaInicio screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void servedConfigSetsTheTextsAndYesShowsTheAdThenTheApp() throws Exception {
        servers = new AdServers(new File("stubs/server")).start();
        PantallitaInicio screen = open();
        assertEquals("Open the music player?\nYour songs are waiting.", text(screen, R.id.textoguayid));
        assertEquals("Open", text(screen, R.id.siBoton));
        assertEquals("Exit", text(screen, R.id.noBoton));

        screen.findViewById(R.id.siBoton).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // While the ad is showing, the next screen must not have been started yet.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        ad.dismiss();
        // Running the main looper delivers the dismissal, after which SplashActivity is expected
        // to start.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

        screen.findViewById(R.id.noBoton).performClick();
        assertTrue("forceExit without exit ads finishes", screen.isFinishing());
    }

    @Test
    public void spanishTextsForASpanishLocale() throws Exception {
        servers = new AdServers(new File("stubs/server")).start();
        Locale.setDefault(new Locale("es", "ES"));
        PantallitaInicio screen = open();
        assertEquals("Abrir", text(screen, R.id.siBoton));
        assertEquals("Salir", text(screen, R.id.noBoton));
    }

    @Test
    public void withTheServerDownTheScreenKeepsItsOwnTextsAndYesOpensTheApp() {
        // No servers are started here, so the screen keeps its own string resources and yes leads
        // straight to SplashActivity.
        PantallitaInicio screen = open();
        assertEquals(screen.getString(R.string.welcome_message), text(screen, R.id.textoguayid));
        assertEquals(screen.getString(R.string.button_yes), text(screen, R.id.siBoton));
        screen.findViewById(R.id.siBoton).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Taps the rating button, which must hide itself, then sets the stars on the dialog's
     * RatingBar and confirms; the looper run lets the confirmation be handled before the caller
     * checks the result.
     */
    private void rate(PantallitaInicio screen, float stars) {
        Button rate = (Button) screen.findViewById(R.id.votarBoton);
        rate.performClick();
        assertEquals(View.GONE, rate.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RatingBar bar = findRatingBar(dialog.getWindow().getDecorView());
        bar.setRating(stars);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree that returns the first RatingBar found, or null when
     * there is none.
     */
    private static RatingBar findRatingBar(View view) {
        if (view instanceof RatingBar) return (RatingBar) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RatingBar found = findRatingBar(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aLowRatingWritesFeedbackAHighOneOpensTheStoreAndThenRatingIsOff() {
        PantallitaInicio screen = open();
        rate(screen, 2);
        Intent mail = shadowOf(screen).getNextStartedActivity();
        // The feedback mail comes wrapped in a chooser, so the mailto intent is read from its
        // EXTRA_INTENT extra.
        Intent inner = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@mail.example", inner.getDataString());

        PantallitaInicio again = open();
        // After one rating, a newly opened screen keeps the rating button hidden; clearing the
        // package-named shared preferences below brings it back.
        assertEquals(View.GONE, again.findViewById(R.id.votarBoton).getVisibility());

        screen.getSharedPreferences(screen.getPackageName(), 0).edit().clear().commit();
        PantallitaInicio third = open();
        rate(third, 5);
        // Five stars opens the market listing of the app's own package.
        assertEquals("market://details?id=" + third.getPackageName(),
                shadowOf(third).getNextStartedActivity().getDataString());
    }
}
