package com.taldania.ishare.activity.mine;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.taldania.ishare.R;
import com.taldania.ishare.actvity.fragment.myinfo.Fragment_MyInfo_About;
import com.taldania.ishare.base.BasicFragmentActivity;

/**
 * About: hosts the older about page, with the title and menu state that the older settings page
 * gave it.
 */
public class AboutActivity extends BasicFragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        getIntent().putExtra("showmenu", false);
        getIntent().putExtra("title", "关于ishare");
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new Fragment_MyInfo_About()).commit();
    }
}
