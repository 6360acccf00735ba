/*
 * A row of the listing table. entity builds one from a Place by copying id, title, image, content
 * and link; images, categories and coordinates are not stored.
 */
package com.obsanor.eradev.room.table;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.obsanor.eradev.model.Place;

@Entity(tableName = "listing")
public class EntityListing {

    @PrimaryKey
    @NonNull
    public String id = "";
    public String title;
    public String image;
    public String content;
    public String link;

    public static EntityListing entity(Place place) {
        EntityListing entity = new EntityListing();
        entity.id = place.id;
        entity.title = place.title;
        entity.image = place.image;
        entity.content = place.content;
        entity.link = place.link;
        return entity;
    }
}
