/*
 * Paints one libGDX frame per render call. create builds the sprite batch and the texture, and
 * render draws with them. dispose releases both, so render and dispose rely on create having run
 * first.
 */
package com.jalnovio.twicemusiclyrics;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Draws the live wallpaper: the app's background image bg1.jpg, filling the screen.
 */
public class LiveWallpaperListener extends ApplicationAdapter {
    private SpriteBatch batch;
    private Texture background;

    @Override
    public void create() {
        batch = new SpriteBatch();
        // Building a Texture uploads it to the GPU, so it needs the live GL context that libGDX
        // has by the time create is called.
        background = new Texture(Gdx.files.internal("bg1.jpg"));
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // The image is stretched to the current screen size on every frame, so its aspect ratio is
        // not kept.
        batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();
    }

    @Override
    public void dispose() {
        batch.dispose();
        background.dispose();
    }
}
