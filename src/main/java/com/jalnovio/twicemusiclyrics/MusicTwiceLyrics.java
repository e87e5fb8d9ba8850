package com.jalnovio.twicemusiclyrics;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Lyrics screen. It shows the song at the list's "position": the lyrics in raw a<position+1>
 * over the song's background, bg1.jpg to bg12.jpg and then bg1.jpg again, as the list gives them.
 */
public class MusicTwiceLyrics extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int position = getIntent().getIntExtra("position", 0);
        int lyrics = getResources().getIdentifier("a" + (position + 1), "raw", getPackageName());
        String background = "bg" + (position % 12 + 1) + ".jpg";

        TextView text = new TextView(this);
        text.setTextColor(Color.WHITE);
        text.setPadding(32, 32, 32, 32);
        try (Scanner scanner = new Scanner(getResources().openRawResource(lyrics), "UTF-8")) {
            text.setText(scanner.useDelimiter("\\A").next());
        }

        ScrollView scroll = new ScrollView(this);
        scroll.setFillViewport(true);
        try (InputStream in = getAssets().open(background)) {
            scroll.setBackground(Drawable.createFromStream(in, background));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        scroll.addView(text);
        setContentView(scroll);
    }
}
