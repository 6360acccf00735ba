/*
 * Application subclass that holds the objects shared by the whole process: a static instance, one
 * BloggerAPI, one Room database and a category list. onCreate sets all of them, so get and dao
 * work only after the application has been created.
 */
package com.obsanor.eradev.data;

import android.app.Application;

import androidx.room.Room;

import com.obsanor.eradev.room.AppDatabase;
import com.obsanor.eradev.room.DAO;

import dreamspace.blogger.sdk.BloggerAPI;

import java.util.ArrayList;
import java.util.List;

public class ThisApp extends Application {

    private static ThisApp instance;

    public BloggerAPI bloggerAPI;
    private AppDatabase database;
    private List<String> categories = new ArrayList<>();

    public static ThisApp get() {
        return instance;
    }

    public static DAO dao() {
        // Reads the database through the static instance, so this fails if it is called before
        // onCreate.
        return instance.database.dao();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        bloggerAPI = new BloggerAPI();
        // the screens read and write favorites on the main thread
        database = Room.databaseBuilder(this, AppDatabase.class, "app_database").allowMainThreadQueries().build();
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        // null is stored as an empty list, so getCategories never returns null.
        this.categories = categories == null ? new ArrayList<>() : categories;
    }
}
