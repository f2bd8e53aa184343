package com.taldania.ishare.widget.page;

/**
 * An entry of the reader's catalogue, as CategoryAdapter lists it.
 */
public interface Chapter {

    String getTitle();
}
