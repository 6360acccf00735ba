/*
 * A plain record of a news post; it is Serializable so it can be passed in an intent extra.
 */
package com.obsanor.eradev.model;

import java.io.Serializable;

public class News implements Serializable {
    public String title;
    public String image;
    public String content;
    public String published;
    public String link;
}
