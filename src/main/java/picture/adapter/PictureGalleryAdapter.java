/*
 * Backs a picture-picking grid with a MediaStore image cursor and shifts every row down by one, so
 * position 0 is a camera tile that calls fragment.openCamera(). Each image cell loads its file
 * through Universal Image Loader with no memory or disk caching. Its checkbox mirrors the shared
 * selectedPaths list. Changes to the selection go through the fragment's selectPath and
 * unselectPath, and a false result from selectPath unchecks the box again. Two view types keep the
 * camera tile and the image cells from being recycled into each other.
 */
package picture.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.boyunzhihui.commonlibrary.R;

import androidx.cursoradapter.widget.CursorAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import picture.PictureGalleryFragment;

public class PictureGalleryAdapter extends CursorAdapter {

	private final LayoutInflater inflater;
	private PictureGalleryFragment fragment;
	private List<String> selectedPaths;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public PictureGalleryAdapter(PictureGalleryFragment fragment, Cursor cursor, List<String> selectedPaths) {
		// Flag value 2 is CursorAdapter's FLAG_REGISTER_CONTENT_OBSERVER, so the adapter registers
		// a content observer on the cursor.
		super(fragment.getActivity(), cursor, 2);

		inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.fragment = fragment;
		this.selectedPaths = selectedPaths;

		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(false)
		.cacheOnDisk(false)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true).build();
	}

	/**
	 * 多出的第0项为拍照入口
	 */
	@Override
	public int getCount() {
		// One extra cell for the camera tile: 5 images give 6 cells, and an empty cursor still
		// shows the camera tile alone.
		int count = super.getCount();
		if(count!=0){
			return count+1;
		}else{
			return 1;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			if (convertView == null) {
				// The tile is only set up when nothing is recycled, because view type 0 makes any
				// recycled view here an earlier camera tile.
				convertView = newView(mContext, null, parent);
				ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
				imageView.setImageResource(R.drawable.button_camera);
				convertView.findViewById(R.id.checkBox).setVisibility(View.GONE);
				convertView.findViewById(R.id.zoomIn).setVisibility(View.GONE);
				imageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						fragment.openCamera();
						
					}
				});
			}
		} else {
			// Grid position 1 maps to cursor row 0.
			convertView = super.getView(position - 1, convertView, parent);
		}
		return convertView;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
		final ImageView zoomIn = (ImageView) view.findViewById(R.id.zoomIn);
		final ImageView imageView = (ImageView) view.findViewById(R.id.image);

		final String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));

		int position = cursor.getPosition();
		Object tag = imageView.getTag();
		// The tag holds the path last loaded into this view, so rebinding a recycled cell with the
		// same path skips the reload.
		if (tag == null || !tag.equals(path)) {
			imageLoader.displayImage("file://" + path, imageView, displayOptions, (ImageLoadingListener) null);
		}

		imageView.setTag(path);
		// The listener is replaced before setChecked at the end, and its contains checks turn that
		// call into a no-op when the box already matches the list.
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (!checkBox.isChecked() && selectedPaths.contains(path)) {
					fragment.unselectPath(path);
				} else if (checkBox.isChecked() && !selectedPaths.contains(path)) {
					boolean flag = fragment.selectPath(path);
					// Unchecking here calls the listener again, but with the path not in the list
					// it does nothing.
					if (!flag) {
						checkBox.setChecked(false);
					}
				}
			}
		});

		boolean isSelect = selectedPaths.contains(path);
		if (isSelect) {
			// A semi-transparent dark overlay marks selected cells, and the zoom icon shows only
			// on those cells.
			checkBox.setBackgroundColor(0x66000000);
			zoomIn.setVisibility(View.VISIBLE);
		} else {
			checkBox.setBackgroundResource(0);
			zoomIn.setVisibility(View.GONE);
		}
		checkBox.setChecked(isSelect);

	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return inflater.inflate(R.layout.item_picture_gallery, parent, false);
	}

	@Override
	public String getItem(int position) {
		// Position 0, the camera tile, yields null, and any other position returns the file path
		// of cursor row position - 1.
		if (position > 0) {
			Cursor cursor = (Cursor) super.getItem(position - 1);
			if (cursor != null) {
				return cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
			}
		}
		return null;
	}

	/**
	 * 第0项为拍照入口，其余为图片
	 */
	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

}
