/*
 * Extends PagedListActivity for the download records and adds an edit mode and a rating dialog.
 * editMode, toggled by the right title text, decides whether an item tap flips that record's check
 * flag; checkedIds collects the checked records' download ids for the delete confirm. The comment
 * button opens a dialog only for records not yet appraised, loads the labels for that document and
 * submits the stars, checked labels and text. All requests answer into onSuccess and onFailure by
 * tag; a page failure goes to showPageFailure, any other closes the loading dialog and shows the
 * message.
 */
package com.taldania.ishare.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.taldania.ishare.R;
import com.taldania.ishare.adapter.CommentLabelAdapter;
import com.taldania.ishare.adapter.DownloadAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.model.CommentLable;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.response.CommentLableResp;
import com.taldania.ishare.retrofit.bean.response.MyDocumentResp;
import com.taldania.ishare.widget.ConfirmDialog;
import com.taldania.ishare.widget.LoadingDialog;

import h.k.e.error.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * My downloads (content/getDownloadRecordList), paged; "选择" turns on edit mode, where taps check
 * records and "删除" deletes the checked ones (content/batchDeleteDownloadRecord). "评价" rates a
 * record's document: stars, the labels that the server offers and a text (comment/eval/add).
 */
public class MyDownloadHistoryActivity extends PagedListActivity<DocumentBean> {

  private RelativeLayout rlDelate;
  private TextView llDelete;
  /**
   * When false, item taps do nothing and the delete bar is hidden.
   */
  private boolean editMode = false;
  private ConfirmDialog deleteDialog;
  private Dialog commentDialog;
  private CommentLabelAdapter labelAdapter;
  /**
   * Document the open rating dialog belongs to; marked appraised when the comment is added.
   */
  private DocumentBean commentDocument;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_download_history);
    setTitleText("我的下载");
    rlDelate = findViewById(R.id.rl_delate);
    llDelete = findViewById(R.id.ll_delete);
    setUpList(new DownloadAdapter(), "暂无下载记录");
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        if (editMode) {
          DocumentBean document = adapter.getItem(position);
          // Toggles the flag on the data item itself; checkedIds later reads these flags.
          document.setCheck(!document.isCheck());
          adapter.notifyDataSetChanged();
        }
      }
    });
    adapter.addChildClickViewIds(R.id.to_comment_button);
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // Only records with isAppraise 0 open the dialog; a successful rating sets it to 1, so the
        // button then stops responding.
        if (adapter.getItem(position).getIsAppraise() == 0) {
          showCommentDialog(adapter.getItem(position));
        }
      }
    });
    rightTextView.setText("选择");
    rightTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        setEditMode(!editMode);
      }
    });
    llDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // With nothing checked the confirm is not shown.
        if (checkedIds().size() > 0) {
          showDeleteDialog();
        }
      }
    });
  }

  @Override
  void requestPage(int page) {
    HttpClientUtils.getDownloadRecords(page, this);
  }

  private void setEditMode(boolean editMode) {
    this.editMode = editMode;
    // The same text view toggles: 选择 enters edit mode, 取消 leaves it.
    rightTextView.setText(editMode ? "取消" : "选择");
    rlDelate.setVisibility(editMode ? View.VISIBLE : View.GONE);
    // Every switch, on or off, clears all checks, so a new selection starts empty.
    for (DocumentBean document : adapter.getData()) {
      document.setCheck(false);
    }
    ((DownloadAdapter) adapter).setEditMode(editMode);
  }

  /**
   * Collects download ids, not document ids, as the delete keys; two checked records give a list
   * of their two download ids.
   */
  private List<String> checkedIds() {
    List<String> ids = new ArrayList<>();
    for (DocumentBean document : adapter.getData()) {
      if (document.isCheck()) {
        ids.add(document.getDownId());
      }
    }
    return ids;
  }

  private void showDeleteDialog() {
    // Built once; the confirm reads checkedIds at click time, so it deletes what is checked then.
    if (deleteDialog == null) {
      deleteDialog = new ConfirmDialog(this);
      deleteDialog.setTitle("温馨提示");
      deleteDialog.setMessage("确定删除选中的下载记录？");
      deleteDialog.setCancelListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          deleteDialog.dismiss();
        }
      });
      deleteDialog.setConfirmListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          deleteDialog.dismiss();
          LoadingDialog.showLoading(MyDownloadHistoryActivity.this, "正在加载", true);
          HttpClientUtils.batchDeleteDownloadRecords(checkedIds(), MyDownloadHistoryActivity.this);
        }
      });
    }
    deleteDialog.show();
  }

  private void showCommentDialog(DocumentBean document) {
    commentDocument = document;
    // A new dialog and label adapter are made per opening, so labels and ratings from an earlier
    // document are not carried over.
    commentDialog = new Dialog(this);
    commentDialog.setContentView(R.layout.dialog_comment);
    RecyclerView labelList = commentDialog.findViewById(R.id.rv_comment_label);
    labelList.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP));
    labelAdapter = new CommentLabelAdapter();
    labelList.setAdapter(labelAdapter);
    labelAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        labelAdapter.toggleCheck(position);
      }
    });
    commentDialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        List<CommentLable> labels = new ArrayList<>();
        for (CommentLable label : labelAdapter.getData()) {
          if (label.isCheck()) {
            labels.add(label);
          }
        }
        // The star rating is truncated to an int: 3.5 stars send 3.
        int score = (int) ((RatingBar) commentDialog.findViewById(R.id.rating_bar)).getRating();
        String content = ((EditText) commentDialog.findViewById(R.id.ed_comment)).getText().toString().trim();
        LoadingDialog.showLoading(MyDownloadHistoryActivity.this, "正在加载", true);
        HttpClientUtils.addComment(commentDocument.getId(), score, labels, content, MyDownloadHistoryActivity.this);
      }
    });
    commentDialog.show();
    // Labels are requested after the dialog shows; their reply fills labelAdapter, the one just
    // created.
    HttpClientUtils.getCommentLabelList(document.getId(), this);
  }

  @Override
  public void onSuccess(Object result, String Tag) {
    switch (Tag) {
      case "content/getDownloadRecordList":
        showPage(((MyDocumentResp) result).getData());
        // The 选择 button is hidden while the list is empty, so edit mode cannot start with nothing
        // to pick.
        rightTextView.setVisibility(adapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
        break;
      case "content/batchDeleteDownloadRecord":
        LoadingDialog.dismissLoading();
        ((DownloadAdapter) adapter).removeChecked();
        setEditMode(false);
        // The list is then reloaded through a refresh.
        customView.autoRefresh();
        break;
      case "comment/lable/dataList":
        labelAdapter.setList(((CommentLableResp) result).getData());
        break;
      case "comment/eval/add":
        LoadingDialog.dismissLoading();
        commentDialog.dismiss();
        // Marks the document locally instead of reloading, which turns off its comment button.
        commentDocument.setIsAppraise(1);
        adapter.notifyDataSetChanged();
        ToastUtils.showToast(this, "评价成功");
        break;
    }
  }

  @Override
  public void onFailure(Object result, String Tag) {
    ApiException exception = (ApiException) result;
    switch (Tag) {
      case "content/getDownloadRecordList":
        showPageFailure(exception);
        break;
      // Delete, label and comment failures land here and show the server message.
      default:
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(this, exception.getEmsg());
        break;
    }
  }
}
