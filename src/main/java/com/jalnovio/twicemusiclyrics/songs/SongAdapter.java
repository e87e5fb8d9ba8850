/*
 * Binds songs to list rows. ArrayAdapter holds the songs and counts them. getView inflates the
 * given layout, or reuses a row the list recycles, then fills in the song's cover and title.
 */
package com.jalnovio.twicemusiclyrics.songs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovio.twicemusiclyrics.R;

import java.util.ArrayList;

/**
 * Shows each song as a row of the given layout, with its cover and title.
 */
public class SongAdapter extends ArrayAdapter<Song> {
    private final int layout;

    public SongAdapter(Context context, int layout, ArrayList<Song> songs) {
        super(context, layout, songs);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A recycled row is reused as it is, and only a null row is inflated. attachToRoot is
        // false because the list adds the row itself.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        Song song = getItem(position);
        ((ImageView) row.findViewById(R.id.cover)).setImageBitmap(song.cover);
        ((TextView) row.findViewById(R.id.title)).setText(song.title);
        return row;
    }
}
