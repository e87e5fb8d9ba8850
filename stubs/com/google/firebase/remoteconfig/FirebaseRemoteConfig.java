// Stand-in for Firebase Remote Config, which is not served here and whose backend can't be had.
// fetch reads Java properties from the file that the system property "remoteconfig.file" names;
// activated values are kept in the app's shared preferences, so they hold on the next start.
// Like other libraries that take no context, it asks Android's ActivityThread for the app.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "remoteconfig.file";
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new HashMap<>();
    private Properties fetched;

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    /** Reads a defaultsMap of entry, key and value elements. */
    public void setDefaults(int xmlResource) {
        defaults.clear();
        try (XmlResourceParser xml = app().getResources().getXml(xmlResource)) {
            String key = null;
            for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG && xml.getName().equals("key")) {
                    key = xml.nextText();
                } else if (event == XmlPullParser.START_TAG && xml.getName().equals("value")) {
                    defaults.put(key, xml.nextText());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The activated value, else the default, else "". */
    public String getString(String key) {
        return active().getString(key, defaults.getOrDefault(key, ""));
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null) {
            return Tasks.forException(new IOException(FILE_PROPERTY + " is not set"));
        }
        try (FileReader in = new FileReader(file)) {
            fetched = new Properties();
            fetched.load(in);
            return Tasks.forResult(null);
        } catch (IOException e) {
            fetched = null;
            return Tasks.forException(e);
        }
    }

    /** Makes the last fetched values the active ones; false when there are none. */
    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        SharedPreferences.Editor editor = active().edit().clear();
        for (String key : fetched.stringPropertyNames()) {
            editor.putString(key, fetched.getProperty(key));
        }
        fetched = null;
        return editor.commit();
    }

    private SharedPreferences active() {
        return app().getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
