/*
 * A tab with one control that opens FocusActivity, where the 25-minute session runs; the fragment
 * keeps no state of its own.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dailyreminder.checkin.app.R;
import com.raldator.dailyremindertocheckin_android.FocusActivity;

/** Starts a focus session. */
public class FocusFragment extends Fragment {

    public FocusFragment() {
        super(R.layout.fragment_focus);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Each tap starts a new FocusActivity, and with it a new timer.
        view.findViewById(R.id.tv_start_focus).setOnClickListener(v -> startActivity(new Intent(requireContext(), FocusActivity.class)));
    }
}
