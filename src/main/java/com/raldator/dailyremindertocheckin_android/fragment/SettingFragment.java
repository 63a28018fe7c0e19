/*
 * Settings tab with a line that states whether app.isNewUpdate is set, read once when the view is
 * made, and a privacy control. The privacy control shows the policy in a dialog. At once, not on
 * confirm, it stores the remote value and posts event 10 to the hosting activity.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dailyreminder.checkin.app.R;
import com.raldator.dailyremindertocheckin_android.app.app;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

/**
 * Shows the privacy policy, and whether an update is waiting. Reading the policy stores the
 * remote PrivacyPolicy value and posts 10, which hides the main screen's red point.
 */
public class SettingFragment extends Fragment {

    public SettingFragment() {
        super(R.layout.fragment_setting);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        TextView tv_update = view.findViewById(R.id.tv_update);
        tv_update.setText(app.isNewUpdate ? R.string.new_update : R.string.no_update);
        view.findViewById(R.id.tv_privacy).setOnClickListener(v -> {
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.privacy)
                    .setMessage(R.string.privacy_policy)
                    .setPositiveButton(R.string.confirm, null)
                    .show();
            // The remote value is copied under "HomeFragment_point", with "0" as the default when
            // the remote params lack PrivacyPolicy.
            PreferenceUtil.put("HomeFragment_point", BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"));
            ((BaseActivity) requireActivity()).postUpdate(10);
        });
    }
}
