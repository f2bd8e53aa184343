/*
 * start copies the addresses and the starting index into the intent. onCreate then makes a black
 * ViewPager the whole screen, fills it through ImagePagerAdapter and moves it to that index.
 */
package picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import picture.adapter.ImagePagerAdapter;

/**
 * Full-screen image viewer: one page per image address, opened at the given index; tapping an
 * image closes it (ImagePagerAdapter).
 */
public class ImageCheckActivity extends Activity {

    public static void start(Context context, List<String> imageUrls, int position) {
        Intent intent = new Intent(context, ImageCheckActivity.class);
        // putStringArrayListExtra takes only an ArrayList, so any List passed in is copied into
        // one.
        intent.putStringArrayListExtra("imageUrls", new ArrayList<>(imageUrls));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        setContentView(viewPager);
        List<String> imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        viewPager.setAdapter(new ImagePagerAdapter(this, imageUrls, null, false));
        // This runs after the adapter is set so that an index past the end clamps to the last
        // page; with no index, the first image opens.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
