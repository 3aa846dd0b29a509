/*
 * Adapts album entries for a spinner, using the platform's simple spinner layouts for the closed
 * view and the drop-down rows. Both pass through label, which overwrites the text ArrayAdapter put
 * there with the album's name or a fixed label.
 */
package com.zenmelio.steller.ui.mediapicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenmelio.steller.R;

import java.util.List;

/**
 * Lists the albums in the picker's spinner by name. The synthetic albums have no name and get
 * their own label.
 */
public class AlbumAdapter extends ArrayAdapter<AlbumEntry> {

    public AlbumAdapter(Context context, List<AlbumEntry> albums) {
        super(context, android.R.layout.simple_spinner_item, albums);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The platform spinner layouts are single TextViews, so the casts hold. A nameless album whose
     * id equals ALBUM_ID_ALL_VIDEOS gets the all-videos label; any other nameless album gets the
     * all-pictures label.
     */
    private View label(View view, int position) {
        final AlbumEntry album = getItem(position);
        if (album.getName() != null) {
            ((TextView) view).setText(album.getName());
        } else if (MediaPickerFragment.ALBUM_ID_ALL_VIDEOS.equals(album.getId())) {
            ((TextView) view).setText(R.string.all_videos);
        } else {
            ((TextView) view).setText(R.string.all_pictures);
        }
        return view;
    }
}
