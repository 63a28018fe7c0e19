/*
 * Declares the icon-selection listener type for the add-habit screen; its constructor takes that
 * screen but keeps no reference.
 */
package app.reminder.ui;

import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;
import com.raldator.dailyremindertocheckin_android.adapter.IconAddAdapter;

public class AddHobbyIconListener implements IconAddAdapter.IconSelectListener {

    public AddHobbyIconListener(AddHobbyActivity addHobbyActivity) {

    }
}
