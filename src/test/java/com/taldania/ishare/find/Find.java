package com.taldania.ishare.find;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.fragment.FindPageFragment;

import org.robolectric.Robolectric;

/** Helpers for the Find area's tests: the Find tab's fragment on a screen, laid out. */
final class Find {
    private Find() {
    }

    /** The Find tab's fragment, as MainActivity shows it, on a screen of its own. */
    static FindPageFragment findTab() {
        Screens.server();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FindPageFragment find = new FindPageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        layout(activity.getWindow().getDecorView());
        return find;
    }

    /** One of the Find tab's home pages (0 main, 1 office), laid out once its hot list came. */
    static View home(FindPageFragment find, int page, int minItems) {
        Screens.await(() -> find.getChildFragmentManager().getFragments().size() > page);
        Fragment home = find.getChildFragmentManager().getFragments().get(page);
        androidx.recyclerview.widget.RecyclerView list = home.getView().findViewById(com.taldania.ishare.R.id.recycler_view);
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > minItems);
        layout(list);
        return home.getView();
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Taps a row of a list. */
    static void tapRow(androidx.recyclerview.widget.RecyclerView list, int row) {
        list.getChildAt(row).performClick();
    }

    /** Whether one of the texts the activity shows contains the given one. */
    static boolean shows(android.app.Activity activity, String text) {
        return Screens.texts(activity).stream().anyMatch(t -> t.contains(text));
    }

    /** The first view under root whose text is the given one. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
