/*
 * Lists the stored habit names and reloads them from Realm on each resume. A row's position
 * indexes the moments list loaded with it. openHobby passes that habit's create_date to
 * AddHobbyActivity, which looks the habit up by it. Before opening, openHobby stores the "edit"
 * and "restart" flags, which always hold opposite values. The add control stores
 * "is_form_my_hobby" and opens GuideActivity.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dailyreminder.checkin.app.R;
import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;
import com.raldator.dailyremindertocheckin_android.GuideActivity;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.Moment;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/** The stored habits: a tap edits one, a long press restarts it, the add control adds one. */
public class MyHabbyFragment extends Fragment {
    public List<Moment> moments = new ArrayList<>();

    public MyHabbyFragment() {
        super(R.layout.fragment_my_habby);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ListView lv_habits = view.findViewById(R.id.lv_habits);
        lv_habits.setOnItemClickListener((parent, item, position, id) -> openHobby(position, false));
        lv_habits.setOnItemLongClickListener((parent, item, position, id) -> {
            openHobby(position, true);
            // Returning true consumes the long press, so the tap listener does not fire as well.
            return true;
        });
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            PreferenceUtil.put("is_form_my_hobby", true);
            startActivity(new Intent(requireContext(), GuideActivity.class));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rows and moments come from the same query, so a row's position indexes its own
        // habit.
        moments = DataDB.getAllDate(Realm.getDefaultInstance());
        List<String> names = new ArrayList<>();
        for (Moment moment : moments) {
            names.add(moment.getName());
        }
        ListView lv_habits = requireView().findViewById(R.id.lv_habits);
        lv_habits.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
    }

    /** Opens the habit to edit it, or with restart to start it anew. */
    public void openHobby(int position, boolean restart) {
        PreferenceUtil.put("edit", !restart);
        PreferenceUtil.put("restart", restart);
        Intent intent = new Intent(requireContext(), AddHobbyActivity.class);
        // create_date is the habit's key; AddHobbyActivity finds the habit by it and fills the
        // form.
        intent.putExtra("create_date", moments.get(position).getCreate_date());
        startActivity(intent);
    }
}
