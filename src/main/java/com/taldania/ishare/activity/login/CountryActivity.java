/*
 * Lists country names with their dialling prefixes and returns the tapped one to the caller. On
 * creation, initBackButton builds the list from a string array, and initTitleBar then attaches an
 * adapter and a click handler to the ListView. A tap puts "countryName" and "countryNumber" into a
 * result intent with RESULT_OK and closes the screen.
 */
package com.taldania.ishare.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.adapter.CountryAdapter;
import com.taldania.ishare.retrofit.bean.CountryModel;

import java.util.ArrayList;
import java.util.List;

public class CountryActivity extends BaseActivity{

	@BindView(R.id.country_lv_list)
	ListView countryLvList;
	private List<CountryModel> countries;
	private CountryAdapter adapter;

	/**
	 * Builds the countries list that initTitleBar passes to the adapter, so it must run first.
	 */
	private void initBackButton() {
		countries = new ArrayList<CountryModel>();

		// each entry is "name*number"
		String[] array = getResources().getStringArray(R.array.country_code_list_ch);
		for(String tempStr : array){
			// The "*" is escaped because split takes a regex; an entry with no "*" makes
			// tempArr[1] throw ArrayIndexOutOfBoundsException.
			String[] tempArr = tempStr.split("\\*");
			String countryName = tempArr[0];
			String countryNumber = tempArr[1];
			CountryModel country = new CountryModel(countryName, countryNumber);
			countries.add(country);
		}
		String changdu = "changdu" + countries.size();
	}

	private void initTitleBar() {
		adapter = new CountryAdapter(this, countries);
		countryLvList.setAdapter(adapter);
		countryLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Row position i indexes the countries list directly, so the list and adapter
				// order must stay the same.
				String countryName = countries.get(i).countryName;
				String countryNumber = countries.get(i).countryNumber;
				Intent intent = new Intent();
				intent.setClass(CountryActivity.this, LoginActivity.class);
				intent.putExtra("countryName", countryName);
				intent.putExtra("countryNumber", countryNumber);
				// Callers read the "countryNumber" extra, as BindingPhoneActivity does with
				// request code 12.
				setResult(RESULT_OK, intent);
				String countryMessage = "countryName: + " + countryName + "countryNumber: " + countryNumber;
				finish();

			}
		});
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coogame_country);
		setTitleText("选择手机号归属地");
		// Binding must come before initTitleBar, which uses the bound ListView.
		ButterKnife.bind(this);
		initBackButton();
		initTitleBar();
	}
}
