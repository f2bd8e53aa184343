/*
 * Reads the purchase kind and the privilege list from the intent, shows the matching success line
 * and the privileges in a four-column grid, and closes when the complete button is tapped.
 */
package com.taldania.ishare.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.adapter.VipSuccessPrivilegeAdapter;
import com.taldania.ishare.retrofit.bean.model.VipMembers;

import java.util.List;

/**
 * Shown after a VIP purchase was paid: extra "flag" (0 office VIP, 4 main-site VIP) and the
 * privileges of the bought package ("commonVipMembers").
 */
public class VipPaySuccessActivity extends BaseActivity {

  public int flag;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vip_pay_success);
    setTitleText("支付成功");
    // Defaults to 4 when the extra is absent; only 0 picks the office text, and any other value
    // picks the main-site text.
    flag = getIntent().getIntExtra("flag", 4);
    // Unchecked cast: the caller must put a serializable List of VipMembers under this key.
    List<VipMembers> members = (List<VipMembers>) getIntent().getSerializableExtra("commonVipMembers");
    TextView successText = findViewById(R.id.tv_pay_success);
    successText.setText(flag == 0 ? "恭喜您已成功开通星河文档VIP" : "恭喜您已成功开通全站VIP");
    RecyclerView privilegeList = findViewById(R.id.rv_vip_privilege);
    privilegeList.setLayoutManager(new GridLayoutManager(this, 4));
    privilegeList.setAdapter(new VipSuccessPrivilegeAdapter(this, members));
    findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }
}
