/*
 * Inflates the help layout into the container without attaching it, leaving attachment to the
 * fragment manager, and has no other logic.
 */
package com.taldania.ishare.actvity.fragment.myinfo;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldania.ishare.R;
import com.taldania.ishare.base.BaseFragment;

public class Fragment_MyInfo_Help extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; attaching it here as well would give it a second parent.
        View view = inflater.inflate(R.layout.fragment_my_info_help, container,
                false);
        return view;
    }


    @Override
    protected void handleMessage3(Message msg) {

    }
}
