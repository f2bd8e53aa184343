/*
 * Holds one sample document's name, price, score, count, description and optional content.
 */
package com.taldania.ishare.bean;

/**
 * One document row of the sample data in TestData.
 */
public class Home_Item_Class {

    private String name;
    private double price;
    private double score;
    private int count;
    private String content;
    private String desc;

    public Home_Item_Class(String name, double price, double score, int count, String desc) {
        this.name = name;
        this.price = price;
        this.score = score;
        this.count = count;
        this.desc = desc;
    }

    public Home_Item_Class(String name, double price, double score, int count, String content,
                           String desc) {
        // Reuses the five-argument constructor, then adds content, which that constructor leaves
        // null.
        this(name, price, score, count, desc);
        this.content = content;
    }
}
