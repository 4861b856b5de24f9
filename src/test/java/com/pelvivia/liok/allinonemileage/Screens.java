/*
 * Helpers shared by every test class to launch MainActivity and drive it like a user, running
 * Robolectric's main looper to idle after each step that can post work. Views are looked up by id,
 * except in pick and withText, which find menu items by their visible title.
 */
package com.pelvivia.liok.allinonemileage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.Robolectric;

/** Drives MainActivity as a person would: open the floating menu, pick, type and click. */
class Screens {

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during creation so that the first screen is ready.
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task queued on the main looper, so posted callbacks and dialogs take effect
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the floating menu and clicks the item with this title. */
    static void pick(MainActivity activity, String title) {
        activity.findViewById(R.id.nav_view).performClick();
        idle();
        View view = withText(activity.getWindow().getDecorView(), title);
        // The matching text may sit inside a clickable row, so the loop climbs the parents to the
        // first view with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    static View withText(View root, String text) {
        // Searches depth-first in child order and skips views that are not shown, so text on a
        // closed menu or a replaced screen does not match; null means no shown view matched.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sets the text without idling; the tests that check an error right after typing depend on the
     * field's text watchers reacting to setText.
     */
    static void type(MainActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String title(MainActivity activity) {
        return activity.getSupportActionBar().getTitle().toString();
    }

    /**
     * Each selection is followed by idle so the item-selected callback runs before the next step.
     */
    static void select(MainActivity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    static CharSequence layoutError(MainActivity activity, int layoutId) {
        return ((TextInputLayout) activity.findViewById(layoutId)).getError();
    }

    static int primaryColor(Activity activity) {
        TypedValue primary = new TypedValue();
        // Passing true makes resolveAttribute follow references, so data holds the color value
        // itself.
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        return primary.data;
    }
}
