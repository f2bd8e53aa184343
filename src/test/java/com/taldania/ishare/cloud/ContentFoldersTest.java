/*
 * These Robolectric tests cover the older folder screens opened from the cloud tab's
 * tv_old_data_management entry. They create, rename and delete content folders, copy, move and
 * save files into them, check that a cancelled delete or move keeps its item, and list, copy and
 * delete the user's uploads by state. Rows are found in two ListViews: lv_folder matches a
 * FolderBean by name and lv_folder_file matches a FolderFileBean by file id. next builds whichever
 * activity a screen last started. pickTarget walks the chooser that copy, move and save share.
 * Results are checked on the server through folder, idOf and files, not only on screen.
 */
package com.taldania.ishare.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.folder.DataManagementActivity;
import com.taldania.ishare.activity.folder.FolderManagementActivity;
import com.taldania.ishare.activity.mine.MyUploadActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.retrofit.bean.model.FolderBean;
import com.taldania.ishare.retrofit.bean.model.FolderFileBean;
import com.taldania.ishare.retrofit.bean.response.FolderDetailsResp;
import com.taldania.ishare.retrofit.bean.response.MyDocumentResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContentFoldersTest {

    /**
     * Builds and sets up whatever activity from last started, then settles. The type is not
     * checked against the intent's component, so the caller must pass the class that the last
     * click actually opened.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        T a = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
        Screens.settle();
        return a;
    }

    /** Management screen opened from the cloud tab's "old data management" entry, its select button pressed. */
    static FolderManagementActivity manageRoot() {
        androidx.fragment.app.FragmentActivity host = CloudBrowseTest.cloudTab();
        host.findViewById(R.id.tv_old_data_management).performClick();
        Activity data = next(host, DataManagementActivity.class);
        Screens.click(data, "选择");
        return next(data, FolderManagementActivity.class);
    }

    /** The texts shown, the window laid out as the host would. */
    static List<String> shown(Activity a) {
        // Measures and lays out the decor view at exactly 1080 by 1920 pixels. A ListView only
        // creates its child rows during layout, so without this the row texts would be missing
        // from Screens.texts.
        android.view.View root = a.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return Screens.texts(a);
    }

    /** Position of the row showing the name in one of the two lists (folders, then files). */
    static int pos(Activity a, int list, String name) {
        ListView l = a.findViewById(list);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // Folder rows match on the folder's name. Any other item is cast to FolderFileBean and
            // matched on its file id such as F100001, so the file list is searched by id and not
            // by file name. Returns the adapter position, or fails with an AssertionError naming
            // the missing entry.
            Object o = l.getAdapter().getItem(i);
            if (name.equals(o instanceof FolderBean ? ((FolderBean) o).getName() : ((FolderFileBean) o).getFileId())) return i;
        }
        throw new AssertionError(name + " not listed");
    }

    static void tapRow(Activity a, int list, String name) {
        ListView l = a.findViewById(list);
        int i = pos(a, list, name);
        // Clicks with a row view freshly made by the adapter, so this works without a layout pass.
        // The position is also passed as the row id. The main looper is then idled so work posted
        // by the click runs before the caller goes on.
        l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void folderMenu(Activity a, String name, int action) {
        ListView l = a.findViewById(R.id.lv_folder);
        // The operating button is found on a row view made by the adapter at the folder's
        // position. Nothing is settled here, because callers go on to a confirm or chooser step
        // that settles.
        l.getAdapter().getView(pos(a, R.id.lv_folder, name), null, l).findViewById(R.id.tv_folder_operating).performClick();
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
    }

    /** A finger held on the file's row, then the action picked in the sheet that opens. */
    static void fileMenu(Activity a, String name, int action) {
        // Layout comes first because the long press needs a real attached child. getChildAt takes
        // the adapter position as a child index, which holds only while the list starts at its
        // first row.
        shown(a);
        ListView l = a.findViewById(R.id.lv_folder_file);
        Screens.longPress(l.getChildAt(pos(a, R.id.lv_folder_file, name)));
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
    }

    static void confirm(String input) {
        Dialog d = ShadowDialog.getLatestDialog();
        // A null input leaves the dialog's text field untouched; delete confirmations pass null.
        if (input != null) ((EditText) d.findViewById(R.id.confirm_input)).setText(input);
        d.findViewById(R.id.confirm_positive).performClick();
        Screens.settle();
    }

    /** Picks the target folder in the chooser that the action opened, and presses its button. */
    static void pickTarget(Activity from, String folder) {
        // The action opened a FolderManagementActivity as chooser. Tapping the target folder opens
        // a second one inside that folder, and its tv_copy_mobile button completes the copy, move
        // or save there.
        Activity chooser = next(from, FolderManagementActivity.class);
        tapRow(chooser, R.id.lv_folder, folder);
        next(chooser, FolderManagementActivity.class).findViewById(R.id.tv_copy_mobile).performClick();
        Screens.settle();
    }

    static FolderBean folder(String id) {
        // Reads the folder's details straight from the server; the reply is cast to
        // FolderDetailsResp.
        return ((FolderDetailsResp) Screens.ask(cb -> HttpClientUtils.getFolderDetails(id, 1, cb))).getData();
    }

    static String idOf(String name) {
        // Only the root folder's subfolders are searched; null means no root folder has that name,
        // which the delete checks rely on.
        for (FolderBean f : folder("0").getFolderList()) if (f.getName().equals(name)) return f.getId();
        return null;
    }

    static List<String> files(String id) {
        List<String> out = new ArrayList<>();
        for (FolderFileBean f : folder(id).getFolderFileList()) out.add(f.getFileId());
        return out;
    }

    @Test
    public void contentFoldersCreatedRenamedDeletedAndFilesCopiedMovedAndSavedIntoThem() {
        Screens.login("13800000071");
        // Collecting the two documents puts them in the root's file list, where lv_folder_file
        // shows them by id.
        for (String fid : new String[]{"F100001", "F100002"}) Screens.ask(cb -> HttpClientUtils.collectFile(fid, cb));
        Screens.ask(cb -> HttpClientUtils.saveUserFolder("合同", "0", cb));
        FolderManagementActivity root = manageRoot();

        root.findViewById(R.id.ll_new_folder).performClick();
        confirm("归档");
        assertTrue(shown(root).contains("归档"));
        folderMenu(root, "合同", R.id.dialog_rename);
        confirm("合同二");
        assertTrue(shown(root).contains("合同二"));
        // The renamed folder's id is read from the server after the rename, so the later checks
        // prove the rename kept the same folder.
        String contract = idOf("合同二");

        // Tapping a row selects the file for the copy button; only F100001 should reach 合同二.
        tapRow(root, R.id.lv_folder_file, "F100001");
        root.findViewById(R.id.ll_copy).performClick();
        pickTarget(root, "合同二");
        assertEquals(List.of("F100001"), files(contract));

        // The expected result has only F100002 in 归档, so this second tap on F100001 leaves it
        // unselected and the move carries F100002 alone.
        tapRow(root, R.id.lv_folder_file, "F100001");
        tapRow(root, R.id.lv_folder_file, "F100002");
        root.findViewById(R.id.ll_mobile).performClick();
        pickTarget(root, "归档");
        assertEquals(List.of("F100002"), files(idOf("归档")));

        folderMenu(root, "归档", R.id.dialog_delete);
        confirm(null);
        // A null id means 归档 is gone from the root listing on the server after the confirmed
        // delete.
        assertEquals(null, idOf("归档"));

        // The reader's "save as" opens the chooser with the document's id.
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare activity starts the chooser with the status and fids extras, and pickTarget
        // builds the chooser from that started intent, so the save path runs without a reader
        // screen.
        reader.startActivity(new Intent(reader, FolderManagementActivity.class).putExtra("status", 4).putExtra("fids", "F100003"));
        pickTarget(reader, "合同二");
        assertTrue(files(contract).contains("F100003"));
    }

    @Test
    public void aFileOrFolderWhoseDeleteOrMoveWasCancelledIsKeptWhenAnotherIsDeleted() {
        Screens.login("13800000073");
        for (String fid : new String[]{"F100001", "F100002"}) Screens.ask(cb -> HttpClientUtils.collectFile(fid, cb));
        Screens.ask(cb -> HttpClientUtils.saveUserFolder("合同", "0", cb));
        String contract = idOf("合同");
        // Both documents are moved into 合同 and two subfolders are added there, so the opened
        // folder holds two files and two folders for the cancel checks.
        Screens.ask(cb -> HttpClientUtils.extMoveFolderContents(contract, List.of("F100001", "F100002"), cb));
        for (String name : new String[]{"甲", "乙"}) Screens.ask(cb -> HttpClientUtils.saveUserFolder(name, contract, cb));
        androidx.fragment.app.FragmentActivity host = CloudBrowseTest.cloudTab();
        host.findViewById(R.id.tv_old_data_management).performClick();
        Activity data = next(host, DataManagementActivity.class);
        tapRow(data, R.id.lv_folder, "合同");
        FolderManagementActivity opened = next(data, FolderManagementActivity.class);

        fileMenu(opened, "F100001", R.id.dialog_delete);
        // The first delete is cancelled with the negative button, leaving its dialog answered
        // before the second delete starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_negative).performClick();
        fileMenu(opened, "F100002", R.id.dialog_delete);
        confirm(null);
        // Only F100002 is gone, so the cancelled F100001 was not carried into the later confirmed
        // delete.
        assertEquals(List.of("F100001"), files(contract));

        // a folder's move left with back in the chooser, then another folder deleted from its menu
        folderMenu(opened, "甲", R.id.dialog_mobile);
        // The move's chooser is left with back, so 甲 must stay where it is when 乙 is then deleted.
        next(opened, FolderManagementActivity.class).onBackPressed();
        folderMenu(opened, "乙", R.id.dialog_delete);
        confirm(null);
        List<String> left = new ArrayList<>();
        for (FolderBean f : folder(contract).getFolderList()) left.add(f.getName());
        // Only 甲 remains among 合同's subfolders: the abandoned move did not add 甲 to the delete of
        // 乙.
        assertEquals(List.of("甲"), left);
    }

    @Test
    public void myUploadsListedByStateCopiedIntoAFolderAndDeleted() throws Exception {
        Screens.login("13800000072");
        Cloud.cloudFile("报告.txt", "甲", "0");
        Screens.ask(cb -> HttpClientUtils.saveUserFolder("合同", "0", cb));
        androidx.fragment.app.FragmentActivity host = CloudBrowseTest.cloudTab();
        host.findViewById(R.id.tv_old_data_management).performClick();
        Activity data = next(host, DataManagementActivity.class);

        data.findViewById(R.id.rl_auditing).performClick();
        // Nothing is under review for this account, so that list shows its empty text.
        assertTrue(shown(next(data, MyUploadActivity.class)).contains("暂无资料"));
        data.findViewById(R.id.rl_private).performClick();
        MyUploadActivity mine = next(data, MyUploadActivity.class);
        // The private list shows the uploaded file as 报告, the name without its extension.
        assertTrue(shown(mine).contains("报告"));
        // the edit bar (check all, copy, delete) shows only in edit mode
        assertTrue(!mine.findViewById(R.id.ll_delete).isShown());

        // The edit bar appears only after 选择 is pressed, which the visibility check right after
        // confirms.
        Screens.click(mine, "选择");
        assertTrue(mine.findViewById(R.id.ll_delete).isShown());
        mine.findViewById(R.id.image_check_all).performClick();
        Screens.settle();
        mine.findViewById(R.id.ll_copy).performClick();
        pickTarget(mine, "合同");
        // The copy in 合同 keeps the full file name, extension included.
        assertEquals("报告.txt", folder(idOf("合同")).getFolderFileList().get(0).getFileName());
        mine.findViewById(R.id.ll_delete).performClick();
        confirm(null);
        // Deleting the upload also empties 合同, so the copy made above goes with the original.
        assertEquals(List.of(), files(idOf("合同")));
        MyDocumentResp left = (MyDocumentResp) Screens.ask(cb -> HttpClientUtils.getUserFileListByStatus(1, "private", cb));
        // The server's private upload list is empty too, and the screen then shows its empty text.
        assertEquals(0, left.getData().getRows().size());
        assertTrue(shown(mine).contains("暂无资料"));
    }
}
