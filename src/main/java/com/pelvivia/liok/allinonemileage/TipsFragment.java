package com.pelvivia.liok.allinonemileage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link TipsFragment.TipsListener} interface
 * to handle interaction events.
 */
public class TipsFragment extends Fragment {

    private String mParam1;
    private String mParam2;
    InterstitialAd interstitialAd;

    private TipsListener listener;

    public TipsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container , Bundle bundle) {

        // The host must be MainActivity, or this cast throws ClassCastException.
        MainActivity activity = (MainActivity) getActivity();
        activity.setActionBarTitle("Tips To Incease Mileage");
        View view = inflater.inflate(R.layout.fragment_tips, container , false);

        //setup interstitial ad

        interstitialAd = new InterstitialAd(getContext());
        // The ad unit id comes from a string resource.
        interstitialAd.setAdUnitId(getString(R.string.inter));

        AdRequest adRequest = new AdRequest.Builder().build();

        // loadAd returns before the ad has been fetched, so the ad is shown once it has loaded.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(adRequest);

        return  view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement TipsListener, or attaching throws.
        if (context instanceof TipsListener) {
            listener = (TipsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so no reference to the old activity is kept.
        listener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface TipsListener {
    }
}
