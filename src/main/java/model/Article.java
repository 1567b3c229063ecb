package model;

import java.io.Serializable;
import java.util.ArrayList;

/** An article of the insight reader: its pages in reading order. It travels in an Intent, so it is Serializable. */
public class Article implements Serializable {

    public ArrayList<ArticlePage> pages = new ArrayList<>();
    /** The pages under the name the detail listeners read them by: the same list. */
    public final ArrayList<ArticlePage> sections = pages;
}
