/*
 * Checks MainActivity's navigation: the start screen, the floating menu and Back, the theme
 * setting that restarts the activity, and the share and rate intents. The tests do not launch
 * started activities. They read the Intents from the shadow activity and, for settings and the
 * restart, build the target activity from that Intent by hand.
 */
package com.pelvivia.liok.allinonemileage;

import static com.pelvivia.liok.allinonemileage.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class MainActivityTest {

    @Test
    public void startsOnTheMileageForm() {
        MainActivity activity = launch();
        assertEquals("Check Mileage", title(activity));
        // The mileage form's start field is found inside mainFrame, which holds the current
        // screen.
        assertNotNull(activity.findViewById(R.id.mainFrame).findViewById(R.id.start));
    }

    @Test
    public void pickingAMenuItemShowsItsScreenAndClosesTheMenu() {
        MainActivity activity = launch();
        pick(activity, "BMI");
        assertEquals("BMI", title(activity));
        assertNotNull(activity.findViewById(R.id.weightbmi));
        // withText skips views that are not shown, so null means the menu has closed.
        assertNull(withText(activity.getWindow().getDecorView(), "Salary"));
    }

    @Test
    public void backWhileTheMenuIsOpenClosesIt() {
        MainActivity activity = launch();
        click(activity, R.id.nav_view);
        assertNotNull(withText(activity.getWindow().getDecorView(), "Salary"));
        // Back first closes an open menu and does not finish the activity.
        activity.onBackPressed();
        idle();
        assertNull(withText(activity.getWindow().getDecorView(), "Salary"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void choosingNightModeInSettingsRestartsInThatTheme() {
        MainActivity activity = launch();
        pick(activity, "Settings");
        // Settings is started for a result, so MainActivity is told when it ends.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ThemePreferenceActivity.class.getName(), started.intent.getComponent().getClassName());

        ThemePreferenceActivity settings =
                Robolectric.buildActivity(ThemePreferenceActivity.class, started.intent).setup().get();
        idle();
        PreferenceFragment fragment =
                (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        ((ListView) fragment.getView().findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        // The choice is saved under the R.string.theme key and also shown as the preference
        // summary.
        assertEquals("NightMode", PreferenceManager.getDefaultSharedPreferences(settings)
                .getString(settings.getString(R.string.theme), null));
        assertEquals("Night Mode", fragment.findPreference(settings.getString(R.string.theme)).getSummary());

        // Even a RESULT_CANCELED return makes MainActivity finish and start itself again, so the
        // new instance is built with the stored night theme.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(restarted.getColor(R.color.night), primaryColor(restarted));
    }

    @Test
    public void overflowMenuHoldsShareRateSettingsAndExit() {
        MainActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The overflow menu has four items: R.id.setting opens settings for a result, and the item
        // R.id.action_settings starts a chooser.
        assertEquals(4, toolbar.getMenu().size());
        toolbar.getMenu().performIdentifierAction(R.id.setting, 0);
        assertEquals(ThemePreferenceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        MainActivity activity = launch();
        pick(activity, "Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text carries the store details link for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("details?id=com.pelvivia.liok.allinonemileage"));
    }

    @Test
    public void rateOpensTheMarketPageOrSaysThereIsNoMarketApp() {
        MainActivity activity = launch();
        pick(activity, "Rate");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.pelvivia.liok.allinonemileage", view.getDataString());

        // checkActivities(true) makes startActivity fail when no activity can handle the Intent,
        // which drives the app into its no-market branch.
        shadowOf(activity.getApplication()).checkActivities(true);
        pick(activity, "Rate");
        // trim() allows the toast text to carry surrounding whitespace.
        assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast().trim());
    }
}
