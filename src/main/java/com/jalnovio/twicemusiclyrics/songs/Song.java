package com.jalnovio.twicemusiclyrics.songs;

import android.graphics.Bitmap;

/**
 * One row of the song list: its cover, title, a text that the list leaves null, its raw lyrics
 * resource and its background asset.
 */
public class Song {
    final Bitmap cover;
    final String title;
    final String text;
    final int lyrics;
    final String background;

    public Song(Bitmap cover, String title, String text, int lyrics, String background) {
        this.cover = cover;
        this.title = title;
        this.text = text;
        this.lyrics = lyrics;
        this.background = background;
    }
}
