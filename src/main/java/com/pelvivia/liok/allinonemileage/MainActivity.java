package com.pelvivia.liok.allinonemileage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.andremion.floatingnavigationview.FloatingNavigationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

/**
 * Hosts every calculator fragment. Each fragment casts its host to MainActivity or to its listener
 * interface, so this activity must keep implementing all of these interfaces.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        CalorieFragment.OnFragmentInteractionListener,
        ProteinFragment.OnFragmentInteractionListener,
        HeartRateFragment.HeartRateListener,
        BmiFragment.BmiFragmentListener,
        BloodVolumeFragment.OnFragmentInteractionListener,
        SellingPriceFragment.SellingPriceFragmentListener,
        WaterIntakeFragment.WaterIntakeListener,
        DateDifferenceFragment.DateDifferenceListener,
        SimpleInterestFragment.SimpleInterestListener,
        AgeFragment.AgeFragmentListener,
        CurrencyCountFragment.CurrencyListener,
        ConvertorFragment.OnFragmentInteractionListener,
        SalaryCheckFragment.SalaryCheckFragmentListener,
        TripCostFragment.OnFragmentInteractionListener,
        TipsFragment.TipsListener,
        MileageCalculatorFragment.MileageListener,
        ResultFragment.ResultFragmentListener{


    private FloatingNavigationView navigationView;
    SharedPreferences preferences;

    /**
     * Opens this app's store page through the market: scheme. If no app handles that scheme,
     * startActivity throws ActivityNotFoundException and a toast is shown instead of crashing.
     */
    private void openMarketPage() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainActivity.this, " Unable to find market app", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Sets the Action Bar title. Changes the Action Bar title by calling respective fragment classes.
     *
     * @param title receives title in the parameter and pass the String to the method called
     */
    public void setActionBarTitle(String title) {
        // Valid only after setSupportActionBar in onCreate; before that getSupportActionBar()
        // returns null.
        getSupportActionBar().setTitle(title);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Stays null for items that only trigger an action (share, rate, settings, exit), so no
        // fragment transaction runs for them.
        Fragment fragment = null;

        int id = item.getItemId();
        if (id == R.id.nav_camera) {
            fragment = new MileageCalculatorFragment();
        } else if (id == R.id.nav_gallery) {
            fragment = new TripCostFragment();
        } else if (id == R.id.Tips) {
            fragment = new TipsFragment();
        } else if (id == R.id.Calorie) {
            fragment = new CalorieFragment();
        } else if (id == R.id.protein) {
            fragment = new ProteinFragment();
        } else if (id == R.id.heartrate) {
            fragment = new HeartRateFragment();
        } else if (id == R.id.bmi) {
            fragment = new BmiFragment();
        } else if (id == R.id.bloodvolume) {
            fragment = new BloodVolumeFragment();
        } else if (id == R.id.sp) {
            fragment = new SellingPriceFragment();
        } else if (id == R.id.wi) {
            fragment = new WaterIntakeFragment();
        } else if (id == R.id.datedifference) {
            fragment = new DateDifferenceFragment();
        } else if (id == R.id.si) {
            fragment = new SimpleInterestFragment();
        } else if (id == R.id.agec) {
            fragment = new AgeFragment();
        } else if (id == R.id.notescheck) {
            fragment = new CurrencyCountFragment();
        } else if (id == R.id.convertor) {
            fragment = new ConvertorFragment();
        } else if (id == R.id.salctc) {
            fragment = new SalaryCheckFragment();
        } else if (id == R.id.nav_share) {
            shareApp();
        }

        // Share app feature comes here
        if (id == R.id.action_settings) {
            shareApp();
            return true;
        }

        if (id == R.id.exit) {
            MainActivity.this.finish();
            // System.exit(0) ends the whole process after finish(), not just this activity.
            System.exit(0);
            return true;
        }

        if (id == R.id.rate) {
            openMarketPage();
        } else if (id == R.id.setting) {
            Intent i = new Intent(MainActivity.this, ThemePreferenceActivity.class);
            // Request code 1 is what onActivityResult checks to restart with the new theme.
            startActivityForResult(i, 1);
        }

        // if statement to check if the user has a fragment selected
        if (fragment != null) {
            // A new fragment instance is built on every selection, so reselecting the same item
            // resets its inputs.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Animation when switching Fragments
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);

            fragmentTransaction.replace(R.id.mainFrame, fragment);
            fragmentTransaction.commit();
        }
        // close the Navigation Drawer
        navigationView.close();
        // Returning true marks the item as handled even when its id matched nothing above.
        return true;
    }

    /**
     * On selecting a share option in navigation view  shares the link of the app with any application that accepts the sent intent
     */
    public void shareApp() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Mileage Calculator");
        String message = "\nLet me recommend you this application\n\n";
        message = message + "https://play.google.com/store/apps/details?id=com.pelvivia.liok.allinonemileage \n\n";
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        // createChooser shows the app picker every time, even if the user has set a default share
        // target.
        startActivity(Intent.createChooser(sendIntent, "choose one"));
    }

    /**
     * This activity is run when the selected theme is changed in the ThemePreferenceActivity. It is used to restart this activity with the changed theme.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any return from the theme screen restarts this activity, whatever resultCode is, so
        // onCreate applies the theme chosen there.
        if (requestCode == 1) {
            finish();
            startActivity(getIntent());
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is consumed while navigationView.isOpened() is true; the default back handling runs only
        // otherwise.
        if (navigationView.isOpened()) {
            navigationView.close();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * This method sets the theme of the activity according to the user's chosen preference.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
// retrieving the chosen theme from shared preferences.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The key comes from R.string.theme, the same key ThemePreferenceActivity binds. With
        // nothing stored, "Default" is used.
        String theme = preferences.getString(getString(R.string.theme), "Default");

        // setTheme must run before super.onCreate and setContentView, or the inflated views keep
        // the manifest theme. A stored value that matches no branch leaves the manifest theme in
        // place.
        if (theme.equals("NightMode")) {
            setTheme(R.style.NightMode);
        } else if (theme.equals("Default")) {
            setTheme(R.style.AppTheme);
        } else if (theme.equals("TealAmber")) {
            setTheme(R.style.TealAmber);
        } else if (theme.equals("BlueAmber")) {
            setTheme(R.style.BlueAmber);
        } else if (theme.equals("Pink")) {
            setTheme(R.style.Pink);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
// banner ad for fragments
        AdView adView = findViewById(R.id.myBannerAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // To import the floating arrow becomes the navigation view on click action
        navigationView = findViewById(R.id.nav_view);
        navigationView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                navigationView.open();
            }
        });

        //        The following code sets the app's intial opening fragment to Mileage Calculator.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Mileage Calculator is the opening screen every time onCreate runs, including the restart
        // after a theme change.
        fragmentTransaction.replace(R.id.mainFrame, new MileageCalculatorFragment());
        fragmentTransaction.commit();
//        Binding the navigation drawer to listener
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Fills the overflow menu whose items onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * On selecting a share option in the overflow menu shares the link of the app with any application that accepts the sent intent
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            shareApp();
            return true;
        }

        if (id == R.id.exit) {
            MainActivity.this.finish();
            System.exit(0);
            return true;
        }

        if (id == R.id.rate) {
            openMarketPage();
        } else if (id == R.id.setting) {
            Intent i = new Intent(MainActivity.this, ThemePreferenceActivity.class);
            startActivityForResult(i, 1);
        }

        return super.onOptionsItemSelected(item);
    }
}
