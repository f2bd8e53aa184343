/*
 * Shows the user's documents for one status, taken from the launch intent, in a paged list with
 * pull-to-refresh and load-more, and lets the user select documents to copy into a folder or
 * delete. The refresh and load-more listeners set pageIndex and request a page. onSuccess merges
 * each page into documents and switches between the list, the no-data panel, the error image and
 * the end-of-list footer. Selection lives in the adapter's static selectedIds, and the code calls
 * initBackButton after changing it so the copy, delete and check-all controls stay in step.
 */
package com.taldania.ishare.activity.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.activity.folder.FolderManagementActivity;
import com.taldania.ishare.adapter.MyUploadAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.response.MyDocumentResp;
import com.taldania.ishare.widget.ConfirmDialog;
import com.taldania.ishare.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.util.ArrayList;
import java.util.List;

public class MyUploadActivity extends BaseActivity implements Callback {

  @BindView(R.id.listview)
  ListView listview;
  @BindView(R.id.custom_view)
  SmartRefreshLayout customView;
  @BindView(R.id.image_check_all)
  ImageView imageCheckAll;
  @BindView(R.id.rl_data)
  RelativeLayout rlData;
  @BindView(R.id.image)
  LinearLayout image;
  @BindView(R.id.tv_no_data)
  TextView tvNoData;
  @BindView(R.id.ll_no_data)
  LinearLayout llNoData;
  @BindView(R.id.radio_status)
  RadioGroup radioStatus;
  @BindView(R.id.rl_delate)
  RelativeLayout rlDelate;
  @BindView(R.id.rb_passed)
  RadioButton rbPassed;
  @BindView(R.id.rb_reviewding)
  RadioButton rbReviewding;
  @BindView(R.id.rb_unpassed)
  RadioButton rbUnpassed;
  @BindView(R.id.ll_copy)
  TextView llCopy;
  @BindView(R.id.ll_delete)
  TextView llDelete;
  /**
   * Rows of every page loaded since the last refresh; the adapter is handed this same list.
   */
  private List<DocumentBean> documents = new ArrayList<>();
  private MyUploadAdapter adapter;

  /**
   * Page to request next; 1 marks a fresh load, which makes onSuccess discard earlier rows.
   */
  private int pageIndex = 1;
  //私有文件：private ,已发售:onsale,审核中：audit
  private String type = "private";
  private boolean allChecked = false;
  /**
   * True while the selection bar is shown and the back arrow hidden; the title-bar button toggles
   * it, and back or a successful delete clears it.
   */
  private boolean editMode = false;
  private ConfirmDialog deleteDialog;
  private View footerView2;
  Drawable copyIconNormal;
  Drawable copyIconSelected;
  Drawable deleteIconNormal;
  Drawable deleteIconSelected;

  /**
   * Drops the cached rows and starts the layout's refresh, whose listener resets pageIndex to 1
   * and requests the first page; it runs on start, after a delete and when the error image is
   * tapped.
   */
  private void initTitleBar() {
    documents.clear();
    customView.autoRefresh();
  }

  @Override
  public void onBackPressed() {
    // In edit mode, back leaves edit mode instead of closing the screen, restoring what the
    // title-bar cancel restores, and initBackButton then greys the action buttons.
    if (editMode) {
      rightTextView.setText("选择");
      backButton.setVisibility(View.VISIBLE);
      rlDelate.setVisibility(View.GONE);
      adapter.setSelectionMode(false);
      MyUploadAdapter.selectedIds.clear();
      allChecked = false;
      editMode = !editMode;
      initBackButton();
    } else {
      super.onBackPressed();
    }
  }

  private void initTitleViews() {
    // A type that matches no branch, including null, leaves the title and radio group as the
    // layout set them.
    if ("private".equals(type)) {
      setTitleText("私有资料");
      rbPassed.setChecked(true);
    } else if ("onsale".equals(type)) {
      setTitleText("出售中资料");
      rbReviewding.setChecked(true);
    } else if ("audit".equals(type)) {
      setTitleText("审核中资料");
      rbUnpassed.setChecked(true);
    }

    // initBackButton swaps these icons in through setCompoundDrawables, which draws each drawable
    // with its current bounds rather than sizing it.
    copyIconNormal = getResources().getDrawable(R.drawable.icon_copy);
    copyIconSelected = getResources().getDrawable(R.drawable.icon_copy2);
    // 这一步必须要做,否则不会显示.
    copyIconNormal.setBounds(0, 0, copyIconNormal.getMinimumWidth(), copyIconNormal.getMinimumHeight());
    copyIconSelected.setBounds(0, 0, copyIconSelected.getMinimumWidth(), copyIconSelected.getMinimumHeight());

    deleteIconNormal = getResources().getDrawable(R.drawable.icon_folder_delete);
    deleteIconSelected = getResources().getDrawable(R.drawable.icon_folder_delete2);
    // 这一步必须要做,否则不会显示.
    deleteIconNormal.setBounds(0, 0, deleteIconNormal.getMinimumWidth(), deleteIconNormal.getMinimumHeight());
    deleteIconSelected.setBounds(0, 0, deleteIconSelected.getMinimumWidth(), deleteIconSelected.getMinimumHeight());

    rightTextView.setText("选择");
    rightTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // There is no adapter until a page with rows arrives, so before that the toggle does
        // nothing.
        if (adapter == null) {
          return;
        }
        // Each toggle, in either direction, starts from an empty selection.
        MyUploadAdapter.selectedIds.clear();
        allChecked = false;
        if (editMode) {
          backButton.setVisibility(View.VISIBLE);
          rightTextView.setText("选择");
          rlDelate.setVisibility(View.GONE);
          adapter.setSelectionMode(false);

        } else {
          backButton.setVisibility(View.GONE);
          rightTextView.setText("取消");
          rlDelate.setVisibility(View.VISIBLE);
          adapter.setSelectionMode(true);

        }
        editMode = !editMode;
        initBackButton();
      }
    });
    //下拉刷新
    customView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 and re-enabling load-more undoes the disable set when an earlier
        // request returned no rows.
        pageIndex = 1;
        customView.setEnableLoadMore(true);
        HttpClientUtils.getUserFileListByStatus(pageIndex, type, MyUploadActivity.this);
      }
    });
    //上拉加载
    customView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex += 1;
        HttpClientUtils.getUserFileListByStatus(pageIndex, type, MyUploadActivity.this);

      }
    });
  }

  private void showDeleteDialog() {
    // The dialog and its listeners are built on first use and reused for later deletes.
    if (deleteDialog == null) {
      deleteDialog = new ConfirmDialog(this);
      deleteDialog.setTitle("温馨提示");
      deleteDialog.setMessage("确定删除选中的文档？删除后将不可恢复。");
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
          LoadingDialog.showLoading(MyUploadActivity.this, "正在加载", true);
          // Sends the shared selection; the outcome comes back through onSuccess or onFailure
          // under the batch-delete tag.
          HttpClientUtils.batchDeleteUserFiles(MyUploadAdapter.selectedIds, MyUploadActivity.this);
        }
      });
    }
    deleteDialog.show();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_upload);
    // Read before initTitleViews, which picks the title from it and whose listeners pass it to
    // every page request.
    type = getIntent().getStringExtra("type");
    // Binding must follow setContentView, and initTitleViews must register the refresh listener
    // before initTitleBar starts the refresh.
    ButterKnife.bind(this);
    initTitleViews();
    initTitleBar();
  }

  @Override
  public void onFailure(Object result, String Tag) {
    // The failure result is cast to ApiException to get the message to show.
    ApiException exception = (ApiException) result;
    switch (Tag) {
      // A failed list load ends both the refresh and load-more indicators, hides the list and
      // shows the tappable error image, which restarts the refresh.
      case "content/getUserFileList":
        customView.finishRefresh();
        customView.finishLoadMore();
        ToastUtils.showToast(this, exception.getEmsg());
        image.setVisibility(View.VISIBLE);
        customView.setVisibility(View.GONE);
        break;
      // Other requests, here the batch delete, close the loading dialog opened for them and show
      // the message.
      default:
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(this, exception.getEmsg());
        break;
    }
  }

  @Override
  public void onSuccess(Object result, String Tag) {
    switch (Tag) {
      case "content/getUserFileList":
        customView.finishRefresh();
        customView.finishLoadMore();
        MyDocumentResp data = (MyDocumentResp) result;
        image.setVisibility(View.GONE);
        // Page 1 replaces earlier rows and later pages append; for example, a refresh giving 10
        // rows followed by a load-more adding 10 leaves 20 in documents.
        if (pageIndex == 1) {
          documents.clear();
        }
        // A page counts as empty when data is null or has no rows, and only then is load-more
        // disabled.
        if (data.getData() != null && data.getData().getRows().size() > 0) {
          documents.addAll(data.getData().getRows());
          if (adapter == null) {
            adapter = new MyUploadAdapter(this, documents, type);
            listview.setAdapter(adapter);
          } else {
            adapter.setData(documents);
          }

          llNoData.setVisibility(View.GONE);
          customView.setVisibility(View.VISIBLE);
          rightTextView.setVisibility(View.VISIBLE);
          if (footerView2 != null) {
            footerView2.setVisibility(View.GONE);
          }
        } else {
          customView.setEnableLoadMore(false);
          // An empty page with nothing loaded shows the no-data panel; an empty page after earlier
          // rows shows the end-of-list footer.
          if (documents.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无资料");
            rightTextView.setVisibility(View.GONE);
            customView.setVisibility(View.GONE);

          } else {
            rightTextView.setVisibility(View.VISIBLE);
            // The footer is added once and shown each time an empty later page arrives; a
            // non-empty page only hides it.
            if (footerView2 == null) {
              footerView2 = View.inflate(this, R.layout.layout_footer, null);
              listview.addFooterView(footerView2);
            }
            footerView2.setVisibility(View.VISIBLE);
          }
        }
        break;
      case "content/batchDeleteUserFile":
        // After a delete the selection is cleared, edit mode is left and the list reloads from
        // page 1.
        LoadingDialog.dismissLoading();
        MyUploadAdapter.selectedIds.clear();
        adapter.setSelectionMode(false);
        rightTextView.setText("选择");
        backButton.setVisibility(View.VISIBLE);
        rlDelate.setVisibility(View.GONE);
        editMode = false;
        initTitleBar();
        break;

      default:
        break;
    }

  }

  @OnClick({R.id.image, R.id.image_check_all, R.id.ll_copy, R.id.ll_delete})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.image:
        initTitleBar();
        break;
      case R.id.image_check_all:
        //全选/取消
        MyUploadAdapter.selectedIds.clear();
        // The selection is rebuilt from scratch: turning check-all on adds the id of every loaded
        // document, and turning it off leaves the selection empty.
        if (allChecked) {
          allChecked = false;
        } else {
          allChecked = true;
          for (int i = 0; i < documents.size(); i++) {
            MyUploadAdapter.selectedIds.add(documents.get(i).getId());
          }
        }
        initBackButton();
        adapter.notifyDataSetChanged();
        break;
      case R.id.ll_copy:
        // The fids extra is the selection's string form with its first and last characters cut and
        // spaces removed, so a collection printed as [3, 7] gives 3,7.
        startActivity(new Intent(this, FolderManagementActivity.class).putExtra("status", 4)
            .putExtra("fids", MyUploadAdapter.selectedIds.toString().substring(1, (MyUploadAdapter.selectedIds.toString()).length() - 1).replace(" ", "")));
        break;
      case R.id.ll_delete:
        showDeleteDialog();
        break;
    }
  }

  public void initBackButton() {
    // Any selection enables copy and delete with the highlighted color and icons; an empty one
    // disables and greys them.
    if (MyUploadAdapter.selectedIds.size() > 0) {
      llDelete.setTextColor(getResources().getColor(R.color.yellow_general_lable));
      llDelete.setCompoundDrawables(null, deleteIconSelected, null, null);
      llDelete.setEnabled(true);
      llCopy.setTextColor(getResources().getColor(R.color.yellow_general_lable));
      llCopy.setCompoundDrawables(null, copyIconSelected, null, null);
      llCopy.setEnabled(true);
    } else {
      llDelete.setTextColor(getResources().getColor(R.color.gray_general_title));
      llDelete.setCompoundDrawables(null, deleteIconNormal, null, null);
      llDelete.setEnabled(false);
      llCopy.setTextColor(getResources().getColor(R.color.gray_general_title));
      llCopy.setCompoundDrawables(null, copyIconNormal, null, null);
      llCopy.setEnabled(false);
    }

    // Check-all shows as selected only when the selection count equals the loaded count, for
    // example 4 ids for 4 documents; 3 of 4 shows it unselected and clears allChecked.
    if (MyUploadAdapter.selectedIds.size() == documents.size()) {
      imageCheckAll.setImageResource(R.drawable.pay_selected);
      allChecked = true;
    } else {
      imageCheckAll.setImageResource(R.drawable.pay_unselected);
      allChecked = false;
    }

  }

}
