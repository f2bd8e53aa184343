/*
 * Wraps one shared GreenDao session to read, save and delete the reader's local tables: books,
 * chapters, bookmarks, reading records, local data records, download tasks and upload tasks.
 * getInstance builds the single instance lazily, and every method reaches the database through the
 * DAOs it caches. Task reads and most task writes depend on the logged-in user from UserSession,
 * and return empty results or do nothing without one. Most calls run synchronously on the caller's
 * thread. The Rx chapter read hands its work to a subscriber, and the WithAsync saves hand theirs
 * to a background async session.
 */
package com.taldania.ishare.retrofit.bean.reader;

import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.gen.BookChapterBeanDao;
import com.taldania.ishare.retrofit.bean.gen.BookMarkDao;
import com.taldania.ishare.retrofit.bean.gen.BookRecordBeanDao;
import com.taldania.ishare.retrofit.bean.gen.CloudFileUploadTaskBeanDao;
import com.taldania.ishare.retrofit.bean.gen.CollBookBeanDao;
import com.taldania.ishare.retrofit.bean.gen.DaoSession;
import com.taldania.ishare.retrofit.bean.gen.LocalDataRecordBeanDao;
import com.taldania.ishare.retrofit.bean.gen.TaskBeanDao;
import com.taldania.ishare.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Describe:文集/阅读记录等的读和写管理
 */
public class BookRepository {
    private static final String TAG = "CollBookManager";
    /**
     * volatile makes sure a thread that sees a non-null sInstance in the unlocked check also sees
     * the fully built repository.
     */
    private static volatile BookRepository sInstance;

    private DaoSession mSession;//GreenDao的操作类
    private CollBookBeanDao mCollBookDao;//文集操作
    private TaskBeanDao taskBeanDao;//下载任务表操作
    private CloudFileUploadTaskBeanDao cloudFileUploadTaskBeanDao;

    /**
     * Private, so getInstance is the only way in. The DAOs are fetched once from the DaoDbHelper
     * session and reused by every method.
     */
    private BookRepository() {
        mSession = DaoDbHelper.getInstance().getSession();
        mCollBookDao = mSession.getCollBookBeanDao();
        taskBeanDao = mSession.getTaskBeanDao();
        cloudFileUploadTaskBeanDao = mSession.getCloudFileUploadTaskBeanDao();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner one stops two threads that both saw null from each building one.
     */
    public static BookRepository getInstance() {
        if (sInstance == null) {
            synchronized (BookRepository.class) {
                if (sInstance == null) {
                    sInstance = new BookRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * 删除缓存的文章列表数据
     *
     * @param bookId
     */
    public void deleteBookChapter(String bookId) {
        // Deletes every cached chapter row of the book in one SQL delete. Objects already loaded
        // through the session are not detached and may still be served from its cache.
        mSession.getBookChapterBeanDao().queryBuilder()
                .where(BookChapterBeanDao.Properties.BookId.eq(bookId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除BookMark
     */
    public void deleteBookMark(BookMark bookMark) {
        // Deletes by the bean's key, so the bookmark must carry the id it was saved with.
        mSession.getBookMarkDao()
                .delete(bookMark);
    }

    /**
     * 删除阅读记录
     *
     * @param bookId
     */
    public void deleteBookRecord(String bookId) {
        // Removes every record row for bookId, however many there are.
        mSession.getBookRecordBeanDao().queryBuilder()
                .where(BookRecordBeanDao.Properties.BookId.eq(bookId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除上传任务
     *
     * @param id
     */
    public void deleteCloudFileUploadTaskBean(String id) {
        // Deletes by task id with no user check, unlike the reads and saves of upload tasks.
        mSession.getCloudFileUploadTaskBeanDao().queryBuilder()
                .where(CloudFileUploadTaskBeanDao.Properties.Id.eq(id))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除文集
     *
     * @param collBookBean
     */
    public void deleteCollBook(CollBookBean collBookBean) {
        // Removes only the book row. Its chapters and reading record are left for
        // deleteBookChapter and deleteBookRecord.
        mCollBookDao.delete(collBookBean);
    }

    /**
     * 删除已完成的TaskBean
     */
    public void deleteCompleteTaskList() {
        // Nothing is deleted when no user is logged in, as with the other task methods.
        if (UserSession.getInstance().getUserInfo() == null)
            return;
        // Only rows with Status 2 for the current user are removed. Rows with Status 4 or 5, which
        // the completed lists also return, stay.
        taskBeanDao.queryBuilder()
                .where(TaskBeanDao.Properties.Status.eq(2), TaskBeanDao.Properties.UId.eq(UserSession.getInstance().getUserInfo().getId()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * RxJava异步，获取目录
     */
    public Single<List<BookChapterBean>> getBookChaptersInRx(String bookId) {
        // The query runs only when the Single is subscribed, on whatever scheduler the subscriber
        // picks. An exception thrown by the query reaches the subscriber through onError.
        return Single.create(new SingleOnSubscribe<List<BookChapterBean>>() {
            @Override
            public void subscribe(SingleEmitter<List<BookChapterBean>> emitter) throws Exception {
                List<BookChapterBean> beans = mSession.getBookChapterBeanDao().queryBuilder()
                        .where(BookChapterBeanDao.Properties.BookId.eq(bookId))
                        .list();
                emitter.onSuccess(beans);
            }
        });
    }

    /**
     * 获取文章bookMark
     */
    public List<BookMark> getBookMarks(String bookId) {
        // Updated is a String, so the newest-first order is text order. It matches time order only
        // when every stamp uses the same fixed-width format.
        return mSession
                .getBookMarkDao()
                .queryBuilder()
                .where(BookMarkDao.Properties.BookId.eq(bookId))
                .orderDesc(BookMarkDao.Properties.Updated)
                .list();
    }

    /**
     * 获取指定文章的阅读记录
     */
    public BookRecordBean getBookRecord(String bookId) {
        // unique returns null when there is no record and fails when more than one row matches
        // bookId.
        return mSession.getBookRecordBeanDao().queryBuilder()
                .where(BookRecordBeanDao.Properties.BookId.eq(bookId))
                .unique();
    }


    /**
     * 获取上传任务列表
     */
    public List<CloudFileUploadTaskBean> getCloudFileUploadTaskBean() {
        // With no logged-in user an empty list is returned rather than null, so callers can
        // iterate without a check.
        if (UserSession.getInstance().getUserInfo() == null)
            return new ArrayList<>();
        // Rows are filtered by UId, which saveCloudFileUploadTaskBean does not set. The caller
        // must fill it in for a task to show up here.
        return cloudFileUploadTaskBeanDao.queryBuilder()
                .where(CloudFileUploadTaskBeanDao.Properties.UId.eq(UserSession.getInstance().getUserInfo().getId()))
                .orderDesc(CloudFileUploadTaskBeanDao.Properties.CreateDate)
                .list();
    }


    /**
     * 获取单本文集
     */
    public CollBookBean getCollBook(String bookId) {
        // Looks up by the _id property and returns null when the book is not stored.
        return mCollBookDao.queryBuilder()
                .where(CollBookBeanDao.Properties._id.eq(bookId))
                .unique();
    }

    /**
     * 获取文集列表
     */
    public List<CollBookBean> getCollBooks() {
        // Returns all stored books with no user filter, most recently read first.
        return mCollBookDao.queryBuilder()
                .orderDesc(CollBookBeanDao.Properties.LastRead)
                .list();
    }

    /**
     * 获取已完成TaskBean
     */
    public List<TaskBean> getCompletedTaskList1() {
        if (UserSession.getInstance().getUserInfo() != null) {
            // Takes Status 2 or 5 for the current user, newest UpdateTime first.
            return taskBeanDao.queryBuilder()
                    .where(TaskBeanDao.Properties.Status.in(2, 5), TaskBeanDao.Properties.UId.eq(UserSession.getInstance().getUserInfo().getId()))
                    .orderDesc(TaskBeanDao.Properties.UpdateTime)
                    .list();
        }
        return new ArrayList<>();
    }

    public List<TaskBean> getCompletedTaskList2() {
        if (UserSession.getInstance().getUserInfo() != null) {
            // Differs from getCompletedTaskList1 in taking Status 2 or 4, and only rows with Type
            // 0.
            return taskBeanDao.queryBuilder()
                    .where(TaskBeanDao.Properties.Status.in(2, 4), TaskBeanDao.Properties.Type.eq(0), TaskBeanDao.Properties.UId.eq(UserSession.getInstance().getUserInfo().getId()))
                    .orderDesc(TaskBeanDao.Properties.UpdateTime)
                    .list();
        }
        return new ArrayList<>();
    }

    /**
     * 获取单条本地数据记录
     */
    public LocalDataRecordBean getLocalDataRecordBean(String Id) {
        return mSession.getLocalDataRecordBeanDao().queryBuilder()
                .where(LocalDataRecordBeanDao.Properties.Id.eq(Id))
                .unique();
    }

    /**
     * 获取本地数据集合列表
     */
    public List<LocalDataRecordBean> getLocalDataRecordBean(int recordType) {
        // Overload keyed by an int type instead of a String id. Results come newest DownloadTime
        // first.
        return mSession.getLocalDataRecordBeanDao().queryBuilder()
                .where(LocalDataRecordBeanDao.Properties.RecordType.eq(recordType))
                .orderDesc(LocalDataRecordBeanDao.Properties.DownloadTime)
                .list();
    }

    /**
     * 按语料库Id获取本地数据集合列表
     */
    public List<LocalDataRecordBean> getLocalDataRecordBeanOfCorpus(String corpusId) {
        return mSession.getLocalDataRecordBeanDao().queryBuilder()
                .where(LocalDataRecordBeanDao.Properties.CorpusId.eq(corpusId))
                .orderDesc(LocalDataRecordBeanDao.Properties.DownloadTime)
                .list();
    }

    public DaoSession getSession() {
        return mSession;
    }

    /**
     * 获取单个下载任务
     */
    public TaskBean getTaskBean(String id) {
        // Three guards must all pass: a non-empty id, a logged-in user and a non-empty user id.
        if (!StringUtils.isEmpty(id) && UserSession.getInstance().getUserInfo() != null && !StringUtils.isEmpty(UserSession.getInstance().getUserInfo().getId())) {
            return taskBeanDao.queryBuilder()
                    .where(TaskBeanDao.Properties.Id.eq(id), TaskBeanDao.Properties.UId.eq(UserSession.getInstance().getUserInfo().getId()))
                    .unique();
        } else {
            // Failing any guard yields a new empty TaskBean. Passing them with no matching row
            // yields null from unique, so callers may need to handle both.
            return new TaskBean();
        }
    }

    /**
     * 获取未完成TaskBean
     */
    public List<TaskBean> getUnCompletedTaskList() {
        if (UserSession.getInstance().getUserInfo() == null)
            return new ArrayList<>();
        // Takes Status 0, 1 or 3. These statuses do not overlap with either completed list.
        return taskBeanDao.queryBuilder()
                .where(TaskBeanDao.Properties.Status.in(0, 1, 3), TaskBeanDao.Properties.UId.eq(UserSession.getInstance().getUserInfo().getId()))
                .orderDesc(TaskBeanDao.Properties.UpdateTime)
                .list();
    }

    /**
     * 异步存储章节列表
     *
     * @param beans
     */
    public void saveBookChaptersWithAsync(final List<BookChapterBean> beans) {
        // Queued on the async session and returns at once. The list is read later on another
        // thread, so it should not be changed meanwhile. insertOrReplace lets the same chapters be
        // saved again without a duplicate-key failure.
        mSession.startAsyncSession()
                .runInTx(() -> mSession.getBookChapterBeanDao().insertOrReplaceInTx(beans));
    }

    /**
     * 保存BookMark
     */
    public void saveBookMark(BookMark bookMark) {
        mSession.getBookMarkDao().insertOrReplace(bookMark);
    }

    /**
     * 保存阅读记录
     *
     * @param bookRecordBean
     */
    public void saveBookRecord(BookRecordBean bookRecordBean) {
        mSession.getBookRecordBeanDao().insertOrReplace(bookRecordBean);
    }

    /**
     * 上传任务添加
     */
    public void saveCloudFileUploadTaskBean(CloudFileUploadTaskBean cloudFileUploadTaskBean) {
        // Without a logged-in user the task is dropped without any error.
        if (UserSession.getInstance().getUserInfo() != null) {
            cloudFileUploadTaskBeanDao
                    .insertOrReplace(cloudFileUploadTaskBean);
        }
    }

    /**
     * 存储文集
     *
     * @param collBookBean
     */
    public void saveCollBook(CollBookBean collBookBean) {
        mCollBookDao.insertOrReplace(collBookBean);
    }

    /**
     * 异步存储收藏的书籍
     *
     * @param collBookBean
     */
    public void saveCollBookWithAsync(CollBookBean collBookBean) {
        mSession.startAsyncSession()
                .runInTx(() -> {
                    // Chapters are optional. When present they are written in the same transaction
                    // as the book, so a failure rolls both back.
                    if (collBookBean.getBookChapters() != null)
                        mSession.getBookChapterBeanDao().insertOrReplaceInTx(collBookBean.getBookChapters());

                    mCollBookDao.insertOrReplace(collBookBean);
                });
    }

    /**
     * 存储文集列表
     *
     * @param collBookBeans
     */
    public void saveCollBooks(List<CollBookBean> collBookBeans) {
        mCollBookDao.insertOrReplaceInTx(collBookBeans);
    }

    /**
     * 异步存储收藏的书籍
     *
     * @param collBookBeans
     */
    public void saveCollBooksWithAsync(final List<CollBookBean> collBookBeans) {
        mSession.startAsyncSession()
                .runInTx(() -> {
                    // Each book's chapter list is written first, skipping books that have none.
                    // Then all the books are written in one batch.
                    for (CollBookBean bean : collBookBeans) {
                        if (bean.getBookChapters() != null)
                            mSession.getBookChapterBeanDao().insertOrReplaceInTx(bean.getBookChapters());
                    }
                    mCollBookDao.insertOrReplaceInTx(collBookBeans);
                });
    }

    /**
     * 任务添加
     */
    public void saveTaskBean(TaskBean taskBean) {
        // Stamps the current user's id onto the bean before saving, which overwrites any uId it
        // carried. Without a user nothing is saved.
        if (UserSession.getInstance().getUserInfo() != null) {
            taskBean.setUId(UserSession.getInstance().getUserInfo().getId());
            taskBeanDao.insertOrReplace(taskBean);
        }
    }

}
