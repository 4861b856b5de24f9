/*
 * Shows the preference screen from R.xml.preferences inside ThemeSettingsFragment, which fills
 * android.R.id.content, and keeps the theme preference's summary set to the label of the chosen
 * entry. The fragment passes the theme preference to bindPreferenceSummaryToValue. That method
 * attaches the shared static listener and calls it once with the stored value.
 */
package com.pelvivia.liok.allinonemileage;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

// This activity manages the themes for the android app. When the user changes the theme, this activity updates the value in the shared preferences.
public class ThemePreferenceActivity extends PreferenceActivity {

public final int requestCode = 1000;

    public static class ThemeSettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
            Preference theme = findPreference(getString(R.string.theme));
            bindPreferenceSummaryToValue(theme);
        }
    }

    private static Preference.OnPreferenceChangeListener summaryChangeListener = new Preference.OnPreferenceChangeListener(){
        public boolean onPreferenceChange(Preference preference, Object value){
            String stringValue = value.toString();
            CharSequence description = stringValue;
            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                // findIndexOfValue gives -1 for a value that is not in the list, so the summary is
                // cleared instead of showing a raw value.
                int prefIndex = listPreference.findIndexOfValue(stringValue);
                if (prefIndex >= 0)
                    description = listPreference.getEntries()[prefIndex];
                else
                    description = null;
            }
            preference.setSummary(description);
            preference.getEditor().apply();
            // Returning true lets the preference keep the new value.
            return true;
        }
    };

private static void bindPreferenceSummaryToValue(Preference preference){
    preference.setOnPreferenceChangeListener(summaryChangeListener);
    // Calling the listener by hand sets the summary as soon as the screen opens, before any
    // change. When nothing is stored, it reads the value as "".
    summaryChangeListener.onPreferenceChange(preference,
            PreferenceManager.getDefaultSharedPreferences(preference.getContext()).getString(preference.getKey(),""));

}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFragmentManager().beginTransaction().replace(android.R.id.content, new ThemeSettingsFragment()).commit();
    }

}
