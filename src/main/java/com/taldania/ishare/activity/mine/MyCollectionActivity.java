/*
 * Fills PagedListActivity's hooks for the collection list: setUpList gets the adapter and empty
 * text, requestPage asks the server for the given page with this screen as callback, and the
 * result goes to showPage or, on failure, showPageFailure.
 */
package com.taldania.ishare.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter.MyCollectionAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.response.MyDocumentResp;

import h.k.e.error.ApiException;

/**
 * My collections (content/collect/getUserFileList), newest first, paged.
 */
public class MyCollectionActivity extends PagedListActivity<DocumentBean> {

  public static void start(Context context) {
    context.startActivity(new Intent(context, MyCollectionActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_collection);
    setTitleText("我的收藏");
    setUpList(new MyCollectionAdapter(), "暂无收藏");
  }

  @Override
  void requestPage(int page) {
    HttpClientUtils.getUserFileList(page, this);
  }

  @Override
  public void onSuccess(Object result, String Tag) {
    // This class sends no other request, so any success is a collection page.
    showPage(((MyDocumentResp) result).getData());
  }

  @Override
  public void onFailure(Object result, String Tag) {
    showPageFailure((ApiException) result);
  }
}
