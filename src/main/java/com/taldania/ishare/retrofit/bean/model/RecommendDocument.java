/*
 * Holds one recommended item as flat fields with underscore names, each with a getter and setter
 * that follow the same pattern as the other beans in this package. Every String getter returns an
 * empty string for a null field, and every String setter stores an empty string for a null
 * argument, so text values read back from an instance are not null. The numeric fields
 * item_read_cnt, score and type are primitives that start at zero. No method validates formats, so
 * values such as publish_time and cover_url_size stay exactly the strings that were set.
 */
package com.taldania.ishare.retrofit.bean.model;

public class RecommendDocument {
    private String category_id;
    private String category_level1;
    /**
     * content and context are separate fields with separate accessors; setting one leaves the
     * other untouched.
     */
    private String content;
    private String context;
    private String cover_url;
    private String cover_url_size;
    /**
     * The four extra fields are independent strings handled the same way as the rest, and this
     * class gives them no meaning.
     */
    private String extra1;
    private String extra2;
    private String extra3;
    private String extra4;
    private String item_id;
    /**
     * A long primitive; setItem_read_cnt accepts any long, negatives included, and an unset count
     * reads as 0.
     */
    private long item_read_cnt;
    private String publish_time;
    private String publisher_id;
    private int score;
    private String tag;
    private String title;
    private int type;
    private String url;

    /**
     * The no-argument constructor leaves every String field null internally, though the getters
     * still report empty strings.
     */
    public RecommendDocument() {
    }

    public String getCategory_id() {
        return category_id == null ? "" : category_id;
    }

    public String getCategory_level1() {
        return category_level1 == null ? "" : category_level1;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getContext() {
        return context == null ? "" : context;
    }

    public String getCover_url() {
        return cover_url == null ? "" : cover_url;
    }

    public String getCover_url_size() {
        return cover_url_size == null ? "" : cover_url_size;
    }

    public String getExtra1() {
        return extra1 == null ? "" : extra1;
    }

    public String getExtra2() {
        return extra2 == null ? "" : extra2;
    }

    public String getExtra3() {
        return extra3 == null ? "" : extra3;
    }

    public String getExtra4() {
        return extra4 == null ? "" : extra4;
    }

    public String getItem_id() {
        return item_id == null ? "" : item_id;
    }

    public long getItem_read_cnt() {
        return item_read_cnt;
    }

    public String getPublish_time() {
        return publish_time == null ? "" : publish_time;
    }

    public String getPublisher_id() {
        return publisher_id == null ? "" : publisher_id;
    }

    public int getScore() {
        return score;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored text as is, with no parsing or trimming, so a value set as " x " comes
     * back with its spaces.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id == null ? "" : category_id;
    }

    public void setCategory_level1(String category_level1) {
        this.category_level1 = category_level1 == null ? "" : category_level1;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setContext(String context) {
        this.context = context == null ? "" : context;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url == null ? "" : cover_url;
    }

    public void setCover_url_size(String cover_url_size) {
        this.cover_url_size = cover_url_size == null ? "" : cover_url_size;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1 == null ? "" : extra1;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2 == null ? "" : extra2;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3 == null ? "" : extra3;
    }

    public void setExtra4(String extra4) {
        this.extra4 = extra4 == null ? "" : extra4;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id == null ? "" : item_id;
    }

    public void setItem_read_cnt(long item_read_cnt) {
        this.item_read_cnt = item_read_cnt;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time == null ? "" : publish_time;
    }

    public void setPublisher_id(String publisher_id) {
        this.publisher_id = publisher_id == null ? "" : publisher_id;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTag(String tag) {
        this.tag = tag == null ? "" : tag;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }
}
