/*
 * Shows a list of folders, with a selection check in edit mode or an operation icon otherwise, and
 * runs the rename, delete and dialog_mobile actions for one folder through dialogs. Tapping a
 * row's operation icon stores its position in selectedPosition and opens a bottom sheet. Each
 * action in that sheet, and the later applyRename, reads the folder at that stored position.
 * Rename and delete only report to FolderActionListener; the list changes when the host then calls
 * applyRename or deleteSelected. selectedIds is shared by the check marks drawn in getView, the
 * delete and dialog_mobile actions, and deleteSelected.
 */
package com.taldania.ishare.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.folder.FolderManagementActivity;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.model.FolderBean;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so removals in deleteSelected act on the list the caller
     * passed in.
     */
    private List<FolderBean> folders = new ArrayList<>();
    private Dialog dialog;
    private Context context;
    /**
     * The delete confirmation reports each folder's own getFatherid, not this value.
     */
    private String parentId;
    private boolean editMode = false;
    private FolderManagementActivity activity;
    /**
     * Ids of checked folders, which getView reads to pick check images; it is public so the host
     * can change it, and the row actions overwrite it with a single id.
     */
    public List<String> selectedIds = new ArrayList<>();
    FolderActionListener listener;
    private ConfirmDialog deleteDialog;
    private ConfirmDialog renameDialog;
    /**
     * Trimmed name from the last confirmed rename; applyRename writes it to the folder at
     * selectedPosition.
     */
    String newName;
    private String tag;
    InputMethodManager inputManager;
    /**
     * Position of the row whose operation icon was tapped last; the operation, delete and rename
     * dialogs and applyRename all index folders with it.
     */
    private int selectedPosition;
    /**
     * Only the values 2 and 3 are told apart, and they choose the icon_right drawable instead of
     * icon_folder_operating.
     */
    private int type = 0;

    public FolderAdapter(Context context, List<FolderBean> folders, String parentId, int type, FolderActionListener listener) {
        this.context = context;
        this.parentId = parentId;
        this.type = type;
        // A null list becomes an empty one so getView and deleteSelected can index it without
        // checks.
        if (folders == null || folders.size() < 0) {
            this.folders = new ArrayList<>();
        } else {
            this.folders = folders;
        }
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return folders != null ? folders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift after setFolders or a deletion.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated once and then recycled; the holder stored as the view's tag saves
        // repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_folder, null);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_folder_info);
            holder.checkImage = (ImageView) convertView.findViewById(R.id.image_check);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_folder_name);
            holder.operateImage = (ImageView) convertView.findViewById(R.id.tv_folder_operating);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility and icons are reset on every bind because a recycled view still carries the
        // previous row's state.
        if (editMode) {
            holder.checkImage.setVisibility(View.VISIBLE);
            holder.operateImage.setVisibility(View.GONE);

        } else {
            holder.checkImage.setVisibility(View.GONE);
            holder.operateImage.setVisibility(View.VISIBLE);
            if (type == 2 || type == 3){
                holder.operateImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_right));
            }else {
                holder.operateImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_folder_operating));
            }
        }
        // The mark follows id membership rather than position, so a row keeps its mark after other
        // rows are removed.
        if (selectedIds.contains(folders.get(position).getId())) {
            holder.checkImage.setImageResource(R.drawable.pay_selected);
        } else {
            holder.checkImage.setImageResource(R.drawable.pay_unselected);
        }
        holder.nameText.setText(folders.get(position).getName());
        // A new listener per bind captures this row's position; it has to set selectedPosition
        // before showOperationDialog, which reads that field.
        holder.operateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                showOperationDialog();
            }
        });
        return convertView;
    }

    private void showDeleteConfirm() {
        // Built once and reused; its confirm handler reads selectedPosition at click time, so it
        // acts on whichever row opened the latest operation sheet.
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(context);
            deleteDialog.setTitleText("温馨提示");
            deleteDialog.setContent("确定删除选中的内容吗?");
            deleteDialog.setCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();
                }
            });
            deleteDialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();
                    // selectedIds is reset to hold only this id, and the list is passed along.
                    // Files are passed as null.
                    selectedIds.clear();
                    selectedIds.add(folders.get(selectedPosition).getId());
                    // The row is not removed here; the host has to call deleteSelected afterwards,
                    // and that removes the row only while selectedIds still holds this id.
                    listener.deleteFolders(folders.get(selectedPosition).getFatherid(), selectedIds, null);
                }
            });
        }
        deleteDialog.show();
    }

    private class ViewHolder {
        private RelativeLayout rootLayout;
        private ImageView checkImage;
        private TextView nameText;
        private ImageView operateImage;
    }

    /**
     * Builds a new bottom-sheet dialog on every call and depends on selectedPosition having been
     * set beforehand.
     */
    public void showOperationDialog() {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_folder_operating, null);

        ((TextView) contentView.findViewById(R.id.tv_folder_name)).setText(folders.get(selectedPosition).getName());
        contentView.findViewById(R.id.dialog_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Passes the stored position, so the rename dialog and applyRename address the
                // same folder.
                showRenameDialog(selectedPosition);
            }
        });
        contentView.findViewById(R.id.dialog_mobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Replaces any edit-mode selection with just this folder's id.
                selectedIds.clear();
                selectedIds.add(folders.get(selectedPosition).getId());
                // The id list is turned into a comma-separated string by cutting the brackets off
                // List.toString() and removing spaces: "[abc]" becomes "abc", and "[a, b]" becomes
                // "a,b".
                context.startActivity(new Intent(context, FolderManagementActivity.class)
                        .putExtra("status", 2)
                        .putExtra("folderIds", selectedIds.toString().substring(1, selectedIds.toString().length() - 1).replace(" ", "")));
            }
        });
        contentView.findViewById(R.id.dialog_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showDeleteConfirm();
            }
        });
        contentView.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // Without a window the dialog is left unshown.
        if (dialogWindow == null) return;
        dialogWindow.getDecorView().setPadding(30, 0, 30, 20);

        // Full screen width and content height, pinned to the bottom, so the sheet spans the
        // display inside the 30-pixel side padding.
        dialogWindow.setLayout(dialogWindow.getContext().getResources().getDisplayMetrics().widthPixels,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Redraws so every visible row switches between the check mark and the operation icon.
        notifyDataSetChanged();
    }

    /**
     * The adapter only reports through these callbacks; its own list changes when the host calls
     * applyRename or deleteSelected.
     */
    public interface FolderActionListener {
        void renameFolder(String FolderName, String folderId);

        void deleteFolders(String parentId, List<String> folderIds, List<String> fileIds);
    }

    /**
     * Call only after a rename confirmed in showRenameDialog; it writes newName to the folder at
     * selectedPosition, which must still be that row.
     */
    public void applyRename() {
        folders.get(selectedPosition).setName(newName);
        notifyDataSetChanged();
    }

    public void setActivity(Context context) {
        // The cast throws ClassCastException unless the context is a FolderManagementActivity;
        // deleteSelected uses it to call initBackButton.
        this.activity = (FolderManagementActivity) context;
    }

    public void setFolders(List<FolderBean> folders) {
        // Null or empty input is replaced by a new list, so the adapter never holds null.
        if (folders == null || folders.size() <= 0) {
            this.folders = new ArrayList<>();
        } else {
            this.folders = folders;
        }
        notifyDataSetChanged();
    }

    public void deleteSelected() {
        // Walks from the end so a removal never shifts an index not yet visited: for [A, B, C]
        // with A and C selected, i=2 removes C, i=1 keeps B and i=0 removes A.
        for (int i = folders.size() - 1; i > -1; i--) {
            // This matches whole ids only.
            if (selectedIds.contains(folders.get(i).getId())) {
                folders.remove(i);
            }
        }
        selectedIds.clear();
        // The activity callback is skipped when setActivity was never called.
        if (activity != null)
            activity.initBackButton();
        notifyDataSetChanged();
    }

    private void showRenameDialog(final int position) {
        // A new dialog each time, so the text field starts from the folder's current name.
        renameDialog = new ConfirmDialog(context);
        renameDialog.setTitleText("重命名");
        renameDialog.inputEdit.setVisibility(View.VISIBLE);
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus and the soft keyboard are requested before the dialog is shown.
        if (inputManager != null) {
            renameDialog.inputEdit.requestFocus();
            inputManager.showSoftInput(renameDialog.inputEdit, 0);
        }
        renameDialog.inputEdit.setText(folders.get(position).getName());
        renameDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(renameDialog.inputEdit.getWindowToken(), 0);
                }
                renameDialog.dismiss();
            }
        });
        renameDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the field so applyRename can later use the same value.
                newName = renameDialog.inputEdit.getText().toString().trim();
                // Blank or whitespace-only input shows a toast and keeps the dialog open;
                // otherwise the dialog closes and the listener gets the name and folder id.
                if (!StringUtils.isEmpty(newName)) {
                    renameDialog.dismiss();
                    listener.renameFolder(newName, folders.get(position).getId());
                } else {
                    ToastUtils.showToast(context, "请输入文件名称");
                }
            }
        });
        renameDialog.show();
    }
}
