package model;

import java.io.Serializable;

/** One page of an {@link Article}: its background colour ("#rrggbb"), images and the top margin of its text. */
public class ArticlePage implements Serializable {

    public String backgroundColor = "#ffffff";
    /** The background colour under the name the detail listeners read it by; a page's sender sets both. */
    public String color = backgroundColor;
    public String image;
    public String backgroundImage;
    public float topMargin;
}
