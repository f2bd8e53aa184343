/*
 * One Robolectric test drives cloud-tab folder work through each row's more menu: it creates and
 * renames a folder, pins and unpins a file, puts it on and takes it off the desk, moves it into
 * the folder and deletes the folder. row finds a visible row by its title, menu taps that row's
 * more button and picks an action from the sheet, and enter fills in and submits the name dialog.
 * After each step, onServer reads the server listing, so the result is checked at the server and
 * not only on screen.
 */
package com.taldania.ishare.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.folder.CloudFileManagementActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.retrofit.bean.model.CloudFileBean;
import com.taldania.ishare.retrofit.bean.response.ListFoldersResp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FolderJobsTest {

    /**
     * Only the RecyclerView's attached children are searched, so a row scrolled out of view is not
     * found. The returned child index is what CloudBrowseTest.tap expects. contentEquals compares
     * the CharSequence from getText without converting it.
     */
    static int row(Activity a, String name) {
        RecyclerView list = CloudBrowseTest.list(a);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_file_name);
            if (title != null && name.contentEquals(title.getText())) return i;
        }
        throw new AssertionError(name + " not listed");
    }

    static void menu(Activity a, String name, int action) {
        CloudBrowseTest.tap(a, row(a, name), R.id.button_more);
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        Screens.settle();
    }

    /**
     * Fills in the name dialog opened by new folder or rename and presses its determine button,
     * then settles so the request finishes before the caller checks.
     */
    static void enter(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        dialog.findViewById(R.id.determine_button).performClick();
        Screens.settle();
    }

    /**
     * Lists one level of the given folder on the server; returns null when no entry has that name,
     * which the delete check relies on.
     */
    static CloudFileBean onServer(String folderId, String name) {
        List<CloudFileBean> list = ((ListFoldersResp) Screens.ask(cb -> HttpClientUtils.listFolders(folderId, cb))).getData();
        for (CloudFileBean b : list) if (b.getName().equals(name)) return b;
        return null;
    }

    @Test
    public void folderCreatedRenamedFilePinnedAndUnpinnedPutOnAndOffTheDeskMovedAndFolderDeleted() throws Exception {
        Screens.login("13800000007");
        Cloud.cloudFile("a.txt", "甲", "0");
        FragmentActivity host = CloudBrowseTest.cloudTab();
        assertTrue(CloudBrowseTest.shows(host, "a.txt"));

        host.findViewById(R.id.image_add_folder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_new_folder).performClick();
        enter("项目");
        assertTrue(CloudBrowseTest.shows(host, "项目"));

        menu(host, "项目", R.id.tv_rename);
        enter("项目二");
        assertTrue(CloudBrowseTest.shows(host, "项目二"));
        String folderId = onServer("0", "项目二").getId();

        // tv_set_top and tv_add_desktop work as toggles: each second press sets the server flag
        // from 1 back to 0.
        menu(host, "a.txt", R.id.tv_set_top);
        assertEquals(1, onServer("0", "a.txt").getStickStatus());
        menu(host, "a.txt", R.id.tv_add_desktop);
        assertEquals(1, onServer("0", "a.txt").getDesktopStatus());
        menu(host, "a.txt", R.id.tv_add_desktop);
        assertEquals(0, onServer("0", "a.txt").getDesktopStatus());
        menu(host, "a.txt", R.id.tv_set_top);
        assertEquals(0, onServer("0", "a.txt").getStickStatus());

        menu(host, "a.txt", R.id.tv_folder_move);
        // The move opens a CloudFileManagementActivity as a folder picker. Tapping 项目二 opens
        // another one inside it, whose bottom button moves the file there.
        Activity picker = Robolectric.buildActivity(CloudFileManagementActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(CloudBrowseTest.shows(picker, "项目二"));
        CloudBrowseTest.tap(picker, row(picker, "项目二"), R.id.ll_content);
        Activity target = Robolectric.buildActivity(CloudFileManagementActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        Screens.settle();
        target.findViewById(R.id.tv_bottom_copy_mobile).performClick();
        Screens.settle();
        // The file is found in 项目二 on the server, which proves the move took effect.
        assertTrue(onServer(folderId, "a.txt") != null);

        assertTrue(CloudBrowseTest.shows(host, "项目二"));
        // The row's own delete button and the positive confirm remove the folder, so the root no
        // longer lists 项目二.
        CloudBrowseTest.tap(host, row(host, "项目二"), R.id.button_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        Screens.settle();
        assertEquals(null, onServer("0", "项目二"));
    }
}
