/*
 * Plain data holder: a title, a FileInfo of numeric and location fields, and a ShareDetail of
 * descriptive, paging, timing and ownership fields, which also holds Tag key-value pairs and a
 * list of Record entries. Every field is private, with a public getter and setter that do no
 * validation. Strings and lists that were never set stay null, and numbers stay 0.
 */
package com.taldania.ishare.adapter;

import java.util.List;

public class ShareInfo {

    /**
     * Null until setInfo is called, so callers should check it before reading its fields.
     */
    private FileInfo info;
    private String title;

    /**
     * Null until setDetail is called; readers of detail fields should check it first.
     */
    private ShareDetail detail;

    public ShareDetail getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public FileInfo getInfo() {
        return info;
    }

    public void setDetail(ShareDetail detail) {
        this.detail = detail;
    }

    public void setInfo(FileInfo info) {
        this.info = info;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Nested static class, so it can be created and filled without a ShareInfo instance.
     */
    public static class ShareDetail {

        private String brief;

        public void setCategory(String category) {
            this.category = category;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        private String category;
        private String author;
        private String sign;

        public void setSummary(String summary) {
            this.summary = summary;
        }

        private String summary;

        public String getDate() {
            return date;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * Writes the field named total, which getPageTotal reads back; there is no accessor under
         * the name total.
         */
        public void setPageTotal(int pageTotal) {
            this.total = pageTotal;
        }

        public String getSign() {
            return sign;
        }

        public int getLevel() {
            return level;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getStatus() {
            return status;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public String getLink() {
            return link;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getFlags() {
            return flags;
        }


        public long getCreatedAt() {
            return createdAt;
        }

        public int getOffset() {
            return offset;
        }

        public int getOrder() {
            return order;
        }

        public int getPageCount() {
            return pageCount;
        }

        /**
         * Returns total, the value stored by setPageTotal.
         */
        public int getPageTotal(){
            return total;
        }

        public int getVersion() {
            return version;
        }

        public String getCategory() {
            return category;
        }

        /**
         * Numeric fields default to 0, so a 0 here can't be told apart from a value that was never
         * set.
         */
        private int level;
        private String url;
        private String lang;

        private int offset;
        private int order;
        private int version;
        private int pageCount;
        private int total;
        private int flags;
        private int status;
        private String link;
        /**
         * Both timestamps are longs with no unit enforced; they hold whatever the setters were
         * given, and nothing checks that endTime is after startTime.
         */
        private long createdAt;
        private long endTime;

        public List<Tag> getTags() {
            return tags;
        }

        /**
         * Null until setTags; the list passed in is stored as is, so later changes to it show
         * through getTags.
         */
        private List<Tag> tags;

        public void setDate(String date) {
            this.date = date;
        }

        private String date;

        public String getAuthor() {
            return author;
        }

        /**
         * One key-value pair of strings, both null until set.
         */
        public static class Tag {
            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            private String key;
            private String value;

        }

        public int getRatio() {
            return ratio;
        }

        public String getSummary() {
            return summary;
        }

        private int ratio;

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        /**
         * Set independently of endTime with no ordering check.
         */
        private long startTime;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public String getName() {
            return name;
        }

        private int pageIndex;
        private String name;

        /**
         * Plain int, 0 until setCount is called.
         */
        private int count;
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getBrief() {
            return brief;
        }

        private String cover;

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getCover() {
            return cover;
        }

        public String getIcon() {
            return icon;
        }

        private String icon;

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getWeight() {
            return weight;
        }

        private int weight;

        public String getType() {
            return type;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        private String type;

        public void setType(String type) {
            this.type = type;
        }

        /**
         * mode, sort and seq are separate ints that this class neither combines nor orders by.
         */
        private int mode;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        private int sort;

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        private int seq;

        public void setRatio(int ratio) {
            this.ratio = ratio;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public String getTagline() {
            return tagline;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        private String description;

        public void setTagline(String tagline) {
            this.tagline = tagline;
        }

        private String tagline;
        private String owner;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        private String avatar;

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTags(List<Tag> tags) {
            this.tags = tags;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFlags(int flags) {
            this.flags = flags;
        }

        public int getLimit() {
            return limit;
        }

        /**
         * Stored as given; the class does not clamp or check it.
         */
        private int limit;

        public void setExpire(long expire) {
            this.expire = expire;
        }

        public long getExpire() {
            return expire;
        }

        /**
         * A long like createdAt and updatedAt, with no unit enforced.
         */
        private long expire;
        /**
         * Separate from the ids held by each Record in items.
         */
        private String id;

        public List<Record> getItems() {
            return items;
        }

        public void setItems(List<Record> items) {
            this.items = items;
        }

        /**
         * Stored by reference like tags, so changes to the list passed to setItems show through
         * getItems.
         */
        private List<Record> items;
        private String thumb;
        private long updatedAt;

        /**
         * One entry of items: id, name, url, path, hash, mime and remark, all strings and null
         * until set.
         */
        public static class Record {

            private String id;
            private String name;
            private String url;
            private String hash;
            private String path;
            private String remark;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getMime() {
                return mime;
            }

            public String getHash() {
                return hash;
            }

            public String getPath() {
                return path;
            }

            public String getRemark() {
                return remark;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setMime(String mime) {
                this.mime = mime;
            }

            public void setHash(String hash) {
                this.hash = hash;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * Declared after its accessors; Java allows this, and the value is null until setMime.
             */
            private String mime;

        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOwner() {
            return owner;
        }

        public String getNickname() {
            return nickname;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

    }


    /**
     * Numeric description of a file (kind, width, height, size, count, offset, depth, extra, page,
     * rows, cols, rank) plus string fields for name, path, hash, id and mime. Like ShareDetail it
     * has only accessors.
     */
    public static class FileInfo {

        private int kind;
        private int width;
        private int height;
        /**
         * A long, unlike the int fields, so values above Integer.MAX_VALUE fit.
         */
        private long size;
        private int count;

        public void setKind(int kind) {
            this.kind = kind;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setPage(int page) {
            this.page = page;
        }

        private int offset;

        public void setDepth(int depth) {
            this.depth = depth;
        }

        private int depth;


        public void setExtra(int extra) {
            this.extra = extra;
        }

        private int extra;
        private int page;
        private String mime;

        public void setSize(long size) {
            this.size = size;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String name;


        public void setPath(String path) {
            this.path = path;
        }


        public void setHash(String hash) {
            this.hash = hash;
        }

        private String hash;
        private String id;

        public void setId(String id) {
            this.id = id;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getPath() {
            return path;
        }

        private String path;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getDepth() {
            return depth;
        }

        public String getHash() {
            return hash;
        }

        public int getHeight() {
            return height;
        }

        public int getKind() {
            return kind;
        }

        public int getCount() {
            return count;
        }

        public int getExtra() {
            return extra;
        }

        public int getOffset() {
            return offset;
        }

        public long getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public int getRows() {
            return this.rows;
        }

        public int getCols() {
            return this.cols;
        }

        public int getRank() {
            return this.rank;
        }

        public int getPage() {
            return page;
        }

        public String getMime() {
            return mime;
        }

        public void setMime(String mime) {
            this.mime = mime;
        }

        /**
         * Three separate ints, each 0 until its setter runs.
         */
        private int rows;
        private int cols;
        private int rank;

        public void setRows(int rows) {
            this.rows = rows;
        }

        public void setCols(int cols) {
            this.cols = cols;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }


        public void setHeight(int height) {
            this.height = height;
        }


        public void setWidth(int width) {
            this.width = width;
        }

    }
}
