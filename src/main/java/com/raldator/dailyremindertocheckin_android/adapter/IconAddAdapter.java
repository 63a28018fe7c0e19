/*
 * Feeds a RecyclerView of square ImageViews, one for each icon resource. The selection lives in
 * the static AddHobbyActivity.icon, not in the adapter. Binding highlights the item equal to it. A
 * tap writes it, rebinds every item so that the old highlight clears, and then tells the listener.
 */
package com.raldator.dailyremindertocheckin_android.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dailyreminder.checkin.app.R;
import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;

/** The habit icons; picking one sets AddHobbyActivity.icon and marks it. */
public class IconAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int[] icons;
    public final IconSelectListener listener;

    public IconAddAdapter(int[] icons, IconSelectListener listener) {
        this.icons = icons;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built in code with no layout: a square icon_size wide, with an eighth of that size as
        // padding on each side.
        ImageView view = new ImageView(parent.getContext());
        int size = parent.getResources().getDimensionPixelSize(R.dimen.icon_size);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setPadding(size / 8, size / 8, size / 8, size / 8);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        view.setImageResource(icons[position]);
        view.setBackgroundResource(icons[position] == AddHobbyActivity.icon ? R.color.color_ff4c4c_100 : android.R.color.transparent);
        view.setOnClickListener(v -> {
            AddHobbyActivity.icon = icons[position];
            // Rebinding all rows lets the previous icon lose the red background and the new one
            // gain it.
            notifyDataSetChanged();
            listener.onIconSelected(icons[position]);
        });
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    /**
     * Its single method does nothing by default, so a listener that ignores picks needs no body.
     */
    public interface IconSelectListener {
        default void onIconSelected(int icon) {
        }
    }
}
