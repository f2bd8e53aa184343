/*
 * Reads a local text file, splits it into chapters, lays the opened chapter out into pages and
 * draws the current page on its PageView. refreshChapterList reads and splits the file on a worker
 * thread and posts the result through the main-looper Handler to onChaptersRead, which opens the
 * saved position with openChapter. openChapter needs the content size from prepareDisplay; if the
 * size is not known yet, it only records the position, and prepareDisplay opens it later, so the
 * two calls may come in either order. Page turns, skips and setting changes update pages,
 * chapterPos and pagePos, then invalidate the view, whose onDraw calls drawPage.
 */
package com.taldania.ishare.widget.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.reader.BookMark;
import com.taldania.ishare.retrofit.bean.reader.BookRecordBean;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
import com.taldania.ishare.retrofit.bean.reader.CollBookBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Page loader of a local TXT book (its path is the CollBookBean's cover, as the reader stores it).
 * The file is read and split into chapters on a worker thread; the opened chapter is laid out into
 * pages that fit the view, text size and line spacing, and the page is drawn on the PageView.
 */
public class TxtPageLoader implements ReadSettingListener {
    /**
     * Values of status. Only FINISH lets pages be turned or skipped, and drawPage chooses its tip
     * from the other three.
     */
    static final int STATUS_LOADING = 1;
    static final int STATUS_FINISH = 2;
    static final int STATUS_ERROR = 3;
    static final int STATUS_EMPTY = 4;

    /**
     * A chapter heading: a line such as "第十二章 xxx", "序章", "Chapter 3 xxx".
     */
    private static final Pattern CHAPTER_PATTERN = Pattern.compile(
            "^[ \\t\\u3000]*(第[0-9０-９零〇一二两三四五六七八九十百千万]+[章节回卷集部篇]|序章|楔子|引子|序言|前言|后记|尾声|番外|(?i:chapter)[ \\t]*[0-9]+)[^\\n]{0,30}$",
            Pattern.MULTILINE);
    /**
     * A file without headings is cut into parts of about this many characters.
     */
    private static final int PART_LENGTH = 8000;
    /**
     * Two ideographic spaces put before each body paragraph; layoutPages subtracts their length
     * when it maps line positions back to offsets in text.
     */
    private static final String INDENT = "\u3000\u3000";

    private PageView pageView;
    private Context context;
    private CollBookBean collBook;
    private ReadSettingsManager settings;
    /**
     * Bound to the main looper, so the worker thread's results are assigned to the fields and the
     * view on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private OnPageChangeListener listener;

    /**
     * The whole decoded file; every chapter and page offset indexes into it.
     */
    private String text;
    private List<TxtChapter> chapters = new ArrayList<>();
    /**
     * Pages of the opened chapter; empty until the chapters are read and the view has a size.
     */
    private List<TxtPage> pages = new ArrayList<>();
    /**
     * Starts as LOADING, so drawPage shows the loading tip until the first read ends.
     */
    private int status = STATUS_LOADING;
    private int chapterPos;
    /**
     * Index into pages. While openChapter waits for a size, this may hold the unclamped request,
     * which prepareDisplay passes back to openChapter to clamp.
     */
    private int pagePos;
    /**
     * Percent shown at the foot; 100 until updateBattery is first called.
     */
    private int battery = 100;

    private TextPaint textPaint;
    private TextPaint titlePaint;
    private TextPaint tipPaint;
    private int bgColor;
    private int viewWidth;
    private int viewHeight;
    /**
     * contentWidth and contentHeight are 0 until prepareDisplay runs; openChapter and relayout
     * read a value of 0 or less as no size yet.
     */
    private int contentWidth;
    private int contentHeight;
    private int marginWidth;
    private int marginTop;
    private int marginBottom;
    private float lineSpace;
    private float titleSpace;

    /**
     * Margins are in dp and the foot and title tip is a fixed 12sp; the body and title sizes and
     * all colours come from the saved settings.
     */
    TxtPageLoader(PageView pageView, CollBookBean collBook) {
        this.pageView = pageView;
        this.context = pageView.getContext();
        this.collBook = collBook;
        settings = ReadSettingsManager.getInstance();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tipPaint.setTextSize(toPx(TypedValue.COMPLEX_UNIT_SP, 12));
        marginWidth = toPx(TypedValue.COMPLEX_UNIT_DIP, 16);
        marginTop = toPx(TypedValue.COMPLEX_UNIT_DIP, 44);
        marginBottom = toPx(TypedValue.COMPLEX_UNIT_DIP, 36);
        applyTextSize(settings.getTextSize());
        applyColors();
    }

    @Override
    public CollBookBean getCollBook() {
        return collBook;
    }

    @Override
    public void refreshChapterList() {
        // Emptying pages makes drawPage show the tip and makes every turn return false until the
        // new chapters arrive.
        status = STATUS_LOADING;
        pages = new ArrayList<>();
        pageView.invalidate();
        File file = new File(collBook.getCover());
        // The path and title are read here, on the calling thread, so the worker uses only file
        // and bookTitle.
        String bookTitle = collBook.getTitle();
        new Thread(() -> {
            try {
                String content = readText(file);
                List<TxtChapter> list = splitChapters(content, bookTitle);
                // The text and chapters reach the fields only in this posted task, on the main
                // thread.
                handler.post(() -> onChaptersRead(content, list));
            } catch (IOException e) {
                handler.post(() -> {
                    status = STATUS_ERROR;
                    pageView.invalidate();
                });
            }
        }).start();
    }

    /**
     * Opens the position saved by saveRecord, or the first page.
     */
    private void onChaptersRead(String content, List<TxtChapter> list) {
        text = content;
        chapters = list;
        // An empty list, which comes only from a blank file, gives EMPTY.
        status = chapters.isEmpty() ? STATUS_EMPTY : STATUS_FINISH;
        if (listener != null) {
            listener.onChaptersLoaded(chapters);
        }
        if (status == STATUS_EMPTY) {
            pageView.invalidate();
            return;
        }
        BookRecordBean record = BookRepository.getInstance().getBookRecord(collBook.get_id());
        if (record != null) {
            // The saved chapter is clamped into range; for example 12 with 10 chapters opens
            // chapter 9. The saved page is clamped by openChapter.
            openChapter(Math.min(Math.max(record.getChapter(), 0), chapters.size() - 1), record.getPagePos(), -1);
        } else {
            openChapter(0, 0, -1);
        }
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getPageStatus() {
        return status;
    }

    @Override
    public int getChapterPos() {
        return chapterPos;
    }

    @Override
    public int getPagePos() {
        return pagePos;
    }

    @Override
    public boolean prevPage() {
        // Guards the loading, error and empty states, and a finished book that has no layout yet.
        if (status != STATUS_FINISH || pages.isEmpty()) {
            return false;
        }
        if (pagePos > 0) {
            pagePos--;
            onPageShown();
            return true;
        }
        if (chapterPos > 0) {
            // Integer.MAX_VALUE is clamped to the last page, so going back over a chapter boundary
            // lands on the end of the previous chapter.
            openChapter(chapterPos - 1, Integer.MAX_VALUE, -1);
            return true;
        }
        return false;
    }

    @Override
    public boolean nextPage() {
        if (status != STATUS_FINISH || pages.isEmpty()) {
            return false;
        }
        if (pagePos < pages.size() - 1) {
            pagePos++;
            onPageShown();
            return true;
        }
        if (chapterPos < chapters.size() - 1) {
            openChapter(chapterPos + 1, 0, -1);
            return true;
        }
        return false;
    }

    @Override
    public void skipToChapter(int chapterPos, long offset) {
        if (status != STATUS_FINISH || chapterPos < 0 || chapterPos >= chapters.size()) {
            return;
        }
        // The page is found from offset; page 0 is used only when no page holds it.
        openChapter(chapterPos, 0, offset);
    }

    @Override
    public void skipToPage(int pagePos) {
        if (status != STATUS_FINISH || pages.isEmpty()) {
            return;
        }
        // For example, 7 with 5 pages shows index 4, and -1 shows index 0.
        this.pagePos = Math.min(Math.max(pagePos, 0), pages.size() - 1);
        onPageShown();
    }

    @Override
    public void setTextSize(int textSize) {
        settings.setTextSize(textSize);
        // The size is saved, the paints are updated, and the chapter is laid out again on the page
        // that holds the same first character.
        applyTextSize(textSize);
        relayout();
    }

    @Override
    public void setTypeface(Typeface typeface, int fontType) {
        settings.setFontType(fontType);
        textPaint.setTypeface(typeface);
        // Typeface.create with BOLD keeps headings bold in the chosen face.
        titlePaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
        relayout();
    }

    @Override
    public void setBgTheme(ReadFont bgTheme) {
        settings.setBgTheme(bgTheme);
        // Only colours change, so no layout is needed; a redraw is enough.
        applyColors();
        pageView.invalidate();
    }

    @Override
    public void setNightMode(boolean nightMode) {
        settings.setNightMode(nightMode);
        applyColors();
        pageView.invalidate();
    }

    @Override
    public void updateBattery(int level) {
        battery = level;
        pageView.invalidate();
    }

    @Override
    public void updateTime() {
        // drawPage formats the clock on each draw, so invalidating is enough.
        pageView.invalidate();
    }

    @Override
    public void saveBookMark(BookMark bookMark) {
        BookRepository.getInstance().saveBookMark(bookMark);
    }

    @Override
    public void saveRecord() {
        // Before the chapters are read, chapterPos and pagePos are not yet the open position, so
        // nothing is stored.
        if (status != STATUS_FINISH) {
            return;
        }
        BookRecordBean record = new BookRecordBean();
        record.setBookId(collBook.get_id());
        record.setChapter(chapterPos);
        record.setPagePos(pagePos);
        BookRepository.getInstance().saveBookRecord(record);
    }

    /**
     * Called by PageView when its size is known or changes.
     */
    void prepareDisplay(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // The content area is the view minus the margins on each side; a tiny view can make it 0
        // or negative.
        contentWidth = width - marginWidth * 2;
        contentHeight = height - marginTop - marginBottom;
        // Chapters that finished reading before the view had a size wait here to be opened at the
        // kept position; otherwise relayout handles the new size or only redraws.
        if (status == STATUS_FINISH && pages.isEmpty()) {
            openChapter(chapterPos, pagePos, -1);
        } else {
            relayout();
        }
    }

    /**
     * Lays out chapter and shows the page holding offset, or when offset is -1 the page at index
     * page (clamped, so Integer.MAX_VALUE is the last page). Before the view has a size only the
     * position is kept; prepareDisplay opens it.
     */
    private void openChapter(int chapter, int page, long offset) {
        chapterPos = chapter;
        pagePos = page;
        if (contentWidth <= 0 || contentHeight <= 0) {
            // With no size, only chapterPos and pagePos are kept; an offset given here is not
            // kept.
            return;
        }
        if (listener != null) {
            // The listener hears of the chapter before its layout reads the chapter's range of
            // text.
            listener.onChaptersRequested(Collections.singletonList(chapters.get(chapter)));
        }
        pages = layoutPages(chapters.get(chapter));
        // layoutPages always returns at least one page, so size minus 1 is at least 0. For
        // example, page Integer.MAX_VALUE with 6 pages gives 5.
        pagePos = offset >= 0 ? pageOf(offset) : Math.min(Math.max(page, 0), pages.size() - 1);
        if (listener != null) {
            listener.onChapterChanged(chapterPos);
            listener.onPageCountChanged(pages.size());
        }
        onPageShown();
    }

    /**
     * Lays the opened chapter out again (new size, text size or typeface), staying on the page
     * that holds the first character of the page shown before.
     */
    private void relayout() {
        if (status == STATUS_FINISH && !pages.isEmpty() && contentWidth > 0 && contentHeight > 0) {
            // Page offsets index the file and do not depend on the layout, so the first character
            // of the old page can locate the new one.
            long start = pages.get(pagePos).start;
            pages = layoutPages(chapters.get(chapterPos));
            pagePos = pageOf(start);
            if (listener != null) {
                listener.onPageCountChanged(pages.size());
            }
            onPageShown();
        } else {
            pageView.invalidate();
        }
    }

    private void onPageShown() {
        if (listener != null) {
            // pagePos must already be in range here; every caller clamps it or sets it from pageOf
            // first.
            listener.onPageChanged(pagePos, pages.get(pagePos));
        }
        pageView.invalidate();
    }

    /**
     * The index of the page whose range holds offset; 0 when no page does.
     */
    private int pageOf(long offset) {
        for (int i = 0; i < pages.size(); i++) {
            // Both ends are inclusive. An offset that falls on whitespace or a blank line between
            // two pages matches neither and gives 0.
            if (pages.get(i).start <= offset && offset <= pages.get(i).end) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Breaks the chapter's paragraphs into lines of the content width and the lines into pages of
     * the content height. Blank lines are dropped and each paragraph is indented; a chapter that
     * starts with its heading gets it in the title paint. Always at least one page.
     */
    private List<TxtPage> layoutPages(TxtChapter chapter) {
        List<TxtPage> result = new ArrayList<>();
        TxtPage page = newPage(chapter.start);
        // The height left on the current page, in pixels, spent line by line.
        float remaining = contentHeight;
        boolean heading = chapter.heading;
        // The int casts hold because every chapter range lies within text.
        int pos = (int) chapter.start;
        int end = (int) chapter.end;
        while (pos < end) {
            int lineEnd = text.indexOf('\n', pos);
            // A line is cut at the chapter end, so the chapter's last line never reads into the
            // next chapter.
            if (lineEnd < 0 || lineEnd > end) {
                lineEnd = end;
            }
            int s = pos;
            // Character.isWhitespace also accepts the ideographic space, so the file's own indent
            // is stripped here and INDENT replaces it.
            while (s < lineEnd && Character.isWhitespace(text.charAt(s))) {
                s++;
            }
            int e = lineEnd;
            while (e > s && Character.isWhitespace(text.charAt(e - 1))) {
                e--;
            }
            // Steps past the newline. When lineEnd is the chapter end this passes end and ends the
            // loop.
            pos = lineEnd + 1;
            if (s >= e) {
                // Blank lines use no height and leave the heading flag set, so the title is the
                // first non-blank line.
                continue;
            }
            boolean isTitle = heading;
            heading = false;
            TextPaint paint = isTitle ? titlePaint : textPaint;
            String paragraph = isTitle ? text.substring(s, e) : INDENT + text.substring(s, e);
            int prefix = isTitle ? 0 : INDENT.length();
            int i = 0;
            while (i < paragraph.length()) {
                // A new page starts when less than one line of this paint's height is left.
                if (remaining < paint.getTextSize()) {
                    result.add(page);
                    // Paragraph index i maps to file offset s + i - prefix, with the indent mapped
                    // to s. For example, with a prefix of 2, i=5 gives s+3.
                    page = newPage(s + Math.max(0, i - prefix));
                    remaining = contentHeight;
                }
                // breakText counts how many characters from i fit the content width. At least 1
                // keeps the loop moving when a single character is wider than the width.
                int n = Math.max(1, paint.breakText(paragraph, i, paragraph.length(), true, contentWidth, null));
                if (page.lines.isEmpty()) {
                    // The first line fixes the page's start. For the first page this skips any
                    // blank lines and leading whitespace after chapter.start.
                    page.start = s + Math.max(0, i - prefix);
                }
                // The offset of the line's last real character. For example, s=100, i=0 and n=20
                // with the indent give 100+17: the indent plus characters 100 to 117.
                page.end = s + Math.max(0, i + n - 1 - prefix);
                page.lines.add(paragraph.substring(i, i + n));
                if (isTitle) {
                    page.titleLines++;
                }
                // drawPage steps y by the same text size plus lineSpace, and by titleSpace after
                // the heading, so layout and drawing agree.
                remaining -= paint.getTextSize() + lineSpace;
                i += n;
            }
            if (isTitle) {
                remaining -= titleSpace;
            }
        }
        // The last page is added even when it holds no lines, for example for a chapter of only
        // blank lines.
        result.add(page);
        return result;
    }

    private TxtPage newPage(long start) {
        TxtPage page = new TxtPage();
        page.lines = new ArrayList<>();
        page.start = start;
        page.end = start;
        return page;
    }

    /**
     * Called by PageView.onDraw: the background, the chapter title at the top, the page's lines,
     * and the time, battery and page number at the foot. Before the pages exist, the status.
     */
    void drawPage(Canvas canvas) {
        canvas.drawColor(bgColor);
        if (status != STATUS_FINISH || pages.isEmpty()) {
            // ERROR and EMPTY each have their own tip; every other case, including FINISH before
            // layout, gets the loading tip.
            String tip = status == STATUS_ERROR ? "加载失败" : status == STATUS_EMPTY ? "文章内容为空" : "正在加载…";
            canvas.drawText(tip, (viewWidth - textPaint.measureText(tip)) / 2, viewHeight / 2f, textPaint);
            return;
        }
        TxtChapter chapter = chapters.get(chapterPos);
        // A display title, when set, replaces the heading or part name.
        String title = chapter.displayTitle != null ? chapter.displayTitle : chapter.title;
        float tipHeight = tipPaint.getTextSize();
        // The title is cut with an ellipsis at the content width and sits one tip height above the
        // top of the text.
        canvas.drawText(TextUtils.ellipsize(title, tipPaint, contentWidth, TextUtils.TruncateAt.END).toString(),
                marginWidth, marginTop - tipHeight, tipPaint);
        String foot = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()) + "  电量 " + battery + "%";
        // The foot baseline is two tip heights below the bottom of the content, inside
        // marginBottom.
        float footY = viewHeight - marginBottom + tipHeight * 2;
        canvas.drawText(foot, marginWidth, footY, tipPaint);
        // A 1-based page number over the chapter's page count, aligned to the right margin.
        String number = (pagePos + 1) + "/" + pages.size();
        canvas.drawText(number, viewWidth - marginWidth - tipPaint.measureText(number), footY, tipPaint);

        TxtPage page = pages.get(pagePos);
        float y = marginTop;
        for (int i = 0; i < page.lines.size(); i++) {
            TextPaint paint = i < page.titleLines ? titlePaint : textPaint;
            // y is a baseline, so the line's height is added before it is drawn.
            y += paint.getTextSize();
            canvas.drawText(page.lines.get(i), marginWidth, y, paint);
            y += lineSpace;
            // The gap after the last heading line. With titleLines 0, i never equals -1, so no gap
            // is added.
            if (i == page.titleLines - 1) {
                y += titleSpace;
            }
        }
    }

    private void applyTextSize(int textSize) {
        // For example, 16sp at density 2 is 32px: the title is 38.4px, lineSpace is 16px and
        // titleSpace is 32px.
        float px = toPx(TypedValue.COMPLEX_UNIT_SP, textSize);
        textPaint.setTextSize(px);
        titlePaint.setTextSize(px * 1.2f);
        lineSpace = px / 2;
        titleSpace = px;
    }

    private void applyColors() {
        int textColor;
        // Night colours replace the chosen background entirely.
        if (settings.getReadTheme() == ReadTheme.NIGHT) {
            bgColor = ContextCompat.getColor(context, R.color.page_bg_night);
            textColor = ContextCompat.getColor(context, R.color.page_text_night);
        } else {
            bgColor = ContextCompat.getColor(context, settings.getBgTheme().bgColor);
            textColor = ContextCompat.getColor(context, settings.getBgTheme().textColor);
        }
        textPaint.setColor(textColor);
        titlePaint.setColor(textColor);
        tipPaint.setColor(textColor);
    }

    private int toPx(int unit, float value) {
        // applyDimension's result is truncated toward zero.
        return (int) TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    /**
     * The file's text with line ends made "\n". UTF-16 when it starts with a byte order mark,
     * UTF-8 when it decodes as such, otherwise GBK (what Chinese TXT files mostly are).
     */
    private static String readText(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole file is held in memory before decoding.
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        byte[] bytes = out.toByteArray();
        String content;
        // Either byte order mark selects UTF-16, whose decoder takes the byte order from the mark.
        if (bytes.length >= 2 && ((bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xFE) || (bytes[0] == (byte) 0xFE && bytes[1] == (byte) 0xFF))) {
            content = new String(bytes, StandardCharsets.UTF_16);
        } else {
            try {
                // REPORT makes invalid bytes throw instead of being replaced, so a file that is
                // not UTF-8 falls through to GBK.
                content = StandardCharsets.UTF_8.newDecoder()
                        .onMalformedInput(CodingErrorAction.REPORT)
                        .onUnmappableCharacter(CodingErrorAction.REPORT)
                        .decode(ByteBuffer.wrap(bytes)).toString();
            } catch (CharacterCodingException e) {
                content = new String(bytes, Charset.forName("GBK"));
            }
        }
        // A UTF-8 byte order mark decodes to U+FEFF. It is not whitespace, so if kept it would
        // count as text to isBlank and layout.
        if (content.startsWith("\uFEFF")) {
            content = content.substring(1);
        }
        // CRLF is replaced first; doing lone CR first would turn each CRLF into two line ends.
        return content.replace("\r\n", "\n").replace('\r', '\n');
    }

    /**
     * Chapters at the heading lines; text before the first heading becomes a chapter named after
     * the book. Without headings, parts of about PART_LENGTH characters cut at a line end. A
     * blank file has none.
     */
    private static List<TxtChapter> splitChapters(String content, String bookTitle) {
        List<TxtChapter> list = new ArrayList<>();
        Matcher matcher = CHAPTER_PATTERN.matcher(content);
        while (matcher.find()) {
            int start = matcher.start();
            // Leading text that is not blank becomes a chapter named after the book. Leading
            // whitespace gets no chapter and is covered by none.
            if (list.isEmpty() && !isBlank(content, 0, start)) {
                list.add(new TxtChapter(bookTitle, 0, start));
            }
            if (!list.isEmpty()) {
                // Each heading ends the chapter before it.
                list.get(list.size() - 1).end = start;
            }
            int s = start;
            int e = matcher.end();
            // The match includes the pattern's leading spaces, so the title is trimmed on both
            // ends.
            while (s < e && Character.isWhitespace(content.charAt(s))) {
                s++;
            }
            while (e > s && Character.isWhitespace(content.charAt(e - 1))) {
                e--;
            }
            // The end is the file's end for now; the next heading replaces it, and the last
            // chapter keeps it.
            TxtChapter chapter = new TxtChapter(content.substring(s, e), start, content.length());
            chapter.heading = true;
            list.add(chapter);
        }
        if (list.isEmpty() && !isBlank(content, 0, content.length())) {
            int pos = 0;
            while (pos < content.length()) {
                int end = Math.min(content.length(), pos + PART_LENGTH);
                if (end < content.length()) {
                    // The part is cut just after the last newline at or before the limit. For
                    // example, a limit of 8000 with a newline at 7950 gives an end of 7951.
                    int lineEnd = content.lastIndexOf('\n', end);
                    // Without a newline after pos, the hard cut stays, so each part still moves
                    // forward.
                    if (lineEnd > pos) {
                        end = lineEnd + 1;
                    }
                }
                // Parts are numbered from 1 in the order they are cut.
                list.add(new TxtChapter("第" + (list.size() + 1) + "节", pos, end));
                pos = end;
            }
        }
        return list;
    }

    private static boolean isBlank(String content, int start, int end) {
        // An empty range counts as blank.
        for (int i = start; i < end; i++) {
            if (!Character.isWhitespace(content.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
